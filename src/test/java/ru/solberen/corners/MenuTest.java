/*
 * Checks the first screen's two buttons and the rain music. start() stores Opt2 before launch and
 * taps the button at height y: 144 for the full room, 336 for the slow one. The full room loads
 * its window bitmaps and advances the window and fire frames on every drawn frame. The slow room
 * never loads BMWindow2. Music plays unless Opt2 is "0".
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Job 2: Full or Slow Version opens the animated room; the rain music follows Opt[2]. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

    private MainActivity start(String opt2, float y) {
        if (opt2 != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
                    .edit().putString("Opt2", opt2).commit();
        }
        MainActivity a = Host.started();
        Host.tap(a, 400, y);
        return a;
    }

    private static boolean playing(MainActivity a) {
        // mediaPlayer is private, so it is read by reflection.
        return ((MediaPlayer) ReflectionHelpers.getField(a, "mediaPlayer")).isPlaying();
    }

    @Test
    public void fullVersionAnimatesRoomAndPlaysMusic() {
        MainActivity a = start(null, 144);
        assertEquals(6, a.Mode);
        assertFalse(a.myview2.Slow);
        Host.frames(a, 2);
        assertNotNull(a.myview2.BMWindow3);
        int window = a.myview2.NWindow, kamin = a.myview2.NKamin;
        Host.frames(a, 1);
        // NWindow cycles 1..3 and NKamin 1..4, one step per frame: 3 becomes 1, 4 becomes 1.
        assertEquals(window % 3 + 1, a.myview2.NWindow);
        assertEquals(kamin % 4 + 1, a.myview2.NKamin);
        assertTrue(playing(a));
    }

    @Test
    public void slowVersionWithMusicOff() {
        MainActivity a = start("0", 336);
        assertEquals(6, a.Mode);
        assertTrue(a.myview2.Slow);
        // Three more frames change neither the mode nor the loaded bitmaps.
        Host.frames(a, 3);
        assertEquals(6, a.Mode);
        assertNull(a.myview2.BMWindow2);
        assertFalse(playing(a));
    }
}
