// Stand-in for the colour-wheel picker library's wheel drawer (not served by any registry).
package colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Lays out a ColorPickerView's wheel, draws it with the view's renderer and marks the selected colour. */
public class ColorPickerDrawer {
    private final ColorPickerView view;

    public ColorPickerDrawer(ColorPickerView view) {
        this.view = view;
    }

    /** Distance from the centre to the outermost ring (saturation 1), leaving room for its dots. */
    private float radius() {
        float half = Math.min(view.getWidth(), view.getHeight()) / 2f;
        return half - half / view.density;
    }

    void draw(Canvas canvas) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        float radius = radius();
        view.renderer.draw(canvas, view, cx, cy, radius);
        double angle = Math.toRadians(view.hue);
        float x = cx + (float) (Math.cos(angle) * view.saturation * radius);
        float y = cy + (float) (Math.sin(angle) * view.saturation * radius);
        float size = radius / (view.density - 1) / 2;
        view.fillPaint.setColor(view.getSelectedColor());
        canvas.drawCircle(x, y, size, view.fillPaint);
        if (view.showBorder) {
            // Black on light colours, white on dark ones.
            view.strokePaint.setStyle(Paint.Style.STROKE);
            view.strokePaint.setStrokeWidth(size / 4);
            view.strokePaint.setColor(view.lightness > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(x, y, size, view.strokePaint);
        }
    }

    /** Sets the view's hue from the angle of (x, y) round the centre and its saturation from the distance. */
    void pick(float x, float y) {
        float dx = x - view.getWidth() / 2f;
        float dy = y - view.getHeight() / 2f;
        view.hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        view.saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
    }
}
