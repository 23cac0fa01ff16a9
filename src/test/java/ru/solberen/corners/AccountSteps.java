/*
 * Base for the UI tests. Each step works the running MainActivity a through taps at screen points,
 * frame steps and view clicks, and later steps build on earlier ones. start must come first.
 * page24 creates and funds an account, and buyLicence spends exactly GAMES.Price on page 24.
 * accountGamesOn chains them all to leave a licensed account with account games on and the panel
 * open.
 */
package ru.solberen.corners;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import ru.solberen.units.GAMES;
import server.GameServer;

/** A user's steps through the room and the account form, shared by the account, licence and champions tests. */
abstract class AccountSteps {

    MainActivity a;

    /** Starts the app with the server stand-in and enters the room by Full Version. */
    void start() {
        a = Host.room();
    }

    void type(int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    /** The account form's first button, "Account", opens and closes its panel. */
    void panel() {
        ((ViewGroup) ((ViewGroup) Host.screen(a)).getChildAt(0)).getChildAt(0).performClick();
    }

    void create(String nick, String pw, String mail, String city, String country) {
        type(R.id.EditTextA1, nick);
        type(R.id.EditTextA2, pw);
        type(R.id.EditTextA3, mail);
        type(R.id.EditTextA4, city);
        type(R.id.EditTextA5, country);
        click(R.id.buttoncreate);
    }

    /** Creates the account in the form, logs out, lets the server credit DiDs, logs in and opens page 24. */
    void page24(String nick, int dids) {
        Host.tap(a, 657, 24);
        panel();
        create(nick, "secret1", "me@mail.ru", "Moscow", "Russia");
        // The first click logs out so GameServer can credit the DiDs; the second, now Log In, logs
        // back in with the nick and password still in the fields.
        click(R.id.buttonexit);
        GameServer.addDiDs(nick, dids);
        click(R.id.buttonexit);
        // buttonA2 opens page 22, and each forward tap after a frame moves one page, so two taps
        // reach 24.
        click(R.id.buttonA2);
        for (int n = 0; n < 2; n++) {
            Host.frames(a, 1);
            Host.tap(a, 747, 35);
        }
        Host.frames(a, 1);
    }

    /** A new account buys the licence on page 24 with just enough DiDs. */
    void buyLicence(String nick) {
        page24(nick, GAMES.Price);
        Host.tap(a, 400, 320);
    }

    /** A new account buys the licence, turns account games on in the form and opens the black stack panel. */
    void accountGamesOn(String nick) {
        start();
        buyLicence(nick);
        for (int n = 0; n < 3; n++) Host.tap(a, 52, 35); // pages 23, 22, then the form
        panel();
        click(R.id.checkBox1);
        panel();
        Host.tap(a, 535, 258);
        Host.frames(a, 8);
    }
}
