/*
 * Checks how a slot's tenth game ranks into the three stored champions and the two-player world
 * table. Saved preferences seed the champions and slot scores before the app starts. Each game
 * left with Home lowers a slot's score by one. A total enters the champions only if it beats a
 * current place, pushing the rest down and dropping the third.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ChampionsRankingTest extends AccountSteps {

    /** Champions or slots as saved on the device: name, score, and for slots the games played. */
    private void saved(String prefix, String... v) {
        // Writes groups of three values as prefix+n_Name, _Score and, when not empty, _Kon:
        // saved("Play", "Bob", "6", "9") gives Play1_Name Bob, Play1_Score 6 and Play1_Kon 9.
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Champions", Context.MODE_PRIVATE).edit();
        for (int n = 0; n < v.length; n += 3) {
            saved.putString(prefix + (n / 3 + 1) + "_Name", v[n]).putString(prefix + (n / 3 + 1) + "_Score", v[n + 1]);
            if (!v[n + 2].isEmpty()) saved.putString(prefix + (n / 3 + 1) + "_Kon", v[n + 2]);
        }
        saved.commit();
    }

    private void licensedRoomWithSlotsOpen(String nick) {
        start();
        buyLicence(nick);
        assertFalse(GAMES.Demo);
        Host.tap(a, 400, 452);
        Host.tap(a, 535, 258);
        Host.frames(a, 8);
    }

    /** Plays a game in slot n (its button on the open black stack panel) and leaves it with Home. */
    private void play(int slot) {
        // The panel buttons of slots 1..3 sit at y 143, 180 and 215; index 0 is unused.
        Host.tap(a, 650, new int[] {0, 143, 180, 215}[slot]);
        Host.frames(a, 1);
        Host.tap(a, 700, 436);
    }

    private String champions() {
        String[][] c = a.myview2.Cham;
        // Name and score of places 1..3, joined without a space, e.g. "Alpha10 Bob5 Beta0".
        return c[1][1] + c[1][2] + " " + c[2][1] + c[2][2] + " " + c[3][1] + c[3][2];
    }

    @Test
    public void tenGamesRankASlotIntoChampionsAndWorldTable() {
        saved("Cham0", "Alpha", "-11", "", "Beta", "-12", "", "Gamma", "-13", "");
        licensedRoomWithSlotsOpen("Champ1");
        Host.tap(a, 650, 143); // a new player: the profile form
        assertEquals(4, a.Mode);
        click(R.id.button1);
        type(R.id.EditText01, "Ann");
        click(R.id.button1);
        Host.frames(a, 1);
        assertEquals(1, a.Mode);
        Host.tap(a, 700, 436);
        // The first game came from the profile form, so eight more make nine; the tenth below
        // ranks the slot.
        for (int n = 2; n <= 9; n++) play(1);
        assertEquals("Ann", a.myview2.Players[1][1]);
        assertEquals("Alpha-11 Beta-12 Gamma-13", champions());
        play(1);
        // Ann's -10 beats Alpha's -11, so she takes first place and Gamma drops out.
        assertEquals("Ann-10 Alpha-11 Beta-12", champions());
        assertEquals(a.getString(R.string.novichok), a.myview2.Players[1][1]); // the slot starts again
        assertEquals(3, a.myview2.AnimSafe); // the champions are shown
        GAMES.ServerReadTop10(2);
        int i = 1;
        while (!GAMES.WTNick[i].equals("Ann")) i++;
        assertEquals("-10", GAMES.WTScore[i]);
        assertEquals(a.getString(R.string.L_PlWT_0) + " " + GAMES.WTPlace[i], a.myview2.PlaceWT);
    }

    @Test
    public void rankingShiftsPlacesAndAScoreBelowThirdGetsNone() {
        saved("Cham0", "Alpha", "10", "", "Beta", "0", "", "Gamma", "-5", "");
        saved("Play", "Bob", "6", "9", "Cid", "2", "9", "Dan", "-1", "9");
        licensedRoomWithSlotsOpen("Champ2");
        play(1);
        // Bob's 6 falls to 5 after his tenth game and beats Beta's 0, so Gamma drops out.
        assertEquals("Alpha10 Bob5 Beta0", champions());
        Host.tap(a, 710, 420); // close the champions
        Host.frames(a, 10);
        Host.tap(a, 535, 258);
        Host.frames(a, 8);
        play(2);
        // Cid's 2 falls to 1, which beats only Beta's 0.
        assertEquals("Alpha10 Bob5 Cid1", champions());
        Host.tap(a, 710, 420);
        Host.frames(a, 10);
        Host.tap(a, 535, 258);
        Host.frames(a, 8);
        play(3);
        // Dan's -1 less one stays below Cid's 1, so the champions do not change.
        assertEquals("Alpha10 Bob5 Cid1", champions());
    }
}
