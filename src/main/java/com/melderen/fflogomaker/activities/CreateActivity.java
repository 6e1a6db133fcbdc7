/*
 * Runs the logo editor screen: a canvas holding a background image, a half-transparent effect
 * overlay and a sticker view, with toolbar buttons that open panels for backgrounds, logos,
 * shapes, text, effects, gallery import and saving. onCreate binds every view and builds the
 * helper objects, and it must run before any click, because onClick only reads fields it set. Key
 * views live in static fields that outside code reaches through ViewRegistry. Gallery picks go out
 * with request codes 100 or 200, and onActivityResult turns the returned image into a sticker or
 * the background. Saving renders the canvas layout into a bitmap and hands it to saveImage.
 */
package com.melderen.fflogomaker.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BgsAdapter;
import adapters.EffectAdapter;

import base.BaseActivity;

import bglayout.BgColorListener;
import bglayout.BgLayoutHelper;
import bglayout.BgsDeleteListener;
import bglayout.GradColor1Listener;
import bglayout.GradColor2Listener;
import bglayout.LogoLayoutHelper;

import colors.TextColor1Listener;

import com.melderen.inc.fflogomaker.R;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import helpers.InterstitialAdManager;
import data.LogoStore;

import picker.PickerRequest;

import pickeroptions.PickerSource;

import settings.SettingsView;

import com.xiaopo.flying.sticker.DrawableSticker;

import textlayout.EffectDeleteListener;
import textlayout.EffectOpacityListener;
import textlayout.TextColor2Listener;
import textlayout.TextColorListener;
import textlayout.TextLayoutHelper;
import textlayout.TextShadowColorListener;

