/*
 * Plays rated account games through the UI and checks both the local record in BOARD0.AcGame and
 * what the server stores. A game left at once with Home counts as lost. After ten such games the
 * series total of -10 enters accounts world table 3 at place 1 and pays Bonus1 DiDs.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountGameTest extends AccountSteps {

    @Test
    public void ratedGamesAreSavedAndASeriesOfTenEntersTheAccountsTable() {
        accountGamesOn("Rated1");
        assertEquals(3, GAMES.AcOpen);
        // The third slot button on the open panel, the same point play(3) taps in the champions
        // test.
        Host.tap(a, 650, 215);
        assertEquals(1, a.Mode);
        assertTrue(GAMES.AcGameOn);
        assertEquals(0, BOARD0.AcGame.Kon);
        GAMES.UsersReadTop10(GAMES.AcGameID);
        assertEquals("Rated1", GAMES.AcTop10[1].Nick);
        assertEquals(-1 + 0.001, GAMES.AcTop10[1].Rating, 1e-9); // saved as lost in advance
        Host.frames(a, 1);
        Host.tap(a, 700, 436);
        assertEquals(6, a.Mode);
        assertFalse(GAMES.AcGameOn);
        // Leaving by Home closes the game as one game of the series: KonL 1, ScoL -1.
        assertEquals(1, BOARD0.AcGame.KonL);
        assertEquals(-1, BOARD0.AcGame.ScoL);
        for (int n = 2; n <= 10; n++) {
            Host.tap(a, 650, 215);
            Host.frames(a, 1);
            Host.tap(a, 700, 436);
        }
        assertEquals(10, BOARD0.AcGame.Kon);
        assertEquals(10, BOARD0.AcGame.Won);
        assertEquals(0, BOARD0.AcGame.Best); // -10 does not beat it
        GAMES.ServerReadTop10(3);
        assertEquals("Rated1", GAMES.WTNick[1]);
        assertEquals("-10", GAMES.WTScore[1]);
        assertEquals(a.getString(R.string.L_PlWT_0) + " 1", a.myview2.PlaceWT);
        // Place 1 in the accounts table pays Bonus1 into R04, and the server balance read back
        // into ResultPOST matches it.
        assertEquals(BOARD0.Bonus1, GAMES.AcUser.R04);
        GAMES.UsersReadDiDs();
        assertEquals("" + BOARD0.Bonus1, GAMES.ResultPOST);

        Host.tap(a, 657, 24); // the record and the top ten on the account pages
        panel();
        click(R.id.buttonA2);
        Host.frames(a, 1);
        // buttonA2 opens page 22 and one forward tap reaches page 23, which reads the top ten
        // again after the whole series.
        Host.tap(a, 747, 35);
        Host.frames(a, 1);
        assertEquals(23, a.Mode);
        assertEquals("Rated1", GAMES.AcTop10[1].Nick);
        assertEquals(-1 + 0.01, GAMES.AcTop10[1].Rating, 1e-9);
    }
}
