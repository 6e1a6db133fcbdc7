/*
 * Lists saved logos. onCreate clears the load_saved row and adds one thumbnail per URI in
 * LogoStore.savedImages. Glide loads each thumbnail, and a MenuClickListener on it is given its
 * list position. Then onCreate starts the banner ad and attaches SavedShareClickListener to the
 * shareLogo text.
 */
package com.melderen.inc.fflogomaker;

import app.listener.MenuClickListener;
import app.listener.SavedShareClickListener;

import data.LogoStore;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows every URI in LogoStore.savedImages as a thumbnail and wires up the share label.
 */
public final class SavedActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public TextView shareLogoView;
    public ImageView showSavedView;
    public LinearLayout loadSavedLayout;
    public Uri selectedUri;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved);

        View shareLogoRef = findViewById(R.id.shareLogo);
        this.shareLogoView = (TextView) shareLogoRef;

        View showSavedRef = findViewById(R.id.show_saved);
        this.showSavedView = (ImageView) showSavedRef;

        View loadSavedRef = findViewById(R.id.load_saved);
        this.loadSavedLayout = (LinearLayout) loadSavedRef;

        View shareLogoAgain = findViewById(R.id.shareLogo);
        this.shareLogoView = (TextView) shareLogoAgain;

        LinearLayout logoSaveLayout = this.loadSavedLayout;
        // findViewById returns null when the layout lacks load_saved. The Kotlin helper then
        // throws UninitializedPropertyAccessException naming logosave, so the throw null after it
        // is never reached.
        if (logoSaveLayout != null) {
            // Clearing first means the row holds exactly one thumbnail per current entry, whatever
            // children it started with.
            logoSaveLayout.removeAllViews();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("logosave");
            throw null;
        }

        int i = 0;
        // The size is read once before the loop; an empty list adds no thumbnails.
        for (int size = LogoStore.savedImages.size(); i < size; i++) {
            ImageView logoSaveImageView = new ImageView(this);
            // LayoutParams sizes and setPadding take raw pixels, so the 120 by 120 box with 3 on
            // each side is not scaled for screen density.
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(120, 120);
            logoSaveImageView.setPadding(3, 3, 3, 3);
            logoSaveImageView.setLayoutParams(imageViewParams);
            Uri logoUri = LogoStore.savedImages.get(i);
            // Glide.with(this) ties the load to this activity's lifecycle and fills the view
            // asynchronously, so thumbnails may appear after onCreate returns.
            Glide.with(this).load(logoUri).into(logoSaveImageView);
            // The listener gets position i, not the URI, so it matches the right logo only while
            // savedImages keeps its order.
            logoSaveImageView.setOnClickListener(new MenuClickListener(i, 0, this));
            LinearLayout loadSavedLayout = this.loadSavedLayout;
            if (loadSavedLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logosave");
                throw null;
            }
            loadSavedLayout.addView(logoSaveImageView);
        }

        MaxAdView adView = findViewById(R.id.adview);
        adView.loadAd();
        adView.startAutoRefresh();

        TextView shareLogo = this.shareLogoView;
        if (shareLogo != null) {
            shareLogo.setOnClickListener(new SavedShareClickListener(this, DEFAULT_STATE));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharelogo");
            throw null;
        }
    }
}
