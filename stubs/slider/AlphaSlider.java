// Stand-in for the colour-wheel picker library's alpha slider (not served by any registry).
package slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Sets the picker's alpha; the bar fades the colour in over a checker pattern that shows the transparency. */
public class AlphaSlider extends ColorSlider {
    /** Paints of the checker pattern and of its dark squares. */
    public Paint patternPaint, overlayPaint;
    private int opaque;

    public AlphaSlider(Context context) {
        super(context);
    }

    /** Takes the colour's RGB for the bar and its alpha for the handle. */
    public void setColor(int color) {
        value = Color.alpha(color) / 255f;
        opaque = color | 0xFF000000;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A tile of two light and two dark squares, repeated by patternPaint.
        int cell = Math.max(1, h / 8);
        Bitmap tile = Bitmap.createBitmap(2 * cell, 2 * cell, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(Color.WHITE);
        overlayPaint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, cell, cell, overlayPaint);
        canvas.drawRect(cell, cell, 2 * cell, 2 * cell, overlayPaint);
        patternPaint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar) {
        canvas.drawRect(bar, patternPaint);
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, opaque & 0xFFFFFF, opaque, Shader.TileMode.CLAMP));
        canvas.drawRect(bar, barPaint);
    }

    @Override
    protected void drawHandle(Canvas canvas, float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, patternPaint);
        solidPaint.setColor(Math.round(value * 255) << 24 | opaque & 0xFFFFFF);
        canvas.drawCircle(x, y, radius, solidPaint);
    }

    @Override
    protected void apply(float value) {
        picker.alpha = value;
        picker.colorChanged();
    }
}
