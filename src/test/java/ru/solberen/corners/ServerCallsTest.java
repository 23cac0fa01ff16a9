/*
 * Drives the app's account, balance, licence, game-record, ranking, world-table and statistics
 * calls in GAMES and BOARD0 against the local GameServer, checking both the server's answers and
 * the static fields those calls fill. Results come back through shared static state such as
 * WTGood, ResultPOST, AcUser, AcGame, AcTop10 and the WT arrays. Each assertion therefore has to
 * read that state right after the call it checks, before the next call overwrites it. The last
 * test stops the server and checks that every call reports failure while the data read earlier
 * stays as it was.
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;
import server.GameServer;

/** The app's server calls against the stand-in, and their "No Connect" path. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ServerCallsTest {

    /**
     * Eighty 'N' characters, made by replacing each zero char of an 80-char array. GameServer
     * starts each account with 160 'N's split into two halves of 80, so this is what an untouched
     * half reads as.
     */
    static final String N80 = new String(new char[80]).replace('\0', 'N');

    @Before
    public void setUp() {
        MainActivity a = Host.started();
        assertEquals(3, GAMES.LicStat);
    }

    /**
     * The server answers "0" when the account is stored, "1" when the nick is taken and "2" when
     * nick or password is empty. The password is always "pw" plus the nick, which login and the
     * BOARD0 calls rebuild by hand.
     */
    static void create(String nick) {
        GAMES.TDiDUser u = new GAMES.TDiDUser();
        u.Nick = nick;
        u.Pw = "pw" + nick;
        u.EMail = nick + "@mail.ru";
        u.City = "Moscow";
        u.Country1 = "Russia";
        u.Sex = "W";
        GAMES.UsersCreateAc(u);
    }

    /**
     * Uses the password create derived, so it works only for nicks made through create.
     */
    static void login(String nick) {
        GAMES.UsersReadAc(nick, "pw" + nick);
        assertTrue(GAMES.WTGood);
    }

    @Test
    public void accounts() {
        int kol = Integer.parseInt(GAMES.UsersReadKolAc());
        create("acc1");
        assertTrue(GAMES.WTGood);
        assertEquals("0", GAMES.ResultPOST);
        // A second create with the same nick is refused with "1", and the count shows kol + 1
        // accounts, not kol + 2.
        create("acc1");
        assertFalse(GAMES.WTGood);
        assertEquals("1", GAMES.ResultPOST);
        assertEquals(kol + 1 + "", GAMES.UsersReadKolAc());
        String nick = GAMES.AcUser.Nick;
        // A wrong password gets "1" and leaves AcUser untouched, shown by comparing with the nick
        // kept just before.
        GAMES.UsersReadAc("acc1", "wrong");
        assertFalse(GAMES.WTGood);
        assertEquals("1", GAMES.ResultPOST);
        assertEquals(nick, GAMES.AcUser.Nick);
        login("acc1");
        assertEquals("acc1", GAMES.AcUser.Nick);
        assertEquals("acc1@mail.ru", GAMES.AcUser.EMail);
        assertEquals("Moscow", GAMES.AcUser.City);
        assertEquals("Russia", GAMES.AcUser.Country1);
        assertEquals("W", GAMES.AcUser.Sex);
        assertEquals(0, GAMES.AcUser.R04);
    }

    @Test
    public void balancesAndLicence() {
        create("bal1");
        // Credits 150 straight on the server, because the server's didsave refuses a positive
        // delta unless the account has an earned bonus.
        GameServer.addDiDs("bal1", 150);
        login("bal1");
        assertEquals(150, GAMES.AcUser.R04);
        // Refused: 150 - 200 = -50 would go below zero, so the balance read next is still 150.
        GAMES.UsersSaveDiDs(-200);
        assertFalse(GAMES.WTGood);
        GAMES.UsersReadDiDs();
        assertEquals("150", GAMES.ResultPOST);
        GAMES.UsersSaveDiDs(-30);
        assertTrue(GAMES.WTGood);
        GAMES.UsersReadDiDs();
        assertTrue(GAMES.WTGood);
        assertEquals("120", GAMES.ResultPOST);
        assertEquals(N80, GAMES.UsersReadLics(true));
        assertEquals(N80, GAMES.UsersReadLics(false));
        // Sets only index 24 to Y. One new Y needs one paid debit, none exists, so the server
        // answers "1" and the half stays all 'N'.
        String y25 = N80.substring(0, 24) + "Y" + N80.substring(25);
        GAMES.UsersSaveLics(y25, true); // a debit below the price pays for nothing
        assertFalse(GAMES.WTGood);
        assertEquals(N80, GAMES.UsersReadLics(true));
        assertFalse(GAMES.IsOnLineLic(25, true));
    }

    @Test
    public void gamesAndRatings() {
        String id = GAMES.AcGameID;
        // Ratings are out of order so that the ranking must sort them: 9.0 for gr1, 7.5 for gr0,
        // 2.0 for gr2.
        double[] rating = {7.5, 9.0, 2.0};
        for (int k = 0; k < 3; k++) {
            create("gr" + k);
            login("gr" + k);
            BOARD0.UsersReadGameBOARD("gr" + k, "pwgr" + k, id);
            assertTrue(BOARD0.WTGood);
            assertEquals(0, BOARD0.AcGame.KonL);
            BOARD0.TDiDGame g = new BOARD0.TDiDGame();
            g.Kon = 3 + k;
            g.KonL = 2;
            g.Sco = 5;
            g.Best = 4;
            g.Rating = rating[k];
            BOARD0.UsersSaveGameBOARD("gr" + k, "pwgr" + k, id, g);
            assertTrue(BOARD0.WTGood);
        }
        BOARD0.UsersSaveGameBOARD("gr0", "bad", id, new BOARD0.TDiDGame());
        assertFalse(BOARD0.WTGood);
        BOARD0.UsersReadGameBOARD("gr0", "pwgr0", id);
        assertEquals(3, BOARD0.AcGame.Kon);
        assertEquals(2, BOARD0.AcGame.KonL);
        assertEquals(5, BOARD0.AcGame.Sco);
        assertEquals(4, BOARD0.AcGame.Best);
        assertEquals(7.5, BOARD0.AcGame.Rating, 0);
        GAMES.UsersReadTop10(id);
        assertTrue(GAMES.WTGood);
        // Only three accounts hold a record of this game, so slot 4 has an empty nick, which gives
        // the trailing space; slots count from 1.
        assertEquals("gr1 gr0 gr2 ", GAMES.AcTop10[1].Nick + " " + GAMES.AcTop10[2].Nick + " "
                + GAMES.AcTop10[3].Nick + " " + GAMES.AcTop10[4].Nick);
        assertEquals(9.0, GAMES.AcTop10[1].Rating, 0);
        assertEquals("Moscow", GAMES.AcTop10[1].City);
        // A place is one plus the number of ratings above the given one. Above 10 there are none,
        // giving 1; above 8 only 9.0, giving 2; above 1 all three, giving 4.
        assertEquals("1", GAMES.UsersReadPlace(10, id));
        assertEquals("2", GAMES.UsersReadPlace(8, id));
        assertEquals("4", GAMES.UsersReadPlace(1, id));
    }

    @Test
    public void worldTable() {
        int kols = Integer.parseInt(GAMES.ServerReadKols(2));
        // Each write returns the new row's place, and a row goes after every row with an equal or
        // higher score. Ann's 50 takes place 1, Bob's 70 goes above her to place 1, and Cid's 60
        // falls between them at place 2.
        assertEquals("1", GAMES.ServerWriteRes("Ann", "Russia", "Moscow", "W", 50, "#", "#"));
        assertEquals("1", GAMES.ServerWriteRes("Bob", "Canada", "Ottawa", "M", 70, "#", "#"));
        assertEquals("2", GAMES.ServerWriteRes("Cid", "France", "Paris", "M", 60, "#", "#"));
        // Dan goes to table 3, which is empty, so he takes place 1 and leaves table 2's count
        // alone.
        assertEquals("1", GAMES.ServerWriteResAc("Dan", "Russia", "Omsk", "M", 5, "#", "#"));
        GAMES.ServerReadTop10(2);
        assertTrue(GAMES.WTGood);
        // Three rows fill slots 1 to 3 in score order; slot 4 has no row and reads "#".
        assertEquals("Bob Cid Ann #", GAMES.WTNick[1] + " " + GAMES.WTNick[2] + " " + GAMES.WTNick[3]
                + " " + GAMES.WTNick[4]);
        assertEquals("1 70 Canada Ottawa M", GAMES.WTPlace[1] + " " + GAMES.WTScore[1] + " "
                + GAMES.WTCountry[1] + " " + GAMES.WTCity[1] + " " + GAMES.WTR07[1]);
        assertEquals("3 50 W", GAMES.WTPlace[3] + " " + GAMES.WTScore[3] + " " + GAMES.WTR07[3]);
        assertEquals(kols + 3 + "", GAMES.ServerReadKols(2));
        assertEquals("1", GAMES.ServerReadKols(3));
    }

    @Test
    public void statisticsAndSettings() {
        GAMES.ServerReadStat();
        assertTrue(GAMES.WTGood);
        assertTrue(GAMES.Stat1 >= 1); // this start was counted
        int[] before = {GAMES.Stat1, GAMES.Stat2, GAMES.Stat3, GAMES.Stat[1], GAMES.Stat[2],
            GAMES.Stat[3], GAMES.Stat[4], GAMES.Stat[5], GAMES.Stat[6]};
        GAMES.ServerWriteStat1(1, 0);
        assertTrue(GAMES.WTGood);
        GAMES.ServerWriteStat2(1, "Liker");
        assertTrue(GAMES.WTGood);
        // Element 0 is not counted: elements 1 to 6, {1, 0, 1, 0, 0, 1}, are what Stat[1] to
        // Stat[6] grow by.
        GAMES.ServerWriteStat3(new int[] {0, 1, 0, 1, 0, 0, 1});
        assertTrue(GAMES.WTGood);
        GAMES.ServerReadStat();
        int[] after = {GAMES.Stat1, GAMES.Stat2, GAMES.Stat3, GAMES.Stat[1], GAMES.Stat[2],
            GAMES.Stat[3], GAMES.Stat[4], GAMES.Stat[5], GAMES.Stat[6]};
        int[] added = {1, 0, 1, 1, 0, 1, 0, 0, 1};
        for (int i = 0; i < added.length; i++) {
            assertEquals("stat " + i, before[i] + added[i], after[i]);
        }
        assertEquals("Liker", GAMES.Stat4);
        GAMES.ReadDemo();
        assertTrue(GAMES.WTGood);
        // With the server up ReadDemo keeps status 3; noConnect shows it falls to 2 without an
        // answer.
        assertEquals(3, GAMES.LicStat);
        GAMES.ReadPay();
        assertTrue(GAMES.WTGood);
        assertTrue(GAMES.Price > 0);
    }

    @Test
    public void noConnect() {
        create("nc1");
        login("nc1");
        BOARD0.TDiDGame g = new BOARD0.TDiDGame();
        g.Kon = 7;
        BOARD0.UsersSaveGameBOARD("nc1", "pwnc1", GAMES.AcGameID, g);
        BOARD0.UsersReadGameBOARD("nc1", "pwnc1", GAMES.AcGameID);
        assertEquals(7, BOARD0.AcGame.Kon);
        GAMES.ServerWriteRes("Eve", "Russia", "Tver", "W", 10, "#", "#");
        GAMES.ServerReadTop10(2);
        GAMES.UsersReadTop10(GAMES.AcGameID);
        GAMES.ServerReadStat();
        GAMES.ReadPay();
        // top keeps the object itself, so assertSame can show that the AcTop10 slot was not
        // replaced.
        int stat1 = GAMES.Stat1, price = GAMES.Price;
        String pay = GAMES.LinkPay;
        Object top = GAMES.AcTop10[1];
        String city = GAMES.AcUser.City, wt = String.join(" ", GAMES.WTNick);
        GameServer.stop();

        create("nc2");
        assertFalse(GAMES.WTGood);
        // Here "2" means no answer at all, unlike the "1" a running server gives when it refuses a
        // call.
        assertEquals("2", GAMES.ResultPOST);
        GAMES.UsersReadAc("nc1", "pwnc1");
        assertFalse(GAMES.WTGood);
        assertEquals("2", GAMES.ResultPOST);
        // Calls that return a value give a fixed one on failure: "" for counts and licences, "-"
        // for a place, "-1" for a world-table write.
        assertEquals("", GAMES.UsersReadKolAc());
        assertFalse(GAMES.WTGood);
        GAMES.UsersReadDiDs();
        assertFalse(GAMES.WTGood);
        GAMES.UsersSaveDiDs(-1);
        assertFalse(GAMES.WTGood);
        assertEquals("", GAMES.UsersReadLics(true));
        assertFalse(GAMES.WTGood);
        assertFalse(GAMES.IsOnLineLic(25, true));
        GAMES.UsersSaveLics(N80, true);
        assertFalse(GAMES.WTGood);
        BOARD0.UsersReadGameBOARD("nc1", "pwnc1", GAMES.AcGameID);
        assertFalse(BOARD0.WTGood);
        BOARD0.UsersSaveGameBOARD("nc1", "pwnc1", GAMES.AcGameID, new BOARD0.TDiDGame());
        assertFalse(BOARD0.WTGood);
        GAMES.UsersReadTop10(GAMES.AcGameID);
        assertFalse(GAMES.WTGood);
        assertEquals("-", GAMES.UsersReadPlace(1, GAMES.AcGameID));
        assertFalse(GAMES.WTGood);
        assertEquals("-1", GAMES.ServerWriteRes("Fay", "Russia", "Tver", "W", 99, "#", "#"));
        assertFalse(GAMES.WTGood);
        GAMES.ServerReadTop10(2);
        assertFalse(GAMES.WTGood);
        assertEquals("", GAMES.ServerReadKols(2));
        assertFalse(GAMES.WTGood);
        GAMES.ServerWriteStat1(1, 0);
        assertFalse(GAMES.WTGood);
        GAMES.ServerWriteStat2(1, "X");
        assertFalse(GAMES.WTGood);
        GAMES.ServerWriteStat3(new int[7]);
        assertFalse(GAMES.WTGood);
        GAMES.ServerReadStat();
        assertFalse(GAMES.WTGood);
        GAMES.ReadPay();
        assertFalse(GAMES.WTGood);
        GAMES.ReadDemo(); // no answer: the licence cannot be checked
        assertFalse(GAMES.WTGood);
        assertEquals(2, GAMES.LicStat);

        // None of the fields filled before the server stopped has changed.
        assertEquals("nc1", GAMES.AcUser.Nick);
        assertEquals(city, GAMES.AcUser.City);
        assertEquals(7, BOARD0.AcGame.Kon);
        assertSame(top, GAMES.AcTop10[1]);
        assertEquals(wt, String.join(" ", GAMES.WTNick));
        assertEquals(stat1, GAMES.Stat1);
        assertEquals(price, GAMES.Price);
        assertEquals(pay, GAMES.LinkPay);
    }
}
