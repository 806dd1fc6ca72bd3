/*
 * Runs the start-up path under Robolectric. The launcher intent must reach BeforeSplash, which
 * shows full screen, then starts Menu and finishes at exactly two seconds. Menu's play button must
 * start MainActivity, and that activity must build from the started intent.
 */
package com.zaldaria.merchantband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as the launcher does and follows it from the splash to the drum pad screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashFullScreenThenMenuAfterTwoSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zaldaria.merchantband");
        // The launcher entry must name the splash; if there is no launch intent, launch is null
        // and the test fails with an exception, not an assertion.
        assertEquals(BeforeSplash.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(BeforeSplash.class, launch)
                .create().start().resume().get();
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Idling the main looper 1999 ms, one short of the delay, proves nothing starts early; the
        // next 1 ms brings the total to exactly 2000 ms.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Menu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must have called finish by the time Menu starts.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuButtonOpensDrumPads() {
        Activity menu = Robolectric.buildActivity(Menu.class).setup().get();

        menu.findViewById(R.id.play).performClick();

        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Setup runs create, start and resume on the started intent; any exception fails the test,
        // which is its only check here.
        Robolectric.buildActivity(MainActivity.class, started).setup();
    }
}
