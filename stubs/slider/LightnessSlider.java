// Stand-in for the colour-wheel picker library's lightness slider (not served by any registry).
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

/** Sets the picker's lightness (HSV value); the bar runs from black to the colour at full lightness. */
public class LightnessSlider extends ColorSlider {
    private final float[] hsv = new float[3];

    public LightnessSlider(Context context) {
        super(context);
    }

    /** Takes the colour's hue and saturation for the bar and its lightness for the handle. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        value = hsv[2];
        invalidate();
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar) {
        int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1});
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, Color.BLACK, full, Shader.TileMode.CLAMP));
        canvas.drawRect(bar, barPaint);
    }

    @Override
    protected void drawHandle(Canvas canvas, float x, float y, float radius) {
        solidPaint.setColor(Color.HSVToColor(new float[]{hsv[0], hsv[1], value}));
        canvas.drawCircle(x, y, radius, solidPaint);
    }

    @Override
    protected void apply(float value) {
        picker.lightness = value;
        picker.colorChanged();
    }
}
