// Stand-in for the sticker view library's text sticker (com.xiaopo.flying.sticker; not served by any registry).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

/**
 * A one-line text sticker. textPaint measures the text; the text is filled with fillPaint (colour,
 * alpha or texture) over an outline drawn with strokePaint when its width is above 0.
 */
public class TextSticker extends Sticker {
    public String text = "";
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;

    public TextSticker(Context context) {
        textPaint.setTextSize(64);
        fillPaint.setTextSize(64);
        strokePaint.setTextSize(64);
        textPaint.setColor(0xFF000000);
        fillPaint.setColor(0xFF000000);
        strokePaint.setColor(0xFF000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0);
    }

    /** Measures the text with textPaint, which sets the sticker's size. */
    public void prepare() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        width = (int) Math.ceil(textPaint.measureText(text));
        height = (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    /** Paints the text with the image of drawableResId as a repeating texture. */
    public void applyResource(Context ctx, int drawableResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), drawableResId);
        fillPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Measured again so a typeface set after prepare() keeps the frame around the text.
        prepare();
        float baseline = -textPaint.getFontMetrics().ascent;
        if (strokePaint.getStrokeWidth() > 0) {
            canvas.drawText(text, 0, baseline, strokePaint);
        }
        canvas.drawText(text, 0, baseline, fillPaint);
    }
}
