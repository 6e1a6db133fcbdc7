/*
 * Runs a logo editing screen: a canvas made of a background image, a half-transparent effect
 * overlay and a sticker view, with five tool menus, an image picker, and JPEG or PNG export into
 * the shared media store. onCreate binds every view and ad, keeping many views in static fields,
 * and must finish before onClick, showMenu or the layout getters run, because each of those throws
 * when a field it reads is still null. Taps on the tool bar go through onClick, which either
 * switches the visible menu with showMenu or toggles the gallery and save panels. The two picker
 * buttons record a request code in pickRequest, and onActivityResult later reads it to place the
 * picked image as a sticker or as the background. The save buttons set compressFormat, take the
 * sticker view's drawing cache, hand it to saveImage and then show an interstitial ad if one has
 * loaded.
 */
package com.melderen.inc.fflogomaker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import editor.EditorViews;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import app.listener.CreateActivityClickListener;
import app.listener.EditorClickListener;
import app.listener.AdListener;
import app.listener.StickerSeekListener;

import picker.PickerRequest;

import pickeroptions.PickerSource;

import data.LogoStore;

/**
 * One onClick handles every tool bar, picker and save button that onCreate registers with this
 * activity as the listener.
 */
public final class CreateActivity extends AppCompatActivity implements View.OnClickListener, ui.AdHost {
    /**
     * Views kept in static fields can be reached from other classes and outlive this instance;
     * onCreate reassigns each one, so after the activity is recreated they point into the new
     * layout.
     */
    public static ImageView backgroundImage;
    public static ImageView effectImage;
    public static StickerView stickerView;
    public static RecyclerView bgsRecyclerView;
    public static RelativeLayout openGallery;
    public static ImageView logoBtn2;
    public static ImageView bgsBtn2;
    public static RelativeLayout openSave;
    public static ImageView saveJpg;
    public static ImageView savePng;
    public static RelativeLayout onlineDataLayout;
    public static RecyclerView onlineRecyclerView;
    public static TextView titleTextOnline;
    public static int listMode;
    /**
     * Shared interstitial, replaced by a fresh instance on every onCreate; the save branches
     * null-check it before asking whether it is ready.
     */
    public static MaxInterstitialAd interstitialAd;
    public int retryAttempt;
    /**
     * Tool bar buttons, matched by identity in onClick; each stays null until onCreate binds it.
     */
    public ImageView bgs;
    public ImageView logo;
    public ImageView shape;
    public ImageView text;
    public ImageView effect;
    public ImageView gallery;
    public ImageView save;
    // 200: picked image becomes a sticker, 250: picked image becomes the background
    public int pickRequest;
    /**
     * Tool menu panels; showMenu leaves at most one of the five visible.
     */
    public LinearLayout backgroundMenuLayout;
    public LinearLayout logoMenuLayout;
    public LinearLayout shapeMenuLayout;
    public LinearLayout textMenuLayout;
    public LinearLayout effectMenuLayout;
    /**
     * Hidden whenever a tool bar button, the gallery button or the save button is tapped; read
     * only through getSettingsBgMenuLayout.
     */
    public RelativeLayout settingsBGMenuLayout;
    /**
     * Set by the JPEG and PNG save buttons just before saveImage, which reads it for the file
     * name, the MIME type and the encoder; starts as JPEG.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        InputStream stream = null;
        String error = null;
        if (resultCode != -1) {
            if (resultCode != 64) {
                Toast.makeText(this, "Task Cancel", 0).show();
            } else {
                if (intent != null) {
                    // A missing intent or missing extra leaves error null, which falls back to the
                    // generic message below.
                    error = intent.getStringExtra("extra.error");
                }
                Toast.makeText(this, error == null ? "Unknown Error!" : error, 0).show();
            }
        } else {
            // A success result without an intent throws here rather than reaching the stream code.
            Intrinsics.checkNotNull(intent);
            Uri data = intent.getData();
            // A failure to open the URI is only logged; stream stays null and the drawable null
            // check below reports it to the user.
            try {
                ContentResolver contentResolver = getContentResolver();
                Intrinsics.checkNotNull(data);
                stream = contentResolver.openInputStream(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Drawable.createFromStream returns null for a null stream or for data it cannot
            // decode; the URI text is passed only as the source name.
            Drawable drawable = Drawable.createFromStream(stream, String.valueOf(data));
            // The stream is closed right after decoding, whether or not a drawable came out of it.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Nothing could be read, so the sticker view and background stay as they were.
            if (drawable == null) {
                Toast.makeText(this, "Unknown Error!", 0).show();
                return;
            }
            // pickRequest was set by the button that launched the picker; any value other than 200
            // or 250, such as the initial 0, drops the decoded image without a message.
            int request = pickRequest;
            if (request != 200) {
                if (request == 250) {
                    EditorViews.getBackgroundImage().setImageDrawable(drawable);
                }
            } else {
                // The drawable is wrapped as a DrawableSticker so the sticker view can hold it.
                EditorViews.getStickerView().addSticker(new DrawableSticker(drawable));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        findViewById(R.id.create_bottom_menus).setVisibility(View.VISIBLE);
        findViewById(R.id.create_rate).setOnClickListener(new CreateActivityClickListener(this, 1));
        findViewById(R.id.create_exit).setOnClickListener(new CreateActivityClickListener(this, 2));
        findViewById(R.id.create_close).setOnClickListener(new CreateActivityClickListener(this, 3));
    }

    @Override
    public void onClick(View view) {
        ImageView bgsButton = bgs;
        // Each field is checked before the comparison, so a tap arriving before onCreate has bound
        // that button throws an uninitialized property error naming the field.
        if (bgsButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgs");
            throw null;
        }
        // The background button opens menu 1 directly; the other menu buttons put 2 to 5 into menu
        // and share the showMenu call further down.
        if (Intrinsics.areEqual(view, bgsButton)) {
            showMenu(1);
        } else {
            ImageView logoButton = logo;
            if (logoButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logo");
                throw null;
            }
            int menu;
            if (Intrinsics.areEqual(view, logoButton)) {
                menu = 2;
            } else {
                ImageView shapeButton = shape;
                if (shapeButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shape");
                    throw null;
                }
                if (Intrinsics.areEqual(view, shapeButton)) {
                    menu = 3;
                } else {
                    ImageView textButton = text;
                    if (textButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("text");
                        throw null;
                    }
                    if (Intrinsics.areEqual(view, textButton)) {
                        menu = 4;
                    } else {
                        ImageView effectButton = effect;
                        if (effectButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("effect");
                            throw null;
                        }
                        if (!Intrinsics.areEqual(view, effectButton)) {
                            ImageView galleryButton = gallery;
                            if (galleryButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gallery");
                                throw null;
                            }
                            if (Intrinsics.areEqual(view, galleryButton)) {
                                // Gallery shows its panel and hides the save and settings panels,
                                // returning before the shared tail, which would hide the gallery
                                // panel again.
                                getSettingsBgMenuLayout().setVisibility(8);
                                EditorViews.getOpenGallery().setVisibility(0);
                                EditorViews.getOpenSave().setVisibility(8);
                                getSettingsBgMenuLayout().setVisibility(8);
                                return;
                            }
                            ImageView logoButton2 = logoBtn2;
                            if (logoButton2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("logo_btn_2");
                                throw null;
                            }
                            if (Intrinsics.areEqual(view, logoButton2)) {
                                // Starts a cropping gallery pick limited to PNG and JPEG types;
                                // code 200 makes onActivityResult add the result as a sticker. If
                                // start throws, pickRequest keeps its earlier value and the next
                                // result is routed by that value.
                                try {
                                    PickerRequest request = new PickerRequest(this);
                                    request.crop = true;
                                    request.source = PickerSource.GALLERY;
                                    request.mimeTypes = new String[]{"image/png", "image/jpeg", "image/jpg"};
                                    request.start();
                                    pickRequest = 200;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            ImageView bgsButton2 = bgsBtn2;
                            if (bgsButton2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bgs_btn_2");
                                throw null;
                            }
                            if (Intrinsics.areEqual(view, bgsButton2)) {
                                // Same picker as the logo button, but code 250 sends the result to
                                // the background image.
                                try {
                                    PickerRequest request = new PickerRequest(this);
                                    request.crop = true;
                                    request.source = PickerSource.GALLERY;
                                    request.mimeTypes = new String[]{"image/png", "image/jpeg", "image/jpg"};
                                    request.start();
                                    pickRequest = 250;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            ImageView saveButton = save;
                            if (saveButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("save");
                                throw null;
                            }
                            if (Intrinsics.areEqual(view, saveButton)) {
                                // Mirror of the gallery button: shows the save panel and hides the
                                // gallery and settings panels.
                                try {
                                    EditorViews.getOpenSave().setVisibility(0);
                                    EditorViews.getOpenGallery().setVisibility(8);
                                    getSettingsBgMenuLayout().setVisibility(8);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            ImageView saveJpgButton = saveJpg;
                            if (saveJpgButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("save_jpg");
                                throw null;
                            }
                            if (Intrinsics.areEqual(view, saveJpgButton)) {
                                try {
                                    // The format must be set before saveImage, which reads it for
                                    // the name, MIME type and encoder. The bitmap saved is the
                                    // sticker view's drawing cache.
                                    compressFormat = Bitmap.CompressFormat.JPEG;
                                    EditorViews.getStickerView().buildDrawingCache();
                                    saveImage(EditorViews.getStickerView().getDrawingCache());
                                    // The ad only shows once loaded. A null ad makes checkNotNull
                                    // throw, which the catch below logs; by then the image has
                                    // already been saved.
                                    MaxInterstitialAd ad = CreateActivity.interstitialAd;
                                    Intrinsics.checkNotNull(ad);
                                    if (ad.isReady()) {
                                        MaxInterstitialAd readyAd = CreateActivity.interstitialAd;
                                        Intrinsics.checkNotNull(readyAd);
                                        readyAd.showAd();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            ImageView savePngButton = savePng;
                            if (savePngButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("save_png");
                                throw null;
                            }
                            if (!Intrinsics.areEqual(view, savePngButton)) {
                                Intrinsics.throwUninitializedPropertyAccessException("canvasLayout");
                                throw null;
                            }
                            try {
                                // PNG counterpart of the JPEG branch; only the chosen format
                                // differs.
                                compressFormat = Bitmap.CompressFormat.PNG;
                                EditorViews.getStickerView().buildDrawingCache();
                                saveImage(EditorViews.getStickerView().getDrawingCache());
                                MaxInterstitialAd ad = CreateActivity.interstitialAd;
                                Intrinsics.checkNotNull(ad);
                                if (ad.isReady()) {
                                    MaxInterstitialAd readyAd = CreateActivity.interstitialAd;
                                    Intrinsics.checkNotNull(readyAd);
                                    readyAd.showAd();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        menu = 5;
                    }
                }
            }
            // Reached for menus 2 to 5; menu 1 already called showMenu above.
            showMenu(menu);
        }
        // Menu switches also close the settings, gallery and save panels so only the tool menu
        // stays open.
        getSettingsBgMenuLayout().setVisibility(8);
        EditorViews.getOpenGallery().setVisibility(8);
        EditorViews.getOpenSave().setVisibility(8);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Binds views and ads. Every field that onClick, showMenu and the getters check must be
        // assigned here, since those throw on a null field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        getWindow().setSoftInputMode(48);
        // The interstitial is built from an ad unit id in a string resource and starts loading at
        // once, so it may be ready by the first save; the banner view loads and then refreshes on
        // its own.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.interstitial_create), this);
        interstitialAd.setListener(new AdListener(this, 0));
        MaxInterstitialAd maxInterstitialAd = interstitialAd;
        Intrinsics.checkNotNull(maxInterstitialAd);
        maxInterstitialAd.loadAd();
        MaxAdView maxAdView = findViewById(R.id.adview);
        maxAdView.loadAd();
        maxAdView.startAutoRefresh();
        // Each lookup is checked non-null with the id as the message, so a layout missing an id
        // fails here, naming it, rather than later in a click handler.
        View bgsView = findViewById(R.id.bgs);
        Intrinsics.checkNotNullExpressionValue(bgsView, "findViewById(R.id.bgs)");
        bgs = (ImageView) bgsView;
        bgs.setOnClickListener(this);
        View logoView = findViewById(R.id.logo);
        Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(R.id.logo)");
        logo = (ImageView) logoView;
        logo.setOnClickListener(this);
        View shapeView = findViewById(R.id.shape);
        Intrinsics.checkNotNullExpressionValue(shapeView, "findViewById(R.id.shape)");
        shape = (ImageView) shapeView;
        shape.setOnClickListener(this);
        View textView = findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(R.id.text)");
        text = (ImageView) textView;
        text.setOnClickListener(this);
        View effectView = findViewById(R.id.efffect);
        Intrinsics.checkNotNullExpressionValue(effectView, "findViewById(R.id.efffect)");
        effect = (ImageView) effectView;
        effect.setOnClickListener(this);
        View galleryView = findViewById(R.id.gallery);
        Intrinsics.checkNotNullExpressionValue(galleryView, "findViewById(R.id.gallery)");
        gallery = (ImageView) galleryView;
        gallery.setOnClickListener(this);
        View saveView = findViewById(R.id.save);
        Intrinsics.checkNotNullExpressionValue(saveView, "findViewById(R.id.save)");
        save = (ImageView) saveView;
        save.setOnClickListener(this);
        // Background delete, stroke color and the two seek bars go to separate listener objects,
        // each given its own int code.
        View deleteBackgroundView = findViewById(R.id.delete_background);
        Intrinsics.checkNotNullExpressionValue(deleteBackgroundView, "findViewById(R.id.delete_background)");
        ((TextView) deleteBackgroundView).setOnClickListener(new EditorClickListener(0));
        View strokeColorView = findViewById(R.id.stroke_color);
        Intrinsics.checkNotNullExpressionValue(strokeColorView, "findViewById(R.id.stroke_color)");
        ((TextView) strokeColorView).setOnClickListener(new CreateActivityClickListener(this, 0));
        View backgroundOpacityView = findViewById(R.id.background_opacity);
        Intrinsics.checkNotNullExpressionValue(backgroundOpacityView, "findViewById(R.id.background_opacity)");
        ((SeekBar) backgroundOpacityView).setOnSeekBarChangeListener(new StickerSeekListener(0));
        View textStrokeSizeView = findViewById(R.id.text_stroke_size);
        Intrinsics.checkNotNullExpressionValue(textStrokeSizeView, "findViewById(R.id.text_stroke_size)");
        ((SeekBar) textStrokeSizeView).setOnSeekBarChangeListener(new StickerSeekListener(1));
        // The picker and save buttons also route to this activity's onClick.
        View logoBtn2View = findViewById(R.id.logo_btn_2);
        Intrinsics.checkNotNullExpressionValue(logoBtn2View, "findViewById(R.id.logo_btn_2)");
        logoBtn2 = (ImageView) logoBtn2View;
        logoBtn2.setOnClickListener(this);
        View bgsBtn2View = findViewById(R.id.bgs_btn_2);
        Intrinsics.checkNotNullExpressionValue(bgsBtn2View, "findViewById(R.id.bgs_btn_2)");
        bgsBtn2 = (ImageView) bgsBtn2View;
        bgsBtn2.setOnClickListener(this);
        View saveJpgView = findViewById(R.id.save_jpg);
        Intrinsics.checkNotNullExpressionValue(saveJpgView, "findViewById(R.id.save_jpg)");
        saveJpg = (ImageView) saveJpgView;
        saveJpg.setOnClickListener(this);
        View savePngView = findViewById(R.id.save_png);
        Intrinsics.checkNotNullExpressionValue(savePngView, "findViewById(R.id.save_png)");
        savePng = (ImageView) savePngView;
        savePng.setOnClickListener(this);
        View backgroundMenuView = findViewById(R.id.background_menu_layout);
        Intrinsics.checkNotNullExpressionValue(backgroundMenuView, "findViewById(R.id.background_menu_layout)");
        backgroundMenuLayout = (LinearLayout) backgroundMenuView;
        View logoMenuView = findViewById(R.id.logo_menu_layout);
        Intrinsics.checkNotNullExpressionValue(logoMenuView, "findViewById(R.id.logo_menu_layout)");
        logoMenuLayout = (LinearLayout) logoMenuView;
        View shapeMenuView = findViewById(R.id.shape_menu_layout);
        Intrinsics.checkNotNullExpressionValue(shapeMenuView, "findViewById(R.id.shape_menu_layout)");
        shapeMenuLayout = (LinearLayout) shapeMenuView;
        View textMenuView = findViewById(R.id.text_menu_layout);
        Intrinsics.checkNotNullExpressionValue(textMenuView, "findViewById(R.id.text_menu_layout)");
        textMenuLayout = (LinearLayout) textMenuView;
        View effectMenuView = findViewById(R.id.effect_menu_layout);
        Intrinsics.checkNotNullExpressionValue(effectMenuView, "findViewById(R.id.effect_menu_layout)");
        effectMenuLayout = (LinearLayout) effectMenuView;
        View onlineDataView = findViewById(R.id.online_data_layout);
        Intrinsics.checkNotNullExpressionValue(onlineDataView, "findViewById(R.id.online_data_layout)");
        onlineDataLayout = (RelativeLayout) onlineDataView;
        View settingsView = findViewById(R.id.settings_layout);
        Intrinsics.checkNotNullExpressionValue(settingsView, "findViewById(R.id.settings_layout)");
        settingsBGMenuLayout = (RelativeLayout) settingsView;
        View titleTextView = findViewById(R.id.title_text_online);
        Intrinsics.checkNotNullExpressionValue(titleTextView, "findViewById(R.id.title_text_online)");
        titleTextOnline = (TextView) titleTextView;
        EditorViews.getTitleTextOnline().setOnClickListener(new EditorClickListener(1));
        View bgsRecyclerViewView = findViewById(R.id.bgsrecycler);
        Intrinsics.checkNotNullExpressionValue(bgsRecyclerViewView, "findViewById(R.id.bgsrecycler)");
        bgsRecyclerView = (RecyclerView) bgsRecyclerViewView;
        // Background thumbnails are laid out in 6 columns, online items in 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        EditorViews.getBgsRecyclerView().setLayoutManager(gridLayoutManager);
        View onlineRecyclerViewView = findViewById(R.id.online_recycler_view);
        Intrinsics.checkNotNullExpressionValue(onlineRecyclerViewView, "findViewById(R.id.online_recycler_view)");
        onlineRecyclerView = (RecyclerView) onlineRecyclerViewView;
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        EditorViews.getOnlineRecyclerView().setLayoutManager(gridLayoutManager2);
        // The view with id sticker_image is stored as backgroundImage, the target of picks made
        // with request 250.
        View stickerImageView = findViewById(R.id.sticker_image);
        Intrinsics.checkNotNullExpressionValue(stickerImageView, "findViewById(R.id.sticker_image)");
        backgroundImage = (ImageView) stickerImageView;
        EditorViews.getBackgroundImage().setOnClickListener(new EditorClickListener(2));
        View effectImageView = findViewById(R.id.effect_image);
        Intrinsics.checkNotNullExpressionValue(effectImageView, "findViewById(R.id.effect_image)");
        effectImage = (ImageView) effectImageView;
        // The effect overlay starts half transparent so the background shows through it.
        EditorViews.getEffectImage().setAlpha(0.5f);
        View stickerViewView = findViewById(R.id.sticker_view);
        Intrinsics.checkNotNullExpressionValue(stickerViewView, "findViewById(R.id.sticker_view)");
        stickerView = (StickerView) stickerViewView;
        View openGalleryView = findViewById(R.id.open_gallery);
        Intrinsics.checkNotNullExpressionValue(openGalleryView, "findViewById(R.id.open_gallery)");
        openGallery = (RelativeLayout) openGalleryView;
        View openSaveView = findViewById(R.id.open_save);
        Intrinsics.checkNotNullExpressionValue(openSaveView, "findViewById(R.id.open_save)");
        openSave = (RelativeLayout) openSaveView;
        // Menu items are wired by child position, so each menu layout must keep this order and at
        // least this many children; getChildAt returns null past the end and the call would throw.
        // Codes used: background 7 to 11, logo 17 to 19, shape 4 to 6, text 12 to 16, effect 20
        // and 21.
        getBackgroundMenuLayout().getChildAt(0).setOnClickListener(new CreateActivityClickListener(this, 7));
        getBackgroundMenuLayout().getChildAt(1).setOnClickListener(new CreateActivityClickListener(this, 8));
        getBackgroundMenuLayout().getChildAt(2).setOnClickListener(new CreateActivityClickListener(this, 9));
        getBackgroundMenuLayout().getChildAt(3).setOnClickListener(new CreateActivityClickListener(this, 10));
        getBackgroundMenuLayout().getChildAt(4).setOnClickListener(new CreateActivityClickListener(this, 11));
        getLogoMenuLayout().getChildAt(0).setOnClickListener(new CreateActivityClickListener(this, 17));
        getLogoMenuLayout().getChildAt(1).setOnClickListener(new CreateActivityClickListener(this, 18));
        getLogoMenuLayout().getChildAt(2).setOnClickListener(new CreateActivityClickListener(this, 19));
        getShapeMenuLayout().getChildAt(0).setOnClickListener(new CreateActivityClickListener(this, 4));
        getShapeMenuLayout().getChildAt(1).setOnClickListener(new CreateActivityClickListener(this, 5));
        getShapeMenuLayout().getChildAt(2).setOnClickListener(new CreateActivityClickListener(this, 6));
        getTextMenuLayout().getChildAt(0).setOnClickListener(new CreateActivityClickListener(this, 12));
        getTextMenuLayout().getChildAt(1).setOnClickListener(new CreateActivityClickListener(this, 13));
        getTextMenuLayout().getChildAt(2).setOnClickListener(new CreateActivityClickListener(this, 14));
        getTextMenuLayout().getChildAt(3).setOnClickListener(new CreateActivityClickListener(this, 15));
        getTextMenuLayout().getChildAt(4).setOnClickListener(new CreateActivityClickListener(this, 16));
        getEffectMenuLayout().getChildAt(0).setOnClickListener(new CreateActivityClickListener(this, 20));
        getEffectMenuLayout().getChildAt(1).setOnClickListener(new CreateActivityClickListener(this, 21));
        // The third effect item goes to EditorClickListener with code 3 instead.
        getEffectMenuLayout().getChildAt(2).setOnClickListener(new EditorClickListener(3));
    }

    /**
     * Each layout getter throws an uninitialized property error carrying the field name if
     * onCreate has not yet assigned that layout, rather than returning null.
     */
    public final LinearLayout getBackgroundMenuLayout() {
        LinearLayout linearLayout = backgroundMenuLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundMenuLayout");
            throw null;
        }
        return linearLayout;
    }

    public final LinearLayout getEffectMenuLayout() {
        LinearLayout linearLayout = effectMenuLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectMenuLayout");
            throw null;
        }
        return linearLayout;
    }

    public final LinearLayout getLogoMenuLayout() {
        LinearLayout linearLayout = logoMenuLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logoMenuLayout");
            throw null;
        }
        return linearLayout;
    }

    public final RelativeLayout getSettingsBgMenuLayout() {
        RelativeLayout relativeLayout = settingsBGMenuLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsBGMenuLayout");
            throw null;
        }
        return relativeLayout;
    }

    public final LinearLayout getShapeMenuLayout() {
        LinearLayout linearLayout = shapeMenuLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shapeMenuLayout");
            throw null;
        }
        return linearLayout;
    }

    public final LinearLayout getTextMenuLayout() {
        LinearLayout linearLayout = textMenuLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textMenuLayout");
            throw null;
        }
        return linearLayout;
    }

    /**
     * Inserts a new MediaStore image row and writes the bitmap into it using compressFormat at
     * quality 100. PNG ignores the quality value. On success the new URI is recorded in
     * LogoStore.savedImages and a long toast is shown.
     */
    public final void saveImage(Bitmap bitmap) {
        Uri external;
        String str;
        // API 29 and above insert into the primary external volume by name; older versions use the
        // external images table. The string is only the message for the null check.
        if (Build.VERSION.SDK_INT >= 29) {
            external = MediaStore.Images.Media.getContentUri("external_primary");
            str = "{\n            MediaStore\u2026TERNAL_PRIMARY)\n        }";
        } else {
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            str = "{\n            MediaStore\u2026NAL_CONTENT_URI\n        }";
        }
        Intrinsics.checkNotNullExpressionValue(external, str);
        ContentValues contentValues = new ContentValues();
        // Name and MIME type both follow compressFormat: a PNG save gives FF Logo.png with
        // image/png, a JPEG save gives FF Logo.jpg with image/jpeg.
        boolean png = this.compressFormat == Bitmap.CompressFormat.PNG;
        contentValues.put("_display_name", png ? "FF Logo.png" : "FF Logo.jpg");
        contentValues.put("mime_type", png ? "image/png" : "image/jpeg");
        // Width and height columns are filled only when a bitmap is present.
        if (bitmap != null) {
            contentValues.put("width", Integer.valueOf(bitmap.getWidth()));
            contentValues.put("height", Integer.valueOf(bitmap.getHeight()));
        }
        Uri insert;
        OutputStream openOutputStream;
        try {
            // A null insert is turned into an IOException so it shares the logged early return;
            // nothing is recorded or shown in that case.
            insert = getContentResolver().insert(external, contentValues);
            if (insert == null) {
                throw new IOException("Failed to create Media Store entry");
            }
            openOutputStream = getContentResolver().openOutputStream(insert);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The inner try closes the stream on any failure and rethrows; the outer try catches an
        // IOException from compress or close and undoes the entry.
        try {
            try {
                if (bitmap != null) {
                    // compress returning false becomes an IOException, which reaches the cleanup
                    // below.
                    Boolean valueOf = openOutputStream != null ? Boolean.valueOf(bitmap.compress(this.compressFormat, 100, openOutputStream)) : null;
                    Intrinsics.checkNotNull(valueOf);
                    if (!valueOf.booleanValue()) {
                        throw new IOException("Failed to save Image");
                    }
                }
                // The URI is recorded before the stream is closed.
                LogoStore.savedImages.add(insert);
                Toast.makeText(this, "Image Saved", 1).show();
            } catch (Throwable th) {
                // close the stream and keep the original failure as the thrown one
                if (openOutputStream != null) {
                    try {
                        openOutputStream.close();
                    } catch (Throwable th2) {
                        // Throwable.addSuppressed rejects an exception suppressing itself, hence
                        // the identity check.
                        if (th != th2) {
                            th.addSuppressed(th2);
                        }
                    }
                }
                throw th;
            }
            if (openOutputStream == null) {
                return;
            }
            // A close failure here is also an IOException, so even a fully written image is
            // deleted and its URI taken back out of savedImages; that is why the remove below is
            // needed after the add above.
            openOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write leaves no broken entry behind, and says so.
            getContentResolver().delete(insert, null, null);
            LogoStore.savedImages.remove(insert);
            Toast.makeText(this, "Failed to save Image", 1).show();
        }
    }

    /**
     * Shows the menu for 1 background, 2 logo, 3 shape, 4 text or 5 effect and hides the others.
     * Cases 1 to 4 share the effect hide at the end, while 5 returns after showing it; any other
     * number returns with nothing changed. Example: showMenu(3) makes the shape menu visible,
     * hides background, logo and text, then the trailing call hides the effect menu.
     */
    public final void showMenu(int menu) {
        if (menu == 1) {
            getBackgroundMenuLayout().setVisibility(0);
            getLogoMenuLayout().setVisibility(8);
            getShapeMenuLayout().setVisibility(8);
            getTextMenuLayout().setVisibility(8);
        } else if (menu == 2) {
            getBackgroundMenuLayout().setVisibility(8);
            getLogoMenuLayout().setVisibility(0);
            getShapeMenuLayout().setVisibility(8);
            getTextMenuLayout().setVisibility(8);
        } else if (menu == 3) {
            getBackgroundMenuLayout().setVisibility(8);
            getLogoMenuLayout().setVisibility(8);
            getShapeMenuLayout().setVisibility(0);
            getTextMenuLayout().setVisibility(8);
        } else if (menu == 4) {
            getBackgroundMenuLayout().setVisibility(8);
            getLogoMenuLayout().setVisibility(8);
            getShapeMenuLayout().setVisibility(8);
            getTextMenuLayout().setVisibility(0);
        } else {
            if (menu != 5) {
                return;
            }
            getBackgroundMenuLayout().setVisibility(8);
            getLogoMenuLayout().setVisibility(8);
            getShapeMenuLayout().setVisibility(8);
            getTextMenuLayout().setVisibility(8);
            getEffectMenuLayout().setVisibility(0);
            return;
        }
        getEffectMenuLayout().setVisibility(8);
    }
}
