/*
 * Acts on whichever text sticker the shared sticker view has selected, looked up again on every
 * event through currentText, so nothing about the selection is held between taps. Clicks add text
 * through a dialog, toggle the settings panel, load the font grid and flip bold or italic; seek
 * bars rotate the whole canvas, resize or space the text, or move its shadow. Colour and shadow
 * values live in this helper's fields, so the colour listener classes write them and then call
 * applyGradient or applyShadow to push them onto the sticker's fill paint. Every change ends with
 * an invalidate of the sticker view so the canvas redraws.
 */
package textlayout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BgsAdapter;

import com.melderen.fflogomaker.activities.CreateActivity;
import com.melderen.inc.fflogomaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import data.LogoStore;

import kotlin.collections.ArraysKt;

/**
 * The text tab: its buttons, bars and the text colours, acting on the current text sticker.
 */
public final class TextLayoutHelper implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Blur radius of the text shadow; only its offsets and colour change at run time.
     */
    private static final float SHADOW_RADIUS = 4f;

    public final Context context;
    public final Activity activity;
    public SeekBar textSizeSeek, rotationXSeek, rotationYSeek, spaceSeek;
    public SeekBar text_shadowx, shadowXSeek, shadowYSeek, shadowMySeek;
    public ColorSeekBar color, text_color_seek1, text_color_seek2, text_shadow_color_seek;
    public RecyclerView textrecycler;
    public TextView addTextView, textSettingView, fontsView;
    public ImageView boldView, italicView;
    /**
     * Kept here rather than read back from the paint, so a gradient or shadow can be rebuilt whole
     * after any one of its inputs changes; all start black.
     */
    public int textColor1 = Color.BLACK, textColor2 = Color.BLACK, shadowColor = Color.BLACK;
    /**
     * Shadow offsets in pixels, taken straight from bar progress.
     */
    public float shadowDx, shadowDy;

    public TextLayoutHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** The current sticker when it is a text sticker, else null. */
    public static TextSticker currentText() {
        // Null both when nothing is selected and when the selection is an image sticker, so
        // callers need only one null check.
        StickerView stickerView = CreateActivity.ViewRegistry.getStickerView();
        return stickerView.currentSticker instanceof TextSticker
                ? (TextSticker) stickerView.currentSticker : null;
    }

    /** Fills the current text with a left-to-right gradient of the two text colours. */
    public void applyGradient() {
        TextSticker sticker = currentText();
        if (sticker != null) {
            // The gradient spans the measured text width from x 0: for text measuring 200 px,
            // textColor1 sits at 0 and textColor2 at 200, and CLAMP holds the end colours beyond
            // that.
            float width = sticker.textPaint.measureText(sticker.text);
            sticker.fillPaint.setShader(
                    new LinearGradient(0, 0, width, 0, textColor1, textColor2, Shader.TileMode.CLAMP));
            CreateActivity.ViewRegistry.getStickerView().invalidate();
        }
    }

    /** Gives the current text a shadow with the kept offsets and colour. */
    public void applyShadow() {
        TextSticker sticker = currentText();
        if (sticker != null) {
            // Only the fill paint gets the shadow layer; dx and dy are both reapplied from the
            // fields, so moving one bar keeps the other's offset.
            sticker.fillPaint.setShadowLayer(SHADOW_RADIUS, shadowDx, shadowDy, shadowColor);
            CreateActivity.ViewRegistry.getStickerView().invalidate();
        }
    }

    @Override
    public void onClick(View view) {
        StickerView stickerView = CreateActivity.ViewRegistry.getStickerView();
        // Looked up before the branches, so bold and italic act only when a text sticker is
        // selected, while the other buttons work without one.
        TextSticker sticker = currentText();
        if (view == addTextView) {
            EditText input = new EditText(context);
            new AlertDialog.Builder(context).setTitle("Add Text").setView(input)
                    .setPositiveButton("OK", (dialog, which) -> {
                        // Empty input adds no sticker.
                        if (input.length() > 0) {
                            TextSticker added = new TextSticker(context);
                            // The text is set before prepare so it works on the final string, and
                            // the sticker is added only after that.
                            added.text = input.getText().toString();
                            added.prepare();
                            stickerView.addSticker(added);
                        }
                    })
                    .setNegativeButton("Cancel", null).show();
        } else if (view == textSettingView) {
            View panel = activity.findViewById(R.id.textSettingLayout);
            // Each tap flips the settings panel between shown and gone.
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view == fontsView) {
            textrecycler.setAdapter(new BgsAdapter(context, ArraysKt.toList(LogoStore.SYMBOL_LOGOS)) {
                @Override
                protected void onPick(int position) {
                    // The tapped position indexes fontFiles while the grid lists SYMBOL_LOGOS, so
                    // each tile's font depends on the two arrays keeping matching order; the file
                    // is loaded from the fonts folder of the app's assets.
                    String font = "fonts/" + new LogoStore().fontFiles[position];
                    setTypeface(Typeface.createFromAsset(context.getAssets(), font));
                }
            });
        } else if (view == boldView && sticker != null) {
            setTypeface(toggleStyle(sticker.fillPaint, Typeface.BOLD));
        } else if (view == italicView && sticker != null) {
            setTypeface(toggleStyle(sticker.fillPaint, Typeface.ITALIC));
        } else if (view == CreateActivity.ViewRegistry.getCanvasLayout()) {
            // A tap on the canvas layout flips the sticker view's toggled flag and redraws.
            stickerView.toggled = !stickerView.toggled;
            stickerView.invalidate();
        }
    }

    /**
     * XORs one style bit into the fill paint's current style, so a second tap undoes the first:
     * from NORMAL (0), bold gives 0^1 = 1 BOLD, italic then gives 1^2 = 3 BOLD_ITALIC, and bold
     * again gives 3^1 = 2 ITALIC. A paint with no typeface counts as the default.
     */
    private static Typeface toggleStyle(Paint paint, int style) {
        Typeface current = paint.getTypeface() != null ? paint.getTypeface() : Typeface.DEFAULT;
        return Typeface.create(current, current.getStyle() ^ style);
    }

    /**
     * Puts one typeface on the text, fill and stroke paints so all three draw the same glyphs,
     * then calls prepare again because the glyph shapes changed.
     */
    private void setTypeface(Typeface typeface) {
        TextSticker sticker = currentText();
        if (sticker != null) {
            sticker.textPaint.setTypeface(typeface);
            sticker.fillPaint.setTypeface(typeface);
            sticker.strokePaint.setTypeface(typeface);
            sticker.prepare();
            CreateActivity.ViewRegistry.getStickerView().invalidate();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        StickerView stickerView = CreateActivity.ViewRegistry.getStickerView();
        TextSticker sticker = currentText();
        if (bar == rotationXSeek) {
            // Rotation goes on the whole sticker view, not the sticker, so it applies even with no
            // text selected; progress is used directly as degrees.
            stickerView.setRotationX(progress);
        } else if (bar == rotationYSeek) {
            stickerView.setRotationY(progress);
        } else if (bar == shadowXSeek || bar == text_shadowx) {
            // Two bars feed each offset; the value is kept even with no text selected, when
            // applyShadow does nothing, so it applies on the next shadow change.
            shadowDx = progress;
            applyShadow();
        } else if (bar == shadowYSeek || bar == shadowMySeek) {
            shadowDy = progress;
            applyShadow();
        } else if (sticker != null) {
            // Size and spacing go on all three paints so text, fill and stroke stay aligned; any
            // other bar reaching this branch only re-prepares and redraws.
            for (Paint paint : new Paint[]{sticker.textPaint, sticker.fillPaint, sticker.strokePaint}) {
                if (bar == textSizeSeek) {
                    paint.setTextSize(progress);
                } else if (bar == spaceSeek) {
                    // Progress is in hundredths of an em: 50 gives 0.5.
                    paint.setLetterSpacing(progress / 100f);
                }
            }
            sticker.prepare();
            stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
