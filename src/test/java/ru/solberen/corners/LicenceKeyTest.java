/*
 * Checks the licence key form, the pay banner and the twenty-tap return to demo, all against the
 * "Champions" settings and the static GAMES state. start() reaches either the first screen or,
 * through "Full Version", the room. The key form is driven by its buttons and fields rather than
 * by taps on the drawn screen.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LicenceKeyTest {

    MainActivity a;

    /**
     * With full false the activity stays on the first screen, Mode -1.
     */
    private void start(boolean full) {
        a = Host.started();
        if (full) {
            Host.tap(a, 400, 144);
            Host.frames(a, 2);
        }
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
    }

    @Test
    public void keyFormShowsCodeCopiesItAndAWrongKeyLeavesTheDemo() {
        start(true);
        // 102,24 opens the key form, Mode 11.
        Host.tap(a, 102, 24);
        assertEquals(11, a.Mode);
        // The first press of button1 fills EditText01 with the code derived from GAMES.imei.
        a.findViewById(R.id.button1).performClick();
        String code = GAMES.IMEIToCode1(GAMES.imei);
        assertEquals(code, ((EditText) a.findViewById(R.id.EditText01)).getText().toString());
        assertEquals("Demo-version", ((TextView) a.findViewById(R.id.TextView03)).getText().toString());
        // button2 copies that code to the clipboard through the legacy text ClipboardManager.
        a.findViewById(R.id.button2).performClick();
        android.text.ClipboardManager clip = (android.text.ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getText().toString());
        ((EditText) a.findViewById(R.id.EditText02)).setText("ABCD-EF-0123");
        // Pressing button1 with a wrong key gives Mode 12 and puts the GraphicsView back. One
        // frame then moves to the room, Mode 6, with the key cleared.
        a.findViewById(R.id.button1).performClick();
        assertEquals(12, a.Mode);
        assertSame(a.myview2, Host.screen(a));
        Host.frames(a, 1);
        assertEquals(6, a.Mode);
        assertEquals("", GAMES.DiDKey);
        // The "?" default tells a missing DiDKey apart from an empty string that was stored.
        assertEquals("", prefs().getString("DiDKey", "?"));
        assertTrue(GAMES.Demo);
        assertEquals(3, GAMES.LicStat);
    }

    @Test
    public void payBannerOpensPayLinkFromServer() {
        start(false);
        // 400,48 is the pay banner. The tap opens the pay link and leaves the app on the first
        // screen.
        Host.tap(a, 400, 48);
        assertEquals(-1, a.Mode);
        assertEquals(100, GAMES.Price); // the server's pay settings were read
        assertEquals(GAMES.LinkPay, shadowOf(a).getNextStartedActivity().getData().toString());
        assertEquals("http://www.boardgames.example/pay/", GAMES.LinkPay);
    }

    @Test
    public void twentyCaptionTapsGoBackToDemo() {
        // The wrong key is stored before launch, so the app loads it at start.
        prefs().edit().putString("DiDKey", "WRONG-KEY").commit();
        start(true);
        assertEquals("WRONG-KEY", GAMES.DiDKey);
        // Nineteen taps at 400,30 don't act. A tap elsewhere restarts the count, so nineteen more
        // still leave the key in place.
        for (int n = 0; n < 19; n++) Host.tap(a, 400, 30);
        Host.tap(a, 400, 200); // another tap restarts the count
        for (int n = 0; n < 19; n++) Host.tap(a, 400, 30);
        assertEquals("WRONG-KEY", GAMES.DiDKey);
        // The twentieth tap in a row clears the key, returns to demo and stores WTName
        // "Dev-Admin".
        Host.tap(a, 400, 30);
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals("", GAMES.DiDKey);
        assertEquals("", prefs().getString("DiDKey", "?"));
        assertEquals("Dev-Admin", prefs().getString("WTName", ""));
    }
}
