/*
 * Drives MainActivity under Robolectric. Taps go through the window's decor view so the pads' own
 * touch handling runs, and playback is read from the shadow SoundPool. The back tests depend on
 * the interstitial, whose load is posted to the main looper and lands on its next turn. PADS and
 * SAMPLES are parallel arrays: index n pairs a pad view with the raw sample it must play.
 */
package com.zaldaria.merchantband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] PADS = {R.id.snar1, R.id.snar2, R.id.snar3, R.id.snar4, R.id.snar5,
            R.id.snar6, R.id.snar7, R.id.snar8, R.id.snar9, R.id.snar10, R.id.snar11, R.id.snar12};
    /**
     * The sample order is not name order; it fixes each pad's mapping, so reordering either array
     * breaks the pairing.
     */
    private static final int[] SAMPLES = {R.raw.bd1, R.raw.bd2, R.raw.bd3, R.raw.bd4, R.raw.cd1,
            R.raw.sd3, R.raw.sd4, R.raw.cd2, R.raw.sd5, R.raw.td4, R.raw.td5, R.raw.td6};

    /** A tap as the window delivers it: down, then up, at the middle of the view. */
    private static void tap(MainActivity activity, View pad) {
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        // Window position plus half the size hits the centre, e.g. a 80x60 pad at (40, 100) gets
        // (80, 130).
        float x = at[0] + pad.getWidth() / 2f;
        float y = at[1] + pad.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Dispatching at the decor view exercises hit-testing, so a pad covered by another
            // view would miss the tap.
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void eachPadPlaysItsOwnSampleAtTheMusicVolumeOnceLoaded() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // With the music stream at 6 and a maximum of 15, the expected play volume is 6/15 = 0.4.
        float expected = 6f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        // soundPool is read as a field, so it must stay visible to this package.
        ShadowSoundPool pool = shadowOf(activity.soundPool);

        View first = activity.findViewById(PADS[0]);
        tap(activity, first);
        // Before any load is reported, a tap must neither play nor start an animation.
        assertFalse(pool.wasResourcePlayed(SAMPLES[0]));
        assertNull(first.getAnimation());

        // Only the first sample is reported loaded, yet every pad is then expected to play and
        // animate.
        pool.notifyResourceLoaded(SAMPLES[0], true);
        for (int n = 0; n < PADS.length; n++) {
            View pad = activity.findViewById(PADS[n]);
            tap(activity, pad);
            assertNotNull(pad.getAnimation());
            List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(SAMPLES[n]);
            // A count of one fails if a pad plays twice or if two pads share a sample.
            assertEquals("pad " + (n + 1), 1, played.size());
            assertEquals(expected, played.get(0).leftVolume, 1e-6);
            assertEquals(expected, played.get(0).rightVolume, 1e-6);
        }
    }

    @Test
    public void backBeforeTheInterstitialLoadsLeavesAsUsual() {
        // Not yet visible: the interstitial loads on the main looper's next turn.
        MainActivity activity =
                Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // The activity is marked as not the task root, so back is expected to finish it.
        shadowOf(activity).setIsTaskRoot(false);

        activity.onBackPressed();
        // Back comes before the posted interstitial load has run, so nothing is loaded and the
        // activity must finish at once.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheLoadedInterstitialAndLeavesWhenItCloses() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(activity).setIsTaskRoot(false);
        // Idling runs the posted load, so the interstitial reports loaded; pause and resume
        // follow, and back must still find it.
        ShadowLooper.idleMainLooper();
        controller.pause().resume();

        activity.onBackPressed();
        // show() posts its opened and closed callbacks, so nothing finishes until the looper
        // turns; idling delivers the close, and only then does the activity finish.
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
