/*
 * selectTab only changes the selected state of the screen's tab buttons. bindSettings records the
 * tab and installs this object as the gear's click listener and the opacity bar's listener. The
 * gear and bar then act on whichever tab was bound last, so bgsSettingsView and bgsOpacitySeek
 * must be set before bindSettings runs.
 */
package settings;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.melderen.fflogomaker.activities.CreateActivity;
import com.melderen.inc.fflogomaker.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * The tab marks and the shared settings gear and opacity bar of the create screen. Tab 1 is the
 * background, 2 the logo/shape stickers, 3 the text stickers.
 */
public final class SettingsView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    // Tabs 1 and 2 share the opacity bar in bgssettinglayout.
    private static final int[] SETTING_LAYOUTS =
            {R.id.bgssettinglayout, R.id.bgssettinglayout, R.id.textSettingLayout};

    public final Activity activity;
    public final CreateActivity screen;
    public ImageView bgsSettingsView;
    public SeekBar bgsOpacitySeek;
    /**
     * Starts at 0, so bindSettings must run before a gear click; tab 0 would index SETTING_LAYOUTS
     * at -1.
     */
    private int tab;

    public SettingsView(Activity activity, CreateActivity screen) {
        this.activity = activity;
        this.screen = screen;
    }

    /** Marks the tab button of the given tab and unmarks the others. */
    public void selectTab(int tab) {
        // Each button gets an explicit true or false, so exactly one is marked for tabs 1 to 3 and
        // none for any other value.
        screen.bgs.setSelected(tab == 1);
        screen.logo.setSelected(tab == 2);
        screen.text.setSelected(tab == 3);
    }

    /** Points the gear and the opacity bar at the given tab. */
    public void bindSettings(int tab) {
        this.tab = tab;
        bgsSettingsView.setOnClickListener(this);
        bgsOpacitySeek.setOnSeekBarChangeListener(this);
    }

    /** The gear shows or hides the tab's settings panel. */
    @Override
    public void onClick(View view) {
        // Tab 1 maps to index 0, and tabs 1 and 2 open the same panel.
        View panel = activity.findViewById(SETTING_LAYOUTS[tab - 1]);
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The bar sets the alpha of the tab's target: the background, or the current sticker. */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Multiplying before dividing keeps precision: with max 100, progress 50 gives 12750 / 100
        // = 127 on the 0 to 255 scale.
        int alpha = progress * 255 / bar.getMax();
        StickerView stickerView = CreateActivity.ViewRegistry.getStickerView();
        if (tab == 1) {
            CreateActivity.ViewRegistry.getImageViewBg().setImageAlpha(alpha);
        } else if (tab == 2 && stickerView.currentSticker instanceof DrawableSticker) {
            ((DrawableSticker) stickerView.currentSticker).drawable.setAlpha(alpha);
        } else if (tab == 3 && stickerView.currentSticker instanceof TextSticker) {
            TextSticker sticker = (TextSticker) stickerView.currentSticker;
            // The text, fill and stroke paints all get the alpha so the whole sticker fades
            // together.
            sticker.textPaint.setAlpha(alpha);
            sticker.fillPaint.setAlpha(alpha);
            sticker.strokePaint.setAlpha(alpha);
        }
        // The sticker view is redrawn on every change, whichever branch ran.
        stickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
