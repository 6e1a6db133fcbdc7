/*
 * One class implements two unrelated callback interfaces. The colour callback reads the current
 * sticker when OK is pressed and uses only selectedColor.
 */
package sdk;

import android.content.DialogInterface;

import com.applovin.sdk.AppLovinSdk;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import editor.EditorViews;
import picker.ColorPickerClickListener;

/**
 * Action 24: AppLovin's initialisation listener. Action 23: the colour picker's OK callback, which
 * makes the picked colour the stroke colour of the current text sticker.
 */
public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener, ColorPickerClickListener {
    public SdkInitCallback(int action) {
    }

    /** The screens load their own ads, so nothing more is done once the SDK is ready. */
    @Override
    public void onSdkInitialized() {
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        Sticker sticker = EditorViews.getStickerView().currentSticker;
        // With no sticker or a non-text sticker selected, OK changes nothing; instanceof is also
        // false for null.
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).strokePaint.setColor(selectedColor);
            // Redraws so the new stroke colour shows at once.
            EditorViews.getStickerView().invalidate();
        }
    }
}
