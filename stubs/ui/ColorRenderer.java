// Stand-in for the colour-wheel picker library's wheel renderer (not served by any registry).
package ui;

import android.graphics.Canvas;
import android.graphics.Color;

import colorpicker.ColorPickerView;

/** Draws the wheel as rings of dots: the hue runs round each ring, the saturation grows outwards. */
public class ColorRenderer {
    /** Flower wheel: the dots grow towards the rim; otherwise all dots have one size. */
    private final boolean flower;

    public ColorRenderer(boolean flower) {
        this.flower = flower;
    }

    /** Draws view.density rings, the outermost at radius, in the view's lightness and alpha. */
    public void draw(Canvas canvas, ColorPickerView view, float cx, float cy, float radius) {
        int rings = view.density;
        float spacing = radius / (rings - 1);
        float[] hsv = {0, 0, view.lightness};
        int alpha = Math.round(view.alpha * 255);
        for (int i = 0; i < rings; i++) {
            float p = i / (float) (rings - 1);
            float r = p * radius;
            float size = spacing * (flower ? 0.2f + 0.3f * p : 0.4f);
            // As many dots as fit round the ring a spacing apart; one at the centre.
            int count = i == 0 ? 1 : (int) (2 * Math.PI * r / spacing);
            hsv[1] = p;
            for (int j = 0; j < count; j++) {
                double angle = 2 * Math.PI * j / count;
                hsv[0] = (float) Math.toDegrees(angle);
                view.basePaint.setColor(Color.HSVToColor(alpha, hsv));
                canvas.drawCircle(cx + (float) (Math.cos(angle) * r), cy + (float) (Math.sin(angle) * r),
                        size, view.basePaint);
            }
        }
    }
}
