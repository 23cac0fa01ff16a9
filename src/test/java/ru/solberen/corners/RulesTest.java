/*
 * Checks the rules the screens rely on. CheckSA and GoodSymbol test field input, and the profile
 * form cleans names. CheckEnd detects full corners, Look gives a score, and SetStatus and HodCo
 * pick movable pieces and moves. Touch handling covers steps, jump chains and Metka. Board tests
 * write the 13×13 array A directly, with 9 on the border outside rows and columns 3..10. Touch
 * tests start a game and tap cells, drawing frames until an animation ends.
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the jobs rest on: field checks, the profile form, the board's rules and scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RulesTest {

    MainActivity a;
    MainActivity.GraphicsView v;

    @Before
    public void setUp() {
        a = Host.room();
        v = a.myview2;
    }

    /**
     * A string of len 'a's: the zero chars of a new array are replaced, so n(3) is "aaa".
     */
    static String n(int len) {
        return new String(new char[len]).replace('\0', 'a');
    }

    @Test
    public void checkSA() {
        // 1 nick, 2 city, 3 password, 4 e-mail, 5 country: 3 fits, 2 Cyrillic fits, 1 refused
        assertEquals(3, a.CheckSA("Ivan_1", 1));
        assertEquals(3, a.CheckSA("Moscow", 2));
        assertEquals(3, a.CheckSA("pa55", 3));
        assertEquals(3, a.CheckSA("iv.an@mail.ru", 4));
        assertEquals(3, a.CheckSA("Russia", 5));
        for (int k = 1; k <= 5; k++) {
            assertEquals(1, a.CheckSA("", k));
            assertEquals(1, a.CheckSA("a", k));
            assertEquals(1, a.CheckSA("ab cd", k));
        }
        // Three characters are too short for a password, while four ("pa55") fit.
        assertEquals(1, a.CheckSA("abc", 3));
        // Longest fitting length per kind, index 0 unused. Exactly the maximum fits and one more
        // is refused. The e-mail is "a@" plus 38 letters, 40 in all.
        int[] max = {0, 20, 30, 20, 40, 30};
        for (int k = 1; k <= 5; k++) {
            String s = k == 4 ? "a@" + n(max[k] - 2) : n(max[k]);
            assertEquals(3, a.CheckSA(s, k));
            assertEquals(1, a.CheckSA(s + "a", k));
        }
        // Cyrillic gives 2 in city and country; in nick, password and e-mail it is refused.
        assertEquals(2, a.CheckSA("Москва", 2));
        assertEquals(2, a.CheckSA("Россия-2", 5));
        assertEquals(1, a.CheckSA("Мос ква", 2));
        assertEquals(1, a.CheckSA("Иван", 1));
        assertEquals(1, a.CheckSA("пароль", 3));
        assertEquals(1, a.CheckSA("иван@mail.ru", 4));
        // An e-mail needs '@' with at least one character on each side.
        assertEquals(3, a.CheckSA("a@b", 4));
        assertEquals(1, a.CheckSA("@ab", 4));
        assertEquals(1, a.CheckSA("ab@", 4));
        assertEquals(1, a.CheckSA("abc", 4));
    }

    @Test
    public void goodSymbols() {
        // GoodSymbol accepts one Latin, Cyrillic (ё included) or digit character, or one of the
        // listed marks. It refuses other characters, more than one character, and the empty
        // string.
        for (String s : new String[] {"a", "Z", "Ж", "ё", "7", "_", "@", "!"}) {
            assertTrue(s, a.GoodSymbol(s));
        }
        for (String s : new String[] {" ", "#", "ß", "ab", ""}) {
            assertFalse(s, a.GoodSymbol(s));
        }
        // GoodSymbol2 gives 1 for Latin, 2 for Cyrillic, 3 for a digit or '-', and 0 for anything
        // else or more than one character.
        assertEquals(1, a.GoodSymbol2("q"));
        assertEquals(2, a.GoodSymbol2("Я"));
        assertEquals(3, a.GoodSymbol2("0"));
        assertEquals(3, a.GoodSymbol2("-"));
        assertEquals(0, a.GoodSymbol2("*"));
        assertEquals(0, a.GoodSymbol2("aa"));
    }

    // fills the profile form of slot 1 (its panel open) as a user does and closes it
    private void profile(String name, String country, String city) {
        // 650,143 opens the form, Mode 4. The first button1 press shows the fields and the second
        // submits them.
        Host.tap(a, 650, 143);
        assertEquals(4, a.Mode);
        a.findViewById(R.id.button1).performClick();
        ((EditText) a.findViewById(R.id.EditText01)).setText(name);
        ((EditText) a.findViewById(R.id.EditText02)).setText(country);
        ((EditText) a.findViewById(R.id.EditText03)).setText(city);
        a.findViewById(R.id.button1).performClick();
        assertSame(v, Host.screen(a));
    }

    @Test
    public void profileForm() {
        Host.tap(a, 535, 258);
        Host.frames(a, 8);
        profile("Iv an#", "Рос сия", "Saint-Peter");
        // Space and '#' become '_'. Cyrillic in the country is kept, as is '-' in the city.
        assertEquals("Iv_an_", a.NewName);
        assertEquals("Рос_сия", a.NewCountry);
        assertEquals("Saint-Peter", a.NewCity);
        // One frame after the form closes, the game is running, Mode 1.
        Host.frames(a, 1);
        assertEquals(1, a.Mode);
        assertEquals("Iv_an_", v.Players[1][1]);
        Host.tap(a, 700, 436); // home: the demo slot is a newbie again, its panel open
        Host.frames(a, 2);
        // A one-letter name or city and an empty country fall back to NAME0, COUNTRY0 and CITY0.
        profile("A", "", "X");
        assertEquals(a.NAME0, a.NewName);
        assertEquals(a.COUNTRY0, a.NewCountry);
        assertEquals(a.CITY0, a.NewCity);
    }

    private void empty() {
        for (int i = 0; i <= 12; i++) {
            for (int j = 0; j <= 12; j++) {
                // The border is rows and columns 0..2 and 11..12; rows and columns 3..10 form the
                // empty 8×8 board.
                v.A[i][j] = (byte) (i < 3 | i > 10 | j < 3 | j > 10 ? 9 : 0);
            }
        }
    }

    private void fill(int from, int to, int who) {
        for (int i = from; i <= to; i++) {
            for (int j = from; j <= to; j++) {
                v.A[i][j] = (byte) who;
            }
        }
    }

    private void corner(int from, int who) {
        // Fills the 3×3 square from..from+2 in both directions: 3 is the top-left corner and 8 the
        // bottom-right one.
        fill(from, from + 2, who);
    }

    @Test
    public void checkEnd() {
        empty();
        assertEquals(0, v.CheckEnd());
        corner(3, 2);
        // A full 3..5 corner of 2 gives 2. Adding a full 8..10 corner of 1 gives 3, and 1 alone
        // gives 1.
        assertEquals(2, v.CheckEnd());
        corner(8, 1);
        assertEquals(3, v.CheckEnd());
        corner(3, 0);
        assertEquals(1, v.CheckEnd());
        v.A[10][10] = 0;
        // One empty square in the corner makes it incomplete again.
        assertEquals(0, v.CheckEnd());
    }

    @Test
    public void look() {
        empty();
        v.A[3][3] = 1;
        v.A[7][10] = 1;
        v.A[5][5] = 2;
        // √98 is √(7²+7²), the offsets from 3,3 to 10,10, and 3 is the gap from 7,10 to 10,10.
        assertEquals(-(Math.sqrt(98) + 3), v.Look(v.A), 1e-9);
        corner(8, 1);
        // With the 8..10 corner full of 1, the score is exactly 0, even though 3,3 and 7,10 still
        // hold 1.
        assertEquals(0.0, v.Look(v.A), 0);
    }

    private void hodCo(int fi, int fj, int ti, int tj) {
        // Every square is allowed, side 1 moves, and SetStatus(1) supplies its movable pieces. The
        // chosen move is read from FrI, FrJ, ToI and ToJ.
        boolean[][] c = new boolean[13][13];
        for (boolean[] row : c) {
            java.util.Arrays.fill(row, true);
        }
        v.HodCo(v.A, v.SetStatus(1, v.A), c, false, 1, true);
        assertEquals(fi + "," + fj + "," + ti + "," + tj, v.FrI + "," + v.FrJ + "," + v.ToI + "," + v.ToJ);
    }

    @Test
    public void hodCo() {
        // boxed in by the other side with one free square two away: that jump is the only move
        for (int di = -1; di <= 1; di++) {
            for (int dj = -1; dj <= 1; dj++) {
                if (di != 0 | dj != 0) {
                    empty();
                    // A 5×5 block of 2 over 4..8 surrounds the 1 at 6,6. Opening the square two
                    // away in one direction (di −1, dj 1 opens 4,8) leaves that jump as the only
                    // move.
                    fill(4, 8, 2);
                    v.A[6][6] = 1;
                    v.A[6 + 2 * di][6 + 2 * dj] = 0;
                    hodCo(6, 6, 6 + 2 * di, 6 + 2 * dj);
                }
            }
        }
        empty();
        corner(8, 1);
        v.A[8][8] = 0;
        v.A[6][8] = 1;
        v.A[7][8] = 2;
        // The 1 at 6,8 jumps over the 2 at 7,8 into the empty 8,8 and completes the corner.
        hodCo(6, 8, 8, 8); // the jump that fills the corner
    }

    private int marked(int who) {
        boolean[][] t = v.SetStatus(who, v.A);
        int n = 0;
        for (int i = 0; i <= 12; i++) {
            for (int j = 0; j <= 12; j++) {
                n += t[i][j] ? 1 : 0;
                // SetStatus only ever marks squares that hold the side asked about.
                assertTrue(!t[i][j] | v.A[i][j] == who);
            }
        }
        return n;
    }

    @Test
    public void setStatus() {
        for (int di = -1; di <= 1; di++) {
            for (int dj = -1; dj <= 1; dj++) {
                if (di != 0 | dj != 0) {
                    empty();
                    fill(4, 8, 1);
                    v.A[6][6] = 2;
                    // Each of the 8 directions is tried: first boxed in, then a free neighbour,
                    // then a neighbour blocked with the square beyond it free.
                    assertEquals(0, marked(2)); // boxed in
                    v.A[6 + di][6 + dj] = 0;
                    assertEquals(1, marked(2)); // a step
                    v.A[6 + di][6 + dj] = 1;
                    v.A[6 + 2 * di][6 + 2 * dj] = 0;
                    assertEquals(1, marked(2)); // a jump
                }
            }
        }
    }

    private void cell(int i, int j) {
        // cell(8,8) taps 467,307, the same mapping as GuestGameTest.
        Host.tap(a, 232 + 47 * (j - 3), 72 + 47 * (i - 3));
    }

    private void until(BooleanSupplier done) {
        // Draws up to 300 frames until the condition holds, then asserts, so an animation that
        // never ends fails the test.
        for (int k = 0; k < 300 && !done.getAsBoolean(); k++) {
            Host.frames(a, 1);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void touchRules() {
        // Same start as GuestGameTest: the panel at 263,258, then its entry at 650,180.
        Host.tap(a, 263, 258);
        Host.frames(a, 8);
        Host.tap(a, 650, 180);
        Host.frames(a, 1);
        assertEquals(1, a.Mode);
        // at the start every piece but the one in the far corner can move
        assertEquals(8, marked(1));
        assertEquals(8, marked(2));
        assertFalse(v.SetStatus(2, v.A)[10][10]);
        cell(8, 8);
        // Picking a piece sets Metka to 1. Tapping the same piece again puts it back to 0.
        assertEquals(1, v.Metka);
        cell(6, 8); // two cells away over an empty cell: refused
        assertEquals(1, v.Metka);
        cell(8, 8); // put back
        assertEquals(0, v.Metka);
        assertEquals(2, v.A[8][8]);
        cell(9, 8);
        cell(7, 8); // jump over (8,8)
        // A jump sets Metka to 2 and RubNow while it runs, then returns to 1 so the chain can
        // continue from FromI.
        assertEquals(2, v.Metka);
        assertTrue(v.RubNow);
        until(() -> v.Metka == 1);
        cell(6, 8); // no step in a chain
        assertEquals(1, v.Metka);
        assertEquals(7, v.FromI);
        cell(9, 8); // a further jump
        assertEquals(2, v.Metka);
        until(() -> v.Metka == 1);
        // Tapping the jumping piece ends the chain: Metka 0, and Hod passes to 1.
        cell(9, 8); // the piece itself ends the chain
        assertEquals(0, v.Metka);
        assertEquals(1, v.Hod);
        assertEquals(2, v.A[9][8]);
        // Waits for the reply move to finish and the turn to come back.
        until(() -> v.Hod == 2 & v.Metka == 0);
        cell(8, 10);
        cell(7, 9); // diagonal step
        // A diagonal step ends the move by itself once its animation is drawn, with Hod passing to
        // 1.
        assertEquals(2, v.Metka);
        until(() -> v.Metka == 0);
        assertEquals(2, v.A[7][9]);
        assertEquals(0, v.A[8][10]);
        assertEquals(1, v.Hod);
    }
}
