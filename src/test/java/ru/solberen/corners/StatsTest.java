/*
 * Opens the statistics screen and checks the server's counts for this launch. It then taps Like
 * twice to show that only one like is sent and that it is kept in preferences. With the server
 * stopped, the screen still opens, but the read fails.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StatsTest {

    @Test
    public void statsShowServerFiguresAndLikeSendsOnce() {
        MainActivity a = Host.room();
        Host.tap(a, 697, 24);
        assertEquals(10, a.Mode);
        Host.frames(a, 2);
        assertTrue(GAMES.WTGood);
        assertEquals(1, GAMES.Stat1); // this launch
        assertEquals(1, GAMES.Stat2); // first run
        assertEquals(0, GAMES.Stat3);
        Host.tap(a, 400, 447);
        // The second tap sends nothing, as Stat3 counting a single like shows.
        Host.tap(a, 400, 447);
        Host.frames(a, 1);
        assertEquals(1, GAMES.Stat3);
        assertEquals("Newbie", GAMES.Stat4);
        assertTrue(a.myview2.OWasLike);
        assertEquals("1", a.getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("OWasLike", ""));
        Host.tap(a, 400, 200);
        assertEquals(6, a.Mode);

        GameServer.stop();
        Host.tap(a, 697, 24);
        Host.frames(a, 2);
        assertEquals(10, a.Mode);
        assertFalse(GAMES.WTGood);
    }
}
