/*
 * Robolectric test for the splash screen. It puts one saved logo into a fake MediaStore provider,
 * starts the splash, and checks several things in order: the layout's first child shows the app
 * name; the logo appears in LogoStore.savedImages; the AppLovin SDK is initialized with the max
 * mediation provider; and Home starts, with the splash finishing, exactly 3 s after start. reset()
 * clears the static saved list and the SDK singleton, so nothing leaks into other test classes.
 */
package com.melderen.inc.fflogomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;

import data.LogoStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import testing.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void reset() {
        LogoStore.savedImages.clear();
        // Clearing AppLovin's static instance makes the next getInstance build a fresh,
        // uninitialized SDK.
        ReflectionHelpers.setStaticField(AppLovinSdk.class, "instance", null);
    }

    /** Start: splash layout, ad SDK set up, saved logos loaded, Home after 3 s. */
    @Test
    public void start() throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "FF Logo 1.png");
        Uri logo = FakeMediaProvider.register().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());
        // The saved logos arrive from another thread, so this polls up to 200 times, 10 ms apart,
        // idling the main looper each time.
        for (int i = 0; i < 200 && LogoStore.savedImages.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(logo, LogoStore.savedImages.get(0));
        AppLovinSdk sdk = AppLovinSdk.getInstance(splash);
        assertEquals("max", sdk.getMediationProvider());
        assertTrue(sdk.isInitialized());
        // Nothing may start at 2.9 s; the last 100 ms reaches 3 s, when Home must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomePage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
