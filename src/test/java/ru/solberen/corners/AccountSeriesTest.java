/*
 * Wins ten rated games in a row by rewriting the board before Home, then checks how the series
 * closes. The series counters are zeroed, the totals keep all ten games, and the series score
 * becomes Best, also on the server. Afterwards a slot on the panel must still open its own game.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.BOARD0;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountSeriesTest extends AccountSteps {

    /** A rated game that the player has won: his pieces fill the far corner, then Home. */
    private void win() {
        Host.tap(a, 650, 215);
        byte[][] board = a.myview2.A;
        for (int i = 3; i <= 10; i++) {
            // Rows and columns 3..10 are the 8×8 playing area. The 3×3 block 3..5 × 3..5 gets
            // value 2 and every other square is emptied.
            for (int j = 3; j <= 10; j++) board[i][j] = (byte) (i <= 5 & j <= 5 ? 2 : 0);
        }
        Host.frames(a, 1);
        Host.tap(a, 700, 436);
    }

    @Test
    public void seriesOfTenResetsItsCountersKeepsTheBestTotalAndLeavesSlotsPlayable() {
        accountGamesOn("Series1");
        for (int n = 1; n <= 9; n++) win();
        BOARD0.TDiDGame g = BOARD0.AcGame;
        assertEquals(9, g.KonL);
        assertEquals(9, g.WinL);
        assertEquals(9, g.ScoL);
        assertEquals(0, g.Best);
        win();
        assertEquals(10, g.Kon);
        assertEquals(10, g.Win);
        assertEquals(10, g.Sco);
        assertEquals("0 0 0 0 0", g.KonL + " " + g.WinL + " " + g.WonL + " " + g.NihL + " " + g.ScoL);
        assertEquals(10, g.Best); // the series total beats the best so far
        BOARD0.UsersReadGameBOARD("Series1", "secret1", "boaco");
        assertEquals(10, BOARD0.AcGame.Best);
        assertEquals(0, BOARD0.AcGame.KonL);

        // After the series, a Newbie slot's profile form still leads into that slot's game.
        Host.tap(a, 535, 258);
        Host.frames(a, 8);
        Host.tap(a, 650, 179);
        click(R.id.button1);
        type(R.id.EditText01, "Olga");
        click(R.id.button1);
        Host.frames(a, 1);
        assertEquals(1, a.Mode);
        assertEquals("Olga", a.myview2.Players[2][1]);
    }
}
