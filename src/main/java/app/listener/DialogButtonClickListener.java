/*
 * Each button gets its own instance with a fixed action. A click either ends the whole task or
 * builds a view intent for the app's own package id.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melderen.inc.fflogomaker.HomePage;

/**
 * Buttons of the home screen's exit dialog. Action 1 (exit) leaves the app; 0 (visit) and 2 (the
 * dialog's image) open the app's store page, or its web page when no store app answers.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final HomePage homePage;
    public final int action;

    public DialogButtonClickListener(HomePage homePage, int action) {
        this.homePage = homePage;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 1) {
            // finishAffinity closes this activity and every activity below it with the same
            // affinity, not just the dialog.
            homePage.finishAffinity();
            return;
        }
        String packageName = homePage.getPackageName();
        try {
            // The store scheme is tried first. When no app handles it, startActivity throws
            // ActivityNotFoundException, and the catch falls back to the https page.
            homePage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            homePage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