import visibility.VisibilityHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class CreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static views assigned in onCreate. They stay null until onCreate runs, and each later
     * onCreate overwrites them with the newest instance's views.
     */
    public static ImageView imageViewBg;
    public static ImageView bgsEffect;
    public static StickerView stickerView;
    public static RecyclerView bgsRecyclerView;
    public static RelativeLayout canvasLayout;
    public static ImageView logo_btn_2;
    public static ImageView bgs_btn_2;
    public static ImageView save_jpg;
    public static ImageView save_png;

    /**
     * Banner ad; a request is built and loaded once in onCreate.
     */
    public AdManagerAdView mAdManagerAdView;
    /**
     * Interstitial loaded in onCreate and shown after each save attempt that reaches showAd and
     * after a confirmed exit.
     */
    public InterstitialAdManager myInterstitialAd;
    /**
     * Toolbar buttons. onClick matches the clicked view against these by reference, so each must
     * be assigned in onCreate before it can be matched.
     */
    public ImageView bgs, logo, shape, text, effect, gallery, save;
    /**
     * Panel-visibility helper, built in onCreate with this activity passed twice;
     * getVisibilityHandler returns it.
     */
    public VisibilityHandler visibilityHandler;
    public SettingsView settingsView;
    /**
     * The three panel helpers are built at the end of onCreate, and onClick fills their widget
     * fields each time a panel opens.
     */
    public BgLayoutHelper bgLayout;
    public LogoLayoutHelper logoLayout;
    public TextLayoutHelper textLayout;

    /**
     * Accessors for the views shared by the editor.
     */
    public static final class ViewRegistry {
        /**
         * Each accessor returns the matching static field as it stands, so callers get null before
         * onCreate has run.
         */
        public static ImageView getBgsEffect() {
            return bgsEffect;
        }

        public static RelativeLayout getCanvasLayout() {
            return canvasLayout;
        }

        public static ImageView getImageViewBg() {
            return imageViewBg;
        }

        public static StickerView getStickerView() {
            return stickerView;
        }
    }

    /**
     * Renders a bitmap in the given format at quality 100 (PNG ignores the quality). On API 29 and
     * above it goes into the shared MediaStore under Pictures/Logo Maker; below that it goes into
     * this app's own external Pictures/Logo Maker folder. Only the MediaStore branch records the
     * saved Uri in LogoStore.savedImages.
     */
    public static void saveImage(Bitmap bmp, Context context, Bitmap.CompressFormat format) {
        // Only PNG switches the MIME type and file extension; every other format gets the JPEG
        // type and ".jpeg".
        boolean png = format == Bitmap.CompressFormat.PNG;
        try {
            File file;
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
                // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, following the
                // MediaStore column units.
                contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Logo Maker");
                // The entry starts pending so other apps do not see a half-written image; the flag
                // is cleared after a successful write.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, true);
                // The name comes from milliseconds since boot, e.g. uptime 523400 gives
                // "img_523400"; no extension is added here because MIME_TYPE carries the type.
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + SystemClock.uptimeMillis());

                // When insert returns null, the if below skips everything, so no file is written,
                // no toast appears and nothing is recorded.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (imageUri != null) {
                    OutputStream fos = context.getContentResolver().openOutputStream(imageUri);
                    boolean saved = false;
                    if (fos != null) {
                        try {
                            // compress reports false when it could not encode. saved becomes true
                            // only when compress succeeded and close did not throw; an exception
                            // here leaves it false.
                            boolean written = bmp.compress(format, 100, fos);
                            fos.close();
                            saved = written;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed write removes the entry, reports it and records nothing.
                    if (!saved) {
                        resolver.delete(imageUri, null, null);
                        Toast.makeText(context, "Failed to save Image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The same ContentValues is reused. Flipping IS_PENDING and updating publishes
                    // the finished image.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, false);

                    context.getContentResolver().update(imageUri, contentValues, null, null);
                    Toast.makeText(context, "Image Saved Successfully", Toast.LENGTH_SHORT).show();

                    // Recorded only after the publish update, so savedImages holds only Uris whose
                    // write succeeded.
                    LogoStore.savedImages.add(imageUri);
                }
            } else {
                // App-specific external Pictures folder with a "Logo Maker" subfolder; this branch
                // writes no MediaStore entry, shows no toast and adds nothing to savedImages.
                File pictureDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "Logo Maker");

                if (!pictureDir.exists()) {
                    pictureDir.mkdirs();
                }

                // For example, uptime 523400 with PNG gives "img_523400.png".
                String imgName = "img_" + SystemClock.uptimeMillis() + (png ? ".png" : ".jpeg");
                file = new File(pictureDir, imgName);
                // If the file cannot be opened, the exception leaves this try and reaches the
                // outer catch, which rethrows it.
                OutputStream fos = new FileOutputStream(file);
                try {
                    bmp.compress(format, 100, fos);
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked IOException, goes back to the caller unchanged
            // without a throws clause. The callers in onClick catch Exception and print it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original object is thrown
        // as is. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so
        // the compiler treats the branch as ending.
        throw (T) thrown;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The superclass handler runs first for every result, before this screen's own handling.
        super.onActivityResult(requestCode, resultCode, intent);

        String message;

        // resultCode tells the outcome: 64 reports the error text from "extra.error", a done pick
        // loads the picked image, and any other code shows "Task Cancel". requestCode then says
        // where the image goes.
        if (resultCode != 64) {
            if (resultCode == RESULT_OK) {
                // uri stays null when no intent came back. requireNonNull then throws inside the
                // try, and the catch only prints.
                Uri uri = null;
                InputStream inputStream = null;
                if (intent != null) {
                    uri = intent.getData();
                }
                try {
                    ContentResolver contentResolver = this.getContentResolver();
                    // A missing intent or Uri, or one that can no longer be opened, leaves
                    // inputStream null.
                    Objects.requireNonNull(uri);
                    inputStream = contentResolver.openInputStream(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Uri's string is passed as the drawable's source name. A stream that is not
                // an image yields a null drawable, which the check below catches.
                Drawable d = Drawable.createFromStream(inputStream, String.valueOf(uri));
                try {
                    // The stream is closed right after decoding, since the drawable no longer
                    // needs it.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Nothing could be read, so nothing is added or replaced.
                if (d == null) {
                    Toast.makeText(this, "Unknown Error!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 100 is the code logo_btn_2 starts with and adds the image as a new sticker. 200
                // comes from bgs_btn_2 and replaces the background image. Any other code decodes
                // the image and then drops it.
                if (requestCode == 100) {
                    // Each pick wraps the drawable in a new DrawableSticker, so picking the same
                    // image twice adds two stickers.
                    ViewRegistry.getStickerView().addSticker(new DrawableSticker(d));
                }

                if (requestCode == 200) {
                    ViewRegistry.getImageViewBg().setImageDrawable(d);
                }
            } else {
                Toast.makeText(this, "Task Cancel", Toast.LENGTH_SHORT).show();
            }
        } else {

            if (intent != null) {
                // Reads the error text the picker put under "extra.error"; a missing intent or
                // extra falls back to "Unknown Error!".
                message = intent.getStringExtra("extra.error");
            } else {
                message = null;
            }
            Toast.makeText(this, message != null ? message : "Unknown Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because every findViewById below searches it.
        this.setContentView(R.layout.activity_create);
        Window window = getWindow();
        window.setSoftInputMode(48);

        // Loaded this early so an ad may be ready by the time the user saves or exits.
        myInterstitialAd = new InterstitialAdManager(this);
        myInterstitialAd.loadAd();
        mAdManagerAdView = (AdManagerAdView) findViewById(R.id.adView_creat);
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = requestBuilder.build();
        mAdManagerAdView.loadAd(adRequest);
        // Every toolbar button, both picker buttons and both save buttons send their clicks to
        // this activity's onClick.
        this.bgs = (ImageView) this.findViewById(R.id.bgs);
        this.bgs.setOnClickListener(this);
        this.logo = (ImageView) this.findViewById(R.id.logo);
        this.logo.setOnClickListener(this);
        this.shape = (ImageView) this.findViewById(R.id.shape);
        this.shape.setOnClickListener(this);
        this.text = (ImageView) this.findViewById(R.id.text);
        this.text.setOnClickListener(this);
        this.effect = (ImageView) this.findViewById(R.id.efffect);
        this.effect.setOnClickListener(this);
        this.gallery = (ImageView) this.findViewById(R.id.gallery);
        this.gallery.setOnClickListener(this);
        this.save = (ImageView) this.findViewById(R.id.save);
        this.save.setOnClickListener(this);
        logo_btn_2 = (ImageView) this.findViewById(R.id.logo_btn_2);
        logo_btn_2.setOnClickListener(this);
        bgs_btn_2 = (ImageView) this.findViewById(R.id.bgs_btn_2);
        bgs_btn_2.setOnClickListener(this);
        save_jpg = (ImageView) this.findViewById(R.id.save_jpg);
        save_jpg.setOnClickListener(this);
        save_png = (ImageView) this.findViewById(R.id.save_png);
        save_png.setOnClickListener(this);
        canvasLayout = (RelativeLayout) this.findViewById(R.id.canvas);
        // Canvas taps come here until the text panel is first opened, which hands the canvas
        // listener to the text helper.
        ViewRegistry.getCanvasLayout().setOnClickListener(this);
        bgsRecyclerView = (RecyclerView) this.findViewById(R.id.bgsrecycler);
        // Backgrounds show in a three-column grid; its adapter is attached later, when the
        // backgrounds panel opens.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        bgsRecyclerView.setLayoutManager(layoutManager);
        // SettingsView is built with this activity, then its background widgets are looked up here
        // and written into its public fields.
        settingsView = new SettingsView(this, this);
        SettingsView settings = getSettingsView();
        settings.bgsSettingsView = (ImageView) settings.activity.findViewById(R.id.bgssettings);
        settings.bgsOpacitySeek = (SeekBar) settings.activity.findViewById(R.id.bgsopacity);
        // The background opacity bar starts at 255.
        settings.bgsOpacitySeek.setProgress(255);
        this.visibilityHandler = new VisibilityHandler(this, this);
        RelativeLayout openBgs = (RelativeLayout) this.findViewById(R.id.open_bgs);
        imageViewBg = (ImageView) this.findViewById(R.id.background);
        bgsEffect = (ImageView) this.findViewById(R.id.bg_effect);
        // The effect overlay starts at half alpha, so the background stays visible beneath it.
        ViewRegistry.getBgsEffect().setAlpha(0.5F);
        stickerView = (StickerView) this.findViewById(R.id.sticker_view);
        // The shared layout's sticker_image is the program's editor's background: hidden here, so
        // this screen's background and effect show under the stickers.
        this.findViewById(R.id.sticker_image).setVisibility(View.GONE);
        // The helpers are created only after the static views above have been assigned.
        this.bgLayout = new BgLayoutHelper(this);
        this.logoLayout = new LogoLayoutHelper(this, this);
        this.textLayout = new TextLayoutHelper(this, this);
        RelativeLayout openGallery = (RelativeLayout) this.findViewById(R.id.open_gallery);
        RelativeLayout openSave = (RelativeLayout) this.findViewById(R.id.open_save);
    }

    @Override
    public void onClick(View view) {
        // The branches compare by reference, and the first match wins; a view that matches none of
        // them is ignored.
        if (view == this.bgs) {
            // The backgrounds panel selects tab 1 and binds its settings, then resets the panels.
            this.getSettingsView().selectTab(1);
            this.getSettingsView().bindSettings(1);
            this.getVisibilityHandler().resetPanels();
            BgLayoutHelper bgHelper = this.bgLayout;

            // The helper's widget fields are looked up again on every open and must be set before
            // the listeners below are attached to them.
            bgHelper.bgColorSb = (ColorSeekBar) bgHelper.activity.findViewById(R.id.color_bg_seekbar);
            bgHelper.gradColor1Sb = (ColorSeekBar) bgHelper.activity.findViewById(R.id.color1_seekbar);
            bgHelper.gradColor2Sb = (ColorSeekBar) bgHelper.activity.findViewById(R.id.color2_seekbar);
            bgHelper.bgsdelete = (TextView) bgHelper.activity.findViewById(R.id.bgsdelete);
            RelativeLayout settingLayout = (RelativeLayout) bgHelper.activity.findViewById(R.id.bgssettinglayout);
            // Clearing the adapter first makes the grid rebuild from LogoStore.backgrounds on
            // every open.
            bgsRecyclerView.setAdapter(null);
            BgsAdapter bgsAdapter = new BgsAdapter(bgHelper.activity, LogoStore.backgrounds);
            bgsRecyclerView.setAdapter(bgsAdapter);
            View deleteView = bgHelper.bgsdelete;
            // Each open installs fresh listener objects; for the delete view, setOnClickListener
            // replaces any earlier one.
            deleteView.setOnClickListener(new BgsDeleteListener());
            bgHelper.bgColorSb.setOnColorChangeListener(new BgColorListener());
            bgHelper.gradColor1Sb.setOnColorChangeListener(new GradColor1Listener(bgHelper));
            bgHelper.gradColor2Sb.setOnColorChangeListener(new GradColor2Listener(bgHelper));
        } else {
            // Logo and shape both use tab 2 and differ only in the page the logo helper shows: 1
            // for logo, 2 for shape.
            if (view == this.logo) {
                this.getVisibilityHandler().resetPanels();
                this.getSettingsView().selectTab(2);
                this.getSettingsView().bindSettings(2);
                this.logoLayout.showPage(1);
            } else {
                if (view == this.shape) {
                    this.getVisibilityHandler().resetPanels();
                    this.getSettingsView().selectTab(2);
                    this.getSettingsView().bindSettings(2);
                    this.logoLayout.showPage(2);
                } else {
                    // Shows only open_text and hides the other panels; 0 and 8 are the values of
                    // View.VISIBLE and View.GONE.
                    if (view == this.text) {
                        VisibilityHandler handler = this.getVisibilityHandler();
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_bgs)).setVisibility(8);
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.bgssettinglayout)).setVisibility(8);
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.logosettinglayout)).setVisibility(8);
                        ((RecyclerView) ((Activity) handler.activity).findViewById(R.id.bgsrecycler)).setVisibility(8);
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.textSettingLayout)).setVisibility(8);
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_text)).setVisibility(0);
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_effects)).setVisibility(8);
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_gallery)).setVisibility(8);
                        ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_save)).setVisibility(8);
                        // Tab 3 is selected and bound before the text widgets are wired, which
                        // happens again on each open.
                        this.getSettingsView().selectTab(3);
                        this.getSettingsView().bindSettings(3);
                        TextLayoutHelper textHelper = this.textLayout;
                        textHelper.textSizeSeek = (SeekBar) textHelper.activity.findViewById(R.id.text_size);
                        // The text helper is itself the seek-bar and click listener for these
                        // widgets, so its callbacks must tell them apart by view.
                        textHelper.textSizeSeek.setOnSeekBarChangeListener(textHelper);
                        textHelper.color = (ColorSeekBar) textHelper.activity.findViewById(R.id.text_color_seek);
                        textHelper.rotationXSeek = (SeekBar) textHelper.activity.findViewById(R.id.text_rotationx);
                        textHelper.rotationXSeek.setOnSeekBarChangeListener(textHelper);
                        textHelper.rotationYSeek = (SeekBar) textHelper.activity.findViewById(R.id.text_rotationy);
                        textHelper.rotationYSeek.setOnSeekBarChangeListener(textHelper);
                        textHelper.text_color_seek1 = (ColorSeekBar) textHelper.activity.findViewById(R.id.text_color_seek1);
                        textHelper.text_color_seek2 = (ColorSeekBar) textHelper.activity.findViewById(R.id.text_color_seek2);
                        textHelper.spaceSeek = (SeekBar) textHelper.activity.findViewById(R.id.text_space);
                        textHelper.spaceSeek.setOnSeekBarChangeListener(textHelper);
                        textHelper.text_shadow_color_seek = (ColorSeekBar) textHelper.activity.findViewById(R.id.text_shadow_color_seek);
                        textHelper.text_shadowx = (SeekBar) textHelper.activity.findViewById(R.id.text_shadowmx);
                        textHelper.shadowXSeek = (SeekBar) textHelper.activity.findViewById(R.id.text_shadowx);
                        textHelper.shadowXSeek.setOnSeekBarChangeListener(textHelper);
                        textHelper.text_shadowx.setOnSeekBarChangeListener(textHelper);
                        textHelper.shadowYSeek = (SeekBar) textHelper.activity.findViewById(R.id.text_shadowy);
                        textHelper.shadowYSeek.setOnSeekBarChangeListener(textHelper);
                        textHelper.shadowMySeek = (SeekBar) textHelper.activity.findViewById(R.id.text_shadowmy);
                        textHelper.shadowMySeek.setOnSeekBarChangeListener(textHelper);
                        textHelper.textrecycler = (RecyclerView) textHelper.activity.findViewById(R.id.textrecycler);
                        GridLayoutManager textLayoutManager = new GridLayoutManager(textHelper.activity, 3);
                        // Text choices show in a three-column grid.
                        textHelper.textrecycler.setLayoutManager(textLayoutManager);
                        textHelper.addTextView = (TextView) textHelper.activity.findViewById(R.id.add_text);
                        textHelper.addTextView.setOnClickListener(textHelper);
                        textHelper.textSettingView = (TextView) textHelper.activity.findViewById(R.id.text_setting);
                        textHelper.textSettingView.setOnClickListener(textHelper);
                        textHelper.fontsView = (TextView) textHelper.activity.findViewById(R.id.text_fonts);
                        textHelper.fontsView.setOnClickListener(textHelper);
                        // From here on, canvas taps reach the text helper. The canvas branch at
                        // the end of this method stops running, because only onCreate sets this
                        // activity as the canvas listener.
                        ViewRegistry.getCanvasLayout().setOnClickListener(textHelper);
                        textHelper.color.setOnColorChangeListener(new TextColorListener());
                        textHelper.text_color_seek1.setOnColorChangeListener(new TextColor1Listener(textHelper));
                        textHelper.text_color_seek2.setOnColorChangeListener(new TextColor2Listener(textHelper));
                        textHelper.text_shadow_color_seek.setOnColorChangeListener(new TextShadowColorListener(textHelper));
                        textHelper.boldView = (ImageView) textHelper.activity.findViewById(R.id.text_Bold);
                        textHelper.boldView.setOnClickListener(textHelper);
                        textHelper.italicView = (ImageView) textHelper.activity.findViewById(R.id.text_italic);
                        textHelper.italicView.setOnClickListener(textHelper);
                    } else {
                        // Same visibility pattern as the text branch, except that only
                        // open_effects is shown.
                        if (view == this.effect) {
                            VisibilityHandler handler = this.getVisibilityHandler();
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_bgs)).setVisibility(8);
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.bgssettinglayout)).setVisibility(8);
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.logosettinglayout)).setVisibility(8);
                            ((RecyclerView) ((Activity) handler.activity).findViewById(R.id.bgsrecycler)).setVisibility(8);
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.textSettingLayout)).setVisibility(8);
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_text)).setVisibility(8);
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_effects)).setVisibility(0);
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_gallery)).setVisibility(8);
                            ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_save)).setVisibility(8);
                            ImageView deleteEffect = (ImageView) this.findViewById(R.id.delete_effect);
                            SeekBar effectOpacity = (SeekBar) this.findViewById(R.id.effect_opacity);
                            RecyclerView effectRecycler = (RecyclerView) this.findViewById(R.id.effect_rv);
                            // A new grid manager and a new EffectAdapter over LogoStore.effects
                            // are attached on every open.
                            effectRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                            // Clearing the adapter first makes the grid rebuild from
                            // LogoStore.effects on every open.
                            effectRecycler.setAdapter(null);
                            effectRecycler.setAdapter(new EffectAdapter(this, LogoStore.effects));
                            deleteEffect.setOnClickListener(new EffectDeleteListener());
                            effectOpacity.setOnSeekBarChangeListener(new EffectOpacityListener());
                        } else {
                            // Shows only the gallery panel, which holds the two picker buttons
                            // handled below.
                            if (view == this.gallery) {
                                VisibilityHandler handler = this.getVisibilityHandler();
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_bgs)).setVisibility(8);
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.bgssettinglayout)).setVisibility(8);
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.logosettinglayout)).setVisibility(8);
                                ((RecyclerView) ((Activity) handler.activity).findViewById(R.id.bgsrecycler)).setVisibility(8);
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.textSettingLayout)).setVisibility(8);
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_text)).setVisibility(8);
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_effects)).setVisibility(8);
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_gallery)).setVisibility(0);
                                ((RelativeLayout) ((Activity) handler.activity).findViewById(R.id.open_save)).setVisibility(8);
                            } else {
                                if (view == logo_btn_2) {
                                    try {
                                        // The picker asks for PNG or JPEG images from the gallery
                                        // and reports back through onActivityResult with code 100.
                                        // A failure to start is printed and nothing else changes.
                                        PickerRequest picker = new PickerRequest(this);

                                        picker.multiple = true;
                                        picker.mimeTypes = new String[]{"image/png", "image/jpeg", "image/jpg"};
                                        picker.source = PickerSource.GALLERY;
                                        picker.start(100);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (view == bgs_btn_2) {
                                        try {
                                            // Same picker setup as the logo button, but with code
                                            // 200, so the result becomes the background.
                                            PickerRequest picker = new PickerRequest(this);

                                            picker.multiple = true;
                                            picker.mimeTypes = new String[]{"image/png", "image/jpeg", "image/jpg"};
                                            picker.source = PickerSource.GALLERY;
                                            picker.start(200);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        if (view == this.save) {
                                            try {
                                                // Opens the save panel, where save_jpg and save_png
                                                // choose the format.
                                                this.getVisibilityHandler().openSave();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // The JPG and PNG buttons differ only in the format
                                            // they hand saveImage.
                                            if (view == save_jpg) {
                                                try {
                                                    View canvasView = ViewRegistry.getCanvasLayout();
                                                    // The bitmap matches the canvas size, e.g. 1080 by
                                                    // 1080 pixels at 4 bytes each is 4,665,600 bytes. A
                                                    // zero width or height, as before layout, makes
                                                    // createBitmap throw, and then nothing is saved and
                                                    // no ad is shown.
                                                    Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
                                                    // Draws the canvas layout and its contents into the
                                                    // bitmap, so the saved image is what the canvas
                                                    // shows.
                                                    canvasView.draw(new Canvas(bitmap));
                                                    saveImage(bitmap, this, Bitmap.CompressFormat.JPEG);
                                                    // Runs after saveImage returns, including after its
                                                    // failure toast, because that path returns normally.
                                                    // It is skipped only when something above throws.
                                                    this.myInterstitialAd.showAd();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (view == save_png) {
                                                try {
                                                    View canvasView = ViewRegistry.getCanvasLayout();
                                                    // Same capture as the JPG branch; PNG keeps the
                                                    // alpha channel of the ARGB_8888 bitmap.
                                                    Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
                                                    canvasView.draw(new Canvas(bitmap));
                                                    saveImage(bitmap, this, Bitmap.CompressFormat.PNG);
                                                    this.myInterstitialAd.showAd();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (view == ViewRegistry.getCanvasLayout()) {
                                                try {
                                                    // Reached only before the text panel takes over the
                                                    // canvas listener. invalidate makes the sticker view
                                                    // redraw with its current sticker.
                                                    StickerView sticker = ViewRegistry.getStickerView();
                                                    sticker.currentSticker = ViewRegistry.getStickerView().currentSticker;
                                                    sticker.invalidate();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the instance built in onCreate, or null before it.
     */
    public final SettingsView getSettingsView() {
        return this.settingsView;
    }

    /**
     * Returns the handler built in onCreate, or null before it.
     */
    public final VisibilityHandler getVisibilityHandler() {
        return this.visibilityHandler;
    }

    @Override
    public final void onBackPressed() {
        (new AlertDialog.Builder(this)).setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // finish is called first and the interstitial is shown afterwards, from the
                // activity being closed.
                finish();
                myInterstitialAd.showAd();
            }
        }).setNegativeButton("No", null).show();

    }
}
