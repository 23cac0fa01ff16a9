/*
 * On a 480 by 320 screen, a tap on Full Version leaves Mode at 0, and the OK tap ends the app with
 * myview2.Geld as its exit status.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SmallScreenTest {

    @Test
    public void smallScreenShowsErrorAndOkEndsTheApp() {
        MainActivity a = Host.started();
        Host.tap(a, 240, 96); // Full Version
        Host.frames(a, 1);
        assertEquals(0, a.Mode);
        assertEquals(a.myview2.Geld, Host.exitStatus(() -> Host.tap(a, 240, 138)));
    }
}
