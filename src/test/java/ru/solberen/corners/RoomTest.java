/*
 * Checks the room's icons: safe, rose, options, door, flag, help and thanks. setUp stores three
 * champions, the third with an empty name and score, then opens the room. Each test taps an icon,
 * draws frames until its animation has run, and checks the view's state, the saved settings or the
 * link started. browsed() reads the intent the last tap started.
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import ru.solberen.units.GAMES;

/** Jobs 5, 6, 7, 9, 10, 11: the room's safe, rose, options, door, flag, help and thank icons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RoomTest {

    private MainActivity a;
    private MainActivity.GraphicsView v;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
        // Champions are stored before the room opens, so the safe shows them from the settings.
        prefs.edit().putString("Cham01_Name", "Ann").putString("Cham01_Score", "12")
                .putString("Cham02_Name", "Bob").putString("Cham02_Score", "5")
                // An empty name as read back from the file: a new string, not the literal.
                .putString("Cham03_Name", new String("")).putString("Cham03_Score", "").commit();
        a = Host.room();
        v = a.myview2;
    }

    private String browsed() {
        // getNextStartedActivity returns the next intent started and not yet read, or null.
        return shadowOf(a).getNextStartedActivity().getData().toString();
    }

    @Test
    public void safeShowsTopThreeWithDefaults() {
        // 710,420 opens the safe. Twelve frames take AnimSafe to 3, and a second tap closes it
        // back to 1.
        Host.tap(a, 710, 420);
        Host.frames(a, 12);
        assertEquals(3, v.AnimSafe);
        assertEquals("Ann", v.Cham[1][1]);
        assertEquals(12, v.Scores[1]);
        assertEquals("Bob", v.Cham[2][1]);
        // The empty third entry shows as "Unknown" with score -10.
        assertEquals("Unknown", v.Cham[3][1]);
        assertEquals(-10, v.Scores[3]);
        Host.tap(a, 710, 420);
        Host.frames(a, 12);
        assertEquals(1, v.AnimSafe);
    }

    @Test
    public void roseThirdButtonOpensAboutLink() {
        Host.tap(a, 710, 300);
        Host.frames(a, 14);
        assertEquals(3, v.AnimRose);
        Host.tap(a, 650, 215);
        // The expected link follows N_Link: 2 selects about4_b2, anything else about4_a2.
        String link = a.getString(v.N_Link == 2 ? R.string.about4_b2 : R.string.about4_a2);
        assertEquals(link, browsed());
    }

    @Test
    public void optionsToggleAndSave() {
        Host.tap(a, 150, 440);
        Host.frames(a, 8);
        assertEquals(3, v.AnimOpti);
        // The panel's three rows at y 143, 180 and 215 each toggle one of Opt1..Opt3. One tap on
        // each stores "0".
        Host.tap(a, 650, 143);
        Host.tap(a, 650, 180);
        Host.tap(a, 650, 215);
        assertEquals("0", prefs.getString("Opt1", ""));
        assertEquals("0", prefs.getString("Opt2", ""));
        assertEquals("0", prefs.getString("Opt3", ""));
        // Opt2 off stops the music at once.
        assertFalse(((MediaPlayer) ReflectionHelpers.getField(a, "mediaPlayer")).isPlaying());
        Host.tap(a, 650, 180);
        assertEquals("1", prefs.getString("Opt2", ""));
    }

    @Test
    public void doorThenYesExitsWithGeld() {
        Host.tap(a, 50, 300);
        Host.frames(a, 8);
        assertEquals(3, v.AnimExit);
        // The exit status is whatever Geld holds when "yes" is tapped.
        assertEquals(v.Geld, Host.exitStatus(() -> Host.tap(a, 650, 180)));
    }

    @Test
    public void flagCyclesLanguageAndSavesIt() {
        Bitmap caption = v.BMCaption;
        // The flag at 737,24 steps W_L through 0..3 and back to 0. It stores the value as Lang and
        // builds a new caption bitmap.
        Host.tap(a, 737, 24);
        assertEquals(1, a.W_L);
        assertEquals("1", prefs.getString("Lang", ""));
        assertNotSame(caption, v.BMCaption);
        Host.tap(a, 737, 24);
        Host.tap(a, 737, 24);
        assertEquals("3", prefs.getString("Lang", ""));
        Host.tap(a, 737, 24);
        assertEquals(0, a.W_L);
        assertEquals("0", prefs.getString("Lang", ""));
    }

    @Test
    public void helpAndThankOpenTheirLinks() {
        Host.tap(a, 22, 24);
        // 22,24 is help and 62,24 is the thanks link.
        assertEquals(v.LinkHelp, browsed());
        Host.tap(a, 62, 24);
        assertEquals(GAMES.LinkYandex, browsed());
    }
}
