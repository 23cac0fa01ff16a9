/*
 * Works the account form end to end against the game server: field checks, creating, logging out
 * and in, saving and deleting the stored login, and the account pages with their balance. AcOpen
 * is checked at each step, 1 while logged out and 2 while logged in.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountTest extends AccountSteps {

    @Before
    public void setUp() {
        start();
    }

    /**
     * Fills the form, presses Create and returns the message line, so each rejected field can be
     * matched to its message.
     */
    private String badField(String nick, String pw, String mail, String city, String country) {
        create(nick, pw, mail, city, country);
        return text(R.id.TextViewMes);
    }

    @Test
    public void accountFormCreatesLogsInAndOutSavesAndDeletes() {
        Host.tap(a, 657, 24);
        assertEquals(21, a.Mode);
        panel();
        // The member count before creation, so the later check shows the server counted exactly
        // one new account.
        int members = Integer.parseInt(text(R.id.TextViewA1).replace("Members: ", ""));
        // Each call differs from an accepted entry in one field: a Cyrillic nick, a three-letter
        // password, a mail without @, a one-letter city, a one-letter country.
        assertEquals(a.getString(R.string.L_AcWr5_0), badField("Иван", "secret1", "al@mail.ru", "Moscow", "Russia"));
        assertEquals(a.getString(R.string.L_AcWr4_0), badField("Alice1", "abc", "al@mail.ru", "Moscow", "Russia"));
        assertEquals(a.getString(R.string.L_AcWr3_0), badField("Alice1", "secret1", "al.mail.ru", "Moscow", "Russia"));
        assertEquals(a.getString(R.string.L_AcWr2_0), badField("Alice1", "secret1", "al@mail.ru", "M", "Russia"));
        assertEquals(a.getString(R.string.L_AcWr1_0), badField("Alice1", "secret1", "al@mail.ru", "Москва", "R"));
        assertEquals(1, GAMES.AcOpen);
        assertEquals(a.getString(R.string.L_AcCreateY_0), badField("Alice1", "secret1", "al@mail.ru", "Москва", "Россия"));
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Log Out", text(R.id.buttonexit));
        assertEquals("Members: " + (members + 1), text(R.id.TextViewA1));
        assertFalse(((CheckBox) a.findViewById(R.id.checkBox1)).isEnabled()); // demo: no account games

        click(R.id.buttonexit);
        assertEquals(1, GAMES.AcOpen);
        assertEquals("Log In", text(R.id.buttonexit));
        // While logged out the button reads Log In and uses the fields, so a wrong password shows
        // the error and AcOpen stays 1.
        type(R.id.EditTextA2, "wrong12");
        click(R.id.buttonexit);
        assertEquals(a.getString(R.string.L_AcEnterErr_0), text(R.id.TextViewMes));
        assertEquals(1, GAMES.AcOpen);
        type(R.id.EditTextA2, "secret1");
        click(R.id.buttonexit);
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Россия", GAMES.AcUser.Country1);

        // Save writes Nick and Pw to the "Account" preferences; delete clears Nick to "".
        SharedPreferences acc = a.getSharedPreferences("Account", 0);
        click(R.id.buttonsave);
        assertEquals("Alice1", acc.getString("Nick", ""));
        assertEquals("secret1", acc.getString("Pw", ""));
        click(R.id.buttondelete);
        assertEquals("", acc.getString("Nick", "?"));
        panel();
        // Closing the panel returns to the room screen myview2 while the account stays logged in.
        assertEquals(6, a.Mode);
        assertSame(a.myview2, Host.screen(a));
        assertEquals(2, GAMES.AcOpen); // the lamp on the Acc icon
    }

    @Test
    public void accountPagesShowRecordTopTenAndBalance() {
        page24("Pages1", 30);
        assertEquals(24, a.Mode);
        assertEquals(1, BOARD0.AcGame.Place); // page 22 read the record and its place
        assertEquals(30, GAMES.AcUser.R04);
        Host.tap(a, 400, 320); // too few DiDs: nothing is bought
        assertFalse(GAMES.LicOnLine);
        assertEquals(30, GAMES.AcUser.R04);
        // The tap at 400,452 returns to the room. The back taps at 52,35 then step through 23 and
        // 22 to the form at 21, a separate view.
        Host.tap(a, 400, 452);
        assertEquals(6, a.Mode);
        Host.tap(a, 657, 24); // the Acc icon reopens the last page
        assertEquals(24, a.Mode);
        Host.tap(a, 52, 35);
        assertEquals(23, a.Mode);
        Host.tap(a, 52, 35);
        assertEquals(22, a.Mode);
        Host.tap(a, 52, 35);
        assertEquals(21, a.Mode);
        assertNotSame(a.myview2, Host.screen(a));
        // With the server stopped the member count cannot be read, and the panel shows "?".
        GameServer.stop();
        panel();
        assertEquals("Members: ?", text(R.id.TextViewA1));
    }
}
