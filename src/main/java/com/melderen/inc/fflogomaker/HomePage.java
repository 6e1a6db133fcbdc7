/*
 * Main menu screen. onCreate binds six LinearLayout buttons to this activity as their click
 * listener, asks for external storage read and write permission through Dexter, starts the banner
 * and loads one interstitial ad. onClick picks its action by comparing the clicked view with those
 * stored fields. Two buttons open other activities and then show the interstitial if it is loaded;
 * the rest share the app, open the store page, show a disclaimer or open the privacy page.
 * Pressing back shows a custom exit dialog instead of closing.
 */
package com.melderen.inc.fflogomaker;

import app.listener.AdListener;
import app.listener.DialogButtonClickListener;
import app.listener.DialogDismissListener;
import app.listener.PermissionListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.karumi.dexter.Dexter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class HomePage extends AppCompatActivity implements View.OnClickListener, ui.AdHost {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created and first loaded in onCreate; onClick shows it after opening CreateActivity or
     * SavedActivity.
     */
    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;

    public LinearLayout createButton;
    public LinearLayout savedButton;
    public LinearLayout shareButton;
    public LinearLayout rateButton;
    public LinearLayout disclaimerButton;
    public LinearLayout privacyButton;

    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
        // Android throws.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the exit layout's own drawing is visible,
            // not the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView((int) R.layout.exit_layout);

        View findViewById = dialog.findViewById(R.id.visit);
        View findViewById2 = dialog.findViewById(R.id.exit);
        View findViewById3 = dialog.findViewById(R.id.imageView3);
        ((TextView) findViewById).setOnClickListener(new DialogButtonClickListener(this, 0));
        ((TextView) findViewById2).setOnClickListener(new DialogButtonClickListener(this, 1));
        ((ImageView) findViewById3).setOnClickListener(new DialogButtonClickListener(this, 2));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view == createButton) {
            // Create button action
            startActivity(new Intent(this, CreateActivity.class));
            if (!interstitialAd.isReady()) {
                return;
            }
            interstitialAd.showAd();
            return;
        }

        if (view == savedButton) {
            // Saved button action
            startActivity(new Intent(this, SavedActivity.class));
            if (!interstitialAd.isReady()) {
                return;
            }
            interstitialAd.showAd();
            return;
        }

        if (view == shareButton) {
            // Share button action
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "3D Logo Maker");
                String shareMessage = "\nLet me recommend you this application\n\n";
                // Built from getPackageName() at run time, so the link names the installed
                // package.
                String playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + playStoreLink);
                startActivity(Intent.createChooser(shareIntent, "Choose one"));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        if (view == rateButton) {
            // Rate button action
            Uri self = Uri.parse("market://details?id=" + getPackageName());
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, self);
            try {
                // The market: URI needs a store app to handle it. Without one,
                // ActivityNotFoundException is caught and a toast is shown instead.
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        if (view == disclaimerButton) {
            // Alert with title, message, OK button and icon
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Desclaimer!");
            builder.setMessage("If any of content used in this application belongs to you! Please let us know" +
                    "Through our contact email, We will imidiately remove your content. All content of this app is for personal use, Not for official & Legal perposes we recomend you to be personal with this content. Thank you!");
            DialogDismissListener dismissListener = new DialogDismissListener(2);
            builder.setPositiveButton(builder.getContext().getText(android.R.string.ok), dismissListener);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.create().show();
            return;
        }
        if (view == privacyButton) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://privacy-policy.example/home"));
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        MaxAdView adView;
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_home_page);
        LinearLayout createLayout = findViewById(R.id.create);
        createButton = createLayout;
        createButton.setOnClickListener(this);
        LinearLayout savedLayout = findViewById(R.id.saved);
        savedButton = savedLayout;
        savedButton.setOnClickListener(this);
        LinearLayout shareLayout = findViewById(R.id.share);
        shareButton = shareLayout;
        shareButton.setOnClickListener(this);
        LinearLayout rateLayout = findViewById(R.id.rate);
        rateButton = rateLayout;
        rateButton.setOnClickListener(this);
        LinearLayout disclaimerLayout = findViewById(R.id.disclaimer);
        disclaimerButton = disclaimerLayout;
        disclaimerButton.setOnClickListener(this);
        LinearLayout privacyLayout = findViewById(R.id.privacy);
        privacyButton = privacyLayout;
        privacyButton.setOnClickListener(this);
        // The permission check runs on every onCreate, including after recreation, and its result
        // goes to PermissionListener, which is given this activity.
        Dexter.withContext(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener(this)).check();

        // AppLovin ad code starts here
        adView = findViewById(R.id.adview);
        adView.loadAd();
        adView.startAutoRefresh();

        // Load the interstitial ad
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.interstitial_menu), this);
        interstitialAd.setListener(new AdListener(this, 1));
        interstitialAd.loadAd();
    }
}
