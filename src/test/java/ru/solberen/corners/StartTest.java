/*
 * Creates an account on a fresh server and saves its nick and password in the app's preferences,
 * then launches the app and checks what its start read and counted.
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;

/** Job 1: the start screen, settings, launch count, saved account and licence. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

    @Test
    public void startLoadsSettingsCountsLaunchLogsInAndReadsLicence() {
        // The app's server path must point at this server before launch, since the start makes its
        // calls during the first frames.
        GAMES.PHPPath = Host.startServer();
        GAMES.TDiDUser u = new GAMES.TDiDUser();
        u.Nick = "Starter";
        u.Pw = "pw12";
        GAMES.UsersCreateAc(u);
        // commit writes at once, so the saved account is already there when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE)
                .edit().putString("Nick", "Starter").putString("Pw", "pw12").commit();
        MainActivity a = Host.launch().get();

        Host.frames(a, 1);
        assertEquals(-1, a.Mode);
        assertFalse(a.myview2.PleaseWait);
        Host.frames(a, 3);

        assertEquals(-1, a.Mode);
        assertEquals("1", a.Opt[2]);
        assertEquals("1", a.getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("OWasRun", ""));
        assertTrue(GAMES.AcIsOnDisk);
        assertEquals(2, GAMES.AcOpen);
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        GAMES.ServerReadStat();
        // One launch, counted as a first run, because the server started empty in this test.
        assertEquals(1, GAMES.Stat1);
        assertEquals(1, GAMES.Stat2);
    }
}
