/*
 * Builds, on each create, a row of thumbnails from the entries in LogoStore.savedImages, loading
 * each image through Glide into its own ImageView. Each thumbnail gets a SavedLogoClickListener
 * carrying this activity and the entry's index, and the share view gets a ShareLogoClickListener
 * carrying this activity.
 */
package com.melderen.fflogomaker.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.melderen.inc.fflogomaker.R;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import data.LogoStore;

import listeners.SavedLogoClickListener;
import listeners.ShareLogoClickListener;

/**
 * The screen shows one thumbnail per entry in LogoStore.savedImages, plus a banner and a share
 * action.
 */
public final class SavedActivity extends BaseActivity {

    public AdManagerAdView adView;
    public LinearLayout savedLogosContainer;
    public ImageView savedImageView;
    public Uri selectedUri;
    public TextView shareLogoView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved);
        shareLogoView = findViewById(R.id.shareLogo);
        savedImageView = findViewById(R.id.show_saved);
        savedLogosContainer = findViewById(R.id.load_saved);
        shareLogoView = findViewById(R.id.shareLogo);

        // Clearing first means the container holds only the thumbnails built in this pass, one per
        // current entry.
        savedLogosContainer.removeAllViews();

        // The size is read once before the loop; with an empty list no thumbnails are added, but
        // the banner and share listener below are still set up.
        int size = LogoStore.savedImages.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            int dpValue = 120;

            // Each thumbnail is 120 by 120 in layout units with 3 of padding per side, leaving 114
            // by 114 for the image.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpValue, dpValue);
            int padding = 3;

            imageView.setPadding(padding, padding, padding, padding);
            imageView.setLayoutParams(layoutParams);


            // Glide.with(this) ties the load to this activity's lifecycle and fills the view
            // asynchronously, so the loop does not wait for images to decode.
            Glide.with(this)
                    .load(LogoStore.savedImages.get(i)).into(imageView);



            // The loop index goes to the listener so a tap can be traced back to the matching
            // entry in savedImages.
            imageView.setOnClickListener(new SavedLogoClickListener(this, i));
            savedLogosContainer.addView(imageView);
        }
        adView = findViewById(R.id.adView_saved);
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = requestBuilder.build();
        adView.loadAd(adRequest);
        shareLogoView.setOnClickListener(new ShareLogoClickListener(this));

    }
}
