/*
 * Checks two room behaviours: the back key is consumed without leaving the app, and Home after a
 * guest game starts no other activity even though the server allows ads.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BackAndAdsTest {

    MainActivity a;

    @Before
    public void setUp() {
        a = Host.room();
    }

    @Test
    public void backKeyIsIgnored() {
        // dispatchKeyEvent returns true for the key down, so the press is consumed, and the
        // activity keeps running in Mode 6.
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        assertEquals(6, a.Mode);
    }

    @Test
    public void homeAfterGuestGameShowsNoAd() {
        assertTrue(GAMES.ShowAdv); // the server allows ads, the stand-in never has one ready
        // Opens the guest panel, not the account one at 535,258; the game runs in Mode 1 and Home
        // returns to Mode 6.
        Host.tap(a, 263, 258);
        Host.frames(a, 8);
        Host.tap(a, 650, 180);
        assertEquals(1, a.Mode);
        Host.frames(a, 1);
        Host.tap(a, 700, 436);
        assertEquals(6, a.Mode);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
