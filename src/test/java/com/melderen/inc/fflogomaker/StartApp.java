/*
 * Walks through an app launch in one JUnit method and dumps the result. Each activity is built
 * from the intent that names it, so the test follows whatever classes the manifest and the splash
 * choose rather than fixed ones. Posted and delayed work waits until the test idles the main
 * looper, so the looper is advanced by hand between the steps. print then walks the final window's
 * view tree depth-first, one line per view.
 */
package com.melderen.inc.fflogomaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (run with `mvn test -Dtest=StartApp`): launches the manifest's
 * launcher activity, lets the splash's 3 s pass, follows the started intent and prints the screen
 * it ends on. Surefire's default includes skip it, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next statement would then throw a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs the activity through create, start, postCreate, resume and visible, so its
        // layout is inflated and any delays it posts while starting are queued.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Advances the main looper's clock by 3 s and runs every message due by then; anything the
        // splash posts for later than that stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This takes the intent off the shadow's queue and gives null if the splash started
        // nothing, which would make the next statement throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs what the second screen posted while being set up and is already due, so the printed
        // tree shows its state after those tasks.
        shadowOf(Looper.getMainLooper()).idle();
        // This is true only if the splash called finish() on itself.
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Recursive, with two more spaces of indent per level of depth; children are printed in their
     * index order under their parent.
     */
    private static void print(View view, String indent) {
        String id = "";
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // that are not resource ids, such as generated ones. In that case the catch prints the
            // raw id in hex, so id 1 shows as " #1".
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = " #" + Integer.toHexString(view.getId());
        }
        // Buttons and EditTexts are TextView subclasses, so their text is printed as well.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
