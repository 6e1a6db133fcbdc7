/*
 * Acts as the app's home menu: six clickable layouts all route to one onClick, which uses view
 * identity to open the create or saved screens, share a store link, open the store page, show a
 * disclaimer dialog or open a privacy page. onCreate wires the views, requests storage
 * permissions, loads a banner and builds and preloads an interstitial, which the create and saved
 * branches show right after starting their screen. The interstitial manager is the shared piece:
 * it is built once per create and read back through getInterstitialAd.
 */
package com.melderen.fflogomaker.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import base.BaseActivity;

import com.melderen.inc.fflogomaker.R;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.karumi.dexter.Dexter;

import helpers.InterstitialAdManager;

import app.listener.DialogDismissListener;
import app.listener.PermissionListener;

public final class HomePage extends BaseActivity implements View.OnClickListener {

    public LinearLayout createButton;
    public LinearLayout savedButton;
    public LinearLayout shareButton;
    public LinearLayout rateButton;
    public LinearLayout disclaimerButton;
    public LinearLayout privacyButton;
    public AdManagerAdView adView;

    /**
     * Built and told to load in onCreate, so an ad has had time to load before any click reaches
     * onClick.
     */
    public InterstitialAdManager interstitialAd;
    public final InterstitialAdManager getInterstitialAd() {
        return interstitialAd;
    }
    @Override
    public void onClick(View view) {
        // Views are compared by reference against the stored buttons; a view matching none of them
        // does nothing.
        if (view == createButton) {
            Intent intent = new Intent(this, CreateActivity.class);
            startActivity(intent);
            // showAd is called right after startActivity, so the ad appears as CreateActivity
            // opens; the saved branch does the same.
            getInterstitialAd().showAd();
        } else if (view == savedButton) {
            Intent intent = new Intent(this, SavedActivity.class);
            startActivity(intent);
            getInterstitialAd().showAd();
        } else if (view == shareButton) {
            // Any exception while building or launching the chooser is printed and swallowed,
            // leaving the user on this screen.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "3D Logo Maker");
                // The link is built from getPackageName, so it points at whatever package id the
                // installed app has.
                intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Choose one"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == rateButton) {
            // The market scheme only resolves when a store app is installed; otherwise
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (view == disclaimerButton) {
            // Everything is set on the builder before builder.create() builds the dialog. The OK
            // text and alert icon come from platform resources.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Desclaimer!");
            builder.setMessage("If any of content used in this application belongs to you! Please let us know" +
                    "Through our contact email, We will imidiately remove your content." +
                    " All content of this app is for personal use, Not for official & Legal perposes we recomend you to be personal with this content. Thank you!");
            // The single OK button is handled by DialogDismissListener.
            DialogInterface.OnClickListener dialogClickListener = new DialogDismissListener(2);
            builder.setPositiveButton(builder.getContext().getText(android.R.string.ok), dialogClickListener);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (view == privacyButton) {
            // The policy page opens in whichever app handles web URLs.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://privacy-policy.example/home"));
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, which resolve ids against
        // activity_home_page.
        setContentView(R.layout.activity_home_page);

        createButton = findViewById(R.id.create);
        // Passing this as the listener for every button sends all six clicks into the single
        // onClick dispatch.
        createButton.setOnClickListener(this);
        savedButton = findViewById(R.id.saved);
        savedButton.setOnClickListener(this);
        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        rateButton = findViewById(R.id.rate);
        rateButton.setOnClickListener(this);
        disclaimerButton = findViewById(R.id.disclaimer);
        disclaimerButton.setOnClickListener(this);
        privacyButton = findViewById(R.id.privacy);
        privacyButton.setOnClickListener(this);

        // Both storage permissions are requested together each time this screen is created. The
        // outcome goes to PermissionListener.
        Dexter.withContext(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PermissionListener(this))
                .check();

        // The banner request carries no targeting options; the builder is used with its defaults.
        adView = findViewById(R.id.adView_home);
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = requestBuilder.build();
        adView.loadAd(adRequest);

        // The manager gets this activity, and loadAd is called right away so the interstitial can
        // be ready by the first create or saved click.
        interstitialAd = new InterstitialAdManager(this);

        getInterstitialAd().loadAd();
    }

}
