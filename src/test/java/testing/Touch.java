/*
 * Gives tests taps that behave like real touches under Robolectric. layout fixes the whole window
 * at 480 by 800 pixels. tap lays out first, aims at the target's centre in window coordinates, and
 * sends a down and an up through the decor view, so hit testing decides which view gets the touch.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** A 480 x 800 screen, tapped as a person taps it: the touch goes to whatever view is on top there. */
public final class Touch {
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force this size whatever the content asks for. Until a layout pass, views
        // have zero size and position, so tap would hit (0, 0).
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** Taps the centre of target's place on screen. */
    public static void tap(Activity activity, View target) {
        layout(activity);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // For example, a 100 by 40 view at (20, 300) is tapped at x = 70, y = 320.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share downTime and eventTime 0 and meta state 0.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // A view's click is posted after ACTION_UP rather than run inside it. Idling 200 ms of
        // looper time lets that click, and short delays it schedules, finish before tap returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
