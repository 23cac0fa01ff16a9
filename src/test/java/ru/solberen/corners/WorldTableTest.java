/*
 * Each test starts from Host.room(). The first writes one row into each world table, then opens
 * the earth screen and switches between the two lists; the second stops the server first.
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;
import server.GameServer;

/** Job 12: the earth icon's world top ten, its two lists, and "No Connect" without a server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WorldTableTest {

    private MainActivity a;

    @Before
    public void setUp() {
        a = Host.room();
    }

    @Test
    public void earthShowsPlayersAndAccountsTables() {
        // Zed goes to table 2 and Acc1 to table 3, which is the list shown after the switch at
        // 690,35.
        GAMES.ServerWriteRes("Zed", "Russia", "Kazan", "M", 7, "#", "#");
        GAMES.ServerWriteResAc("Acc1", "Canada", "Ottawa", "W", 3, "#", "#");
        Host.tap(a, 777, 24);
        assertEquals(7, a.Mode);
        Host.frames(a, 2);
        assertEquals(2, GAMES.WTState);
        assertTrue(GAMES.WTGood);
        assertEquals("Zed", GAMES.WTNick[1]);
        // Only one row exists, so slot 2 reads "#".
        assertEquals("#", GAMES.WTNick[2]);

        Host.tap(a, 690, 35);
        assertEquals(3, GAMES.ShowWindows);
        Host.frames(a, 2);
        assertEquals("Acc1", GAMES.WTNick[1]);
        assertEquals("Ottawa", GAMES.WTCity[1]);
        Host.tap(a, 640, 35);
        assertEquals(2, GAMES.ShowWindows);
        Host.tap(a, 400, 300);
        assertEquals(6, a.Mode);
    }

    @Test
    public void noServerGivesNoConnectAndTheAppGoesOn() {
        GameServer.stop();
        Host.tap(a, 777, 24);
        Host.frames(a, 2);
        assertEquals(7, a.Mode);
        assertFalse(GAMES.WTGood);
        Host.tap(a, 400, 300);
        assertEquals(6, a.Mode);
        // Later frames keep Mode at 6, so the failed read does not reopen the table.
        Host.frames(a, 2);
        assertEquals(6, a.Mode);
    }
}
