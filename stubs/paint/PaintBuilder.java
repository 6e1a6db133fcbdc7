// Stand-in for the colour-wheel picker library's paint builder (not served by any registry).
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Sets up an anti-aliased Paint; callers take the result from {@link #paint}. */
public class PaintBuilder {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setPorterDuffMode(PorterDuff.Mode mode) {
        paint.setXfermode(new PorterDuffXfermode(mode));
    }
}
