/*
 * Holds the static state the board games share (licence flags, game ids, the logged-in account,
 * world-table rows, statistics) and fills it from a plain-text server protocol. Every server
 * method passes its fields to Ask, which posts them on a helper thread and waits up to TimeOut ms.
 * The method then tests the first answer line with Good and copies the later lines into static
 * fields only on "0". ReadLinkWT and ReadLinkStat must run first for world-table and statistics
 * calls to leave PHPPath, because WT() and ST() fall back to it while their addresses are empty.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Shared state of the board games and their calls to the game's web server.
 *
 * Every server call is one POST to an address (PHPPath, or the world table / statistics address)
 * with form fields "cmd=..." and the call's values. The answer is plain text: its first line is
 * "0" when the server did the work, another code when it refused; the lines after it hold the
 * data. WTGood tells whether the last call was answered with "0"; ResultPOST keeps the first
 * line. With no answer a call leaves its data as it was.
 */
public class GAMES {

    /**
     * One account as the create and read calls carry it; Country2 starts at "1-000", the same code
     * CountryToN gives for a country it does not know.
     */
    public static class TDiDUser {
        public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000", Sex = "M", DateR = "00.00.0000";
        public String R01 = "", R02 = "", R03 = "";
        public int R04, R05, R06;
    }

    public static class TDiDTop10 {
        public String Nick = "", Country = "", Sex = "", City = "";
        public double Rating;
    }

    // licence
    public static String imei = "", DiDKey = "", LicKeyY = "", LicKeyN = "";
    public static int LicStat = 2;
    public static boolean LicOnLine = false, Demo = true;

    // game ids
    public static byte N_G, V_G;
    public static int L_G, X_G, Index;
    public static String VGT = "", AcGameID = "";

    // field limits for CheckSA
    public static int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 40, MaxCountry = 30;

    // account
    public static TDiDUser AcUser = new TDiDUser();
    /**
     * The account tests see 1 after log-out, 2 after log-in and 3 once account games are on.
     */
    public static byte AcOpen = 1;
    public static boolean AcIsOnDisk = false, AcGameOn = false;
    /**
     * Eleven entries so rows are addressed 1..10, like the WT arrays; index 0 is never filled from
     * the server.
     */
    public static TDiDTop10[] AcTop10 = new TDiDTop10[11];

    // world table
    public static String[] WTNick = new String[11], WTPlace = new String[11], WTR07 = new String[11],
            WTCountry = new String[11], WTCity = new String[11], WTScore = new String[11];
    public static byte WTState = 0, ShowWindows = 2;
    /**
     * Returned by WriteRes when the write fails, so the caller gets "-1" instead of a place.
     */
    public static String WTPlaceX = "-1";

    // statistics
    public static int Stat1, Stat2, Stat3;
    public static String Stat4 = "";
    /**
     * Seven entries; ServerReadStat and ServerWriteStat3 use only 1..6.
     */
    public static int[] Stat = new int[7];

    // server
    public static boolean WTGood = false;
    public static String ResultPOST = "";
    public static String PHPPath = "http://www.boardgames.example/php/";
    public static String LinkYandex = "http://www.boardgames.example/dids/";
    public static String LinkPay = "http://www.boardgames.example/pay/";
    public static int Price = 0;
    public static boolean ShowAdv = false;
    public static String ShowAdvKey = "", KeyNews = "";

    // addresses of the world table and the statistics; "" means PHPPath
    private static String LinkWT = "", LinkStat = "";

    /**
     * Milliseconds, used three times per call: connect timeout, read timeout and the wait in Ask.
     */
    private static final int TimeOut = 4000;
    private static final String Salt = "ru.solberen.units.GAMES.Code2";

    static {
        // Index 0 is filled too, so no entry is null; "#" marks a row with no data, the same mark
        // ServerReadTop10 writes for a missing line.
        for (int i = 0; i <= 10; i++) {
            AcTop10[i] = new TDiDTop10();
            WTNick[i] = "#"; WTPlace[i] = "#"; WTR07[i] = "#"; WTCountry[i] = "#"; WTCity[i] = "#"; WTScore[i] = "#";
        }
    }

    //============================================================ drawing

    public static Bitmap MyWrite(Bitmap BM, String S, int Size, int Col, int x1, int x2, int y, byte Kak) {
        Canvas C = new Canvas(BM);
        Paint P = new Paint();
        P.setAntiAlias(true);
        P.setTextSize(Size);
        P.setColor(Col);
        float w = P.measureText(S);
        float x = x1;
        // Kak 1 or 4 centres the text between x1 and x2, Kak 6 ends it at x2, any other value
        // starts it at x1; y is the baseline. With x1=100, x2=300 and text 60 px wide, centring
        // gives x=170 and Kak 6 gives 240.
        if (Kak == 1 | Kak == 4) x = x1 + (x2 - x1 - w) / 2;
        if (Kak == 6) x = x2 - w;
        C.drawText(S, x, y, P);
        return BM;
    }

    /**
     * Draws the text twice: first a shadow moved right and down by d = Size/15 + 1 (Size 30 gives
     * 3 px), in the colour's channels divided by three with the same alpha, then the text itself
     * on top, so the order matters.
     */
    public static Bitmap MyWrite3D(Bitmap BM, String S, int Size, int Col, int x1, int x2, int y, byte Kak) {
        int d = Size / 15 + 1;
        int Dark = Color.argb(Color.alpha(Col), Color.red(Col) / 3, Color.green(Col) / 3, Color.blue(Col) / 3);
        MyWrite(BM, S, Size, Dark, x1 + d, x2 + d, y + d, Kak);
        return MyWrite(BM, S, Size, Col, x1, x2, y, Kak);
    }

    /**
     * Fills x1,y1..x2,y2 with a top-to-bottom blend from the first colour at y1 to the second at
     * y2; the gradient runs along y only, and CLAMP holds the end colours beyond that span.
     */
    public static void Gradient(Bitmap BM, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
        Canvas C = new Canvas(BM);
        Paint P = new Paint();
        P.setShader(new LinearGradient(0, y1, 0, y2, Color.rgb(r1, g1, b1), Color.rgb(r2, g2, b2), Shader.TileMode.CLAMP));
        C.drawRect(x1, y1, x2, y2, P);
    }

    public static String PlusZero2(double R) {
        // Locale.US keeps a dot as the separator whatever the device language: 3.14159 gives
        // "3.14" and 2 gives "2.00".
        return String.format(Locale.US, "%.2f", R);
    }

    //============================================================ device and licence codes

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * CRC32 over the UTF-8 bytes of id, written as exactly eight upper-case hex digits with
     * leading zeros, so equal ids always give equal codes.
     */
    public static String IMEIToCode1(String id) {
        CRC32 c = new CRC32();
        try { c.update(id.getBytes("UTF-8")); } catch (Exception e) { }
        return String.format("%08X", c.getValue());
    }

    /**
     * Hashes Code1 followed by Salt with SHA-256 and keeps the first six bytes as twelve hex
     * digits. A dash goes before bytes 2 and 4, giving the shape XXXX-XXXX-XXXX. The method
     * returns "-" only if the hash cannot be made.
     */
    public static String Cod1ToCode2(String Code1) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((Code1 + Salt).getBytes("UTF-8"));
            StringBuilder S = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                if (i > 0 & i % 2 == 0) S.append('-');
                S.append(String.format("%02X", h[i] & 0xff));
            }
            return S.toString();
        } catch (Exception e) {
            return "-";
        }
    }

    public static String CountryToN(String Country) {
        String[][] T = {
                {"russia", "7-643"}, {"россия", "7-643"}, {"ukraine", "380-804"}, {"украина", "380-804"},
                {"belarus", "375-112"}, {"беларусь", "375-112"}, {"kazakhstan", "7-398"}, {"казахстан", "7-398"},
                {"usa", "1-840"}, {"canada", "1-124"}, {"germany", "49-276"}, {"deutschland", "49-276"},
                {"france", "33-250"}, {"united kingdom", "44-826"}};
        // Input is trimmed and lower-cased, so " Russia " and "РОССИЯ" both give "7-643"; anything
        // not in the table gives "1-000".
        String S = Country.trim().toLowerCase();
        for (int i = 0; i < T.length; i++) {
            if (T[i][0].equals(S)) return T[i][1];
        }
        return "1-000";
    }

    //============================================================ the one HTTP helper

    // Sends cmd and the name/value pairs to Path on a short-lived thread and waits for it.
    // Returns the answer's lines, or null with no answer. Sets ResultPOST to the first line
    // ("" with no answer); the caller sets WTGood.
    static String[] Ask(final String Path, String Cmd, String... NV) {
        // The body is cmd=Cmd followed by &name=value for each pair in NV. Only Cmd and the values
        // are URL-encoded, so names must already be plain form names. An odd last element of NV is
        // dropped by the i + 1 < length test.
        StringBuilder B = new StringBuilder();
        try {
            B.append("cmd=").append(URLEncoder.encode(Cmd, "UTF-8"));
            for (int i = 0; i + 1 < NV.length; i += 2)
                B.append('&').append(NV[i]).append('=').append(URLEncoder.encode(NV[i + 1], "UTF-8"));
        } catch (Exception e) { }
        final String Data = B.toString();
        final String[] Res = new String[1];
        // The request runs on its own thread while the caller blocks in join; the result travels
        // back through the one-element array Res.
        Thread T = new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection Con = (HttpURLConnection) new URL(Path).openConnection();
                    Con.setConnectTimeout(TimeOut);
                    Con.setReadTimeout(TimeOut);
                    Con.setRequestMethod("POST");
                    Con.setDoOutput(true);
                    Con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream O = Con.getOutputStream();
                    O.write(Data.getBytes("UTF-8"));
                    O.close();
                    // Any status other than 200, or any exception, leaves Res[0] null, which
                    // counts as no answer below.
                    if (Con.getResponseCode() == 200) {
                        InputStream I = Con.getInputStream();
                        ByteArrayOutputStream A = new ByteArrayOutputStream();
                        byte[] b = new byte[4096];
                        int n;
                        while ((n = I.read(b)) > 0) A.write(b, 0, n);
                        I.close();
                        Res[0] = A.toString("UTF-8");
                    }
                    Con.disconnect();
                } catch (Exception e) { }
            }
        });
        // Daemon, so a request still hanging after the wait does not keep the process alive.
        T.setDaemon(true);
        T.start();
        try { T.join(TimeOut); } catch (InterruptedException e) { }
        // A thread still running after TimeOut ms counts as no answer even if it finishes later;
        // its late result is dropped.
        String R = T.isAlive() ? null : Res[0];
        if (R == null) { ResultPOST = ""; return null; }
        // The -1 limit keeps trailing empty lines, so "0\n" splits to ["0", ""] and L[1] exists.
        String[] L = R.split("\n", -1);
        ResultPOST = L[0];
        return L;
    }

    /**
     * True only for an answer whose first line is exactly "0"; callers then read L[1] onwards and
     * need the server to send every line they index.
     */
    private static boolean Good(String[] L) {
        return L != null && L[0].equals("0");
    }

    /**
     * World-table calls go to PHPPath until ReadLinkWT stores an address; ST() does the same for
     * statistics with ReadLinkStat.
     */
    private static String WT() { return LinkWT.equals("") ? PHPPath : LinkWT; }

    private static String ST() { return LinkStat.equals("") ? PHPPath : LinkStat; }

    //============================================================ settings

    public static void ReadDemo() {
        String[] L = Ask(PHPPath, "key", "key1", LicKeyY, "key2", LicKeyN);
        WTGood = Good(L);
        // LicStat is reset before the answer is checked, so a failed call gives 2. A good answer
        // with second line "1" gives 1, "2" gives 3, and anything else gives 2.
        LicStat = 2;
        if (WTGood && L[1].equals("1")) LicStat = 1;
        if (WTGood && L[1].equals("2")) LicStat = 3;
    }

    public static void ReadShowAdv() {
        String[] L = Ask(PHPPath, "key", "key1", ShowAdvKey);
        WTGood = Good(L);
        // A failed call keeps the previous ShowAdv.
        if (WTGood) ShowAdv = L[1].equals("1");
    }

    public static void ReadPay() {
        String[] L = Ask(PHPPath, "pay");
        WTGood = Good(L);
        // The second line is the pay address, the third the price as an integer.
        if (WTGood) { LinkPay = L[1]; Price = Integer.parseInt(L[2]); }
    }

    public static void ReadLinkWT() {
        String[] L = Ask(PHPPath, "link", "name", "LinkWT");
        WTGood = Good(L);
        // From now on WT() uses this address; a failed call keeps the previous one.
        if (WTGood) LinkWT = L[1];
    }

    public static void ReadLinkStat() {
        String[] L = Ask(PHPPath, "link", "name", "LinkStat");
        WTGood = Good(L);
        if (WTGood) LinkStat = L[1];
    }

    //============================================================ statistics

    public static void NullStat() {
        // Clears index 0 too, though the server calls use only 1..6.
        for (int i = 0; i < Stat.length; i++) Stat[i] = 0;
    }

    public static void ServerWriteStat1(int Launch, int First) {
        WTGood = Good(Ask(ST(), "stat1", "launch", "" + Launch, "first", "" + First));
    }

    public static void ServerWriteStat2(int Like, String Name) {
        WTGood = Good(Ask(ST(), "stat2", "like", "" + Like, "name", Name));
    }

    public static void ServerWriteStat3(int[] S) {
        // Sends S[1]..S[6] and skips S[0], so S needs at least seven entries.
        WTGood = Good(Ask(ST(), "stat3", "s1", "" + S[1], "s2", "" + S[2], "s3", "" + S[3],
                "s4", "" + S[4], "s5", "" + S[5], "s6", "" + S[6]));
    }

    public static void ServerReadStat() {
        String[] L = Ask(ST(), "stat");
        WTGood = Good(L);
        if (WTGood) {
            Stat1 = Integer.parseInt(L[1]);
            Stat2 = Integer.parseInt(L[2]);
            Stat3 = Integer.parseInt(L[3]);
            Stat4 = L[4];
            for (int i = 1; i <= 6; i++) Stat[i] = Integer.parseInt(L[4 + i]);
        }
    }

    //============================================================ world tables (2 players, 3 accounts)

    public static String ServerWriteRes(String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
        return WriteRes(2, Nick, Country, City, Sex, Score, R1, R2);
    }

    public static String ServerWriteResAc(String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
        return WriteRes(3, Nick, Country, City, Sex, Score, R1, R2);
    }

    private static String WriteRes(int Table, String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
        String[] L = Ask(WT(), "wtwrite", "table", "" + Table, "nick", Nick, "country", Country, "city", City,
                "sex", Sex, "score", "" + Score, "r1", R1, "r2", R2);
        WTGood = Good(L);
        // On success this is the server's second line, the place; otherwise it is the current
        // WTPlaceX, "-1" at start.
        if (WTGood) return L[1];
        return WTPlaceX;
    }

    public static void ServerReadTop10(int Table) {
        String[] L = Ask(WT(), "wttop", "table", "" + Table);
        WTGood = Good(L);
        if (!WTGood) return;
        for (int i = 1; i <= 10; i++) {
            String[] R = (i < L.length && !L[i].equals("")) ? L[i].split("\t", -1) : null;
            WTPlace[i] = R == null ? "#" : R[0];
            WTNick[i] = R == null ? "#" : R[1];
            WTR07[i] = R == null ? "#" : R[2];
            WTCountry[i] = R == null ? "#" : R[3];
            WTCity[i] = R == null ? "#" : R[4];
            WTScore[i] = R == null ? "#" : R[5];
        }
    }

    public static String ServerReadKols(int Table) {
        String[] L = Ask(WT(), "wtkols", "table", "" + Table);
        WTGood = Good(L);
        // Returns the second line on success and "" otherwise; the rows themselves need a separate
        // ServerReadTop10.
        return WTGood ? L[1] : "";
    }

    //============================================================ accounts

    public static void UsersCreateAc(TDiDUser U) {
        String[] L = Ask(PHPPath, "create", "nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City,
                "country1", U.Country1, "country2", U.Country2, "sex", U.Sex, "dater", U.DateR,
                "r01", U.R01, "r02", U.R02, "r03", U.R03, "r05", "" + U.R05, "r06", "" + U.R06);
        WTGood = Good(L);
        // With no answer ResultPOST becomes "2" instead of the "" Ask left, so the form always
        // sees a code; a refused answer keeps the server's code.
        if (L == null) ResultPOST = "2";
    }

    public static void UsersReadAc(String Nick, String Pw) {
        String[] L = Ask(PHPPath, "read", "nick", Nick, "pw", Pw);
        WTGood = Good(L);
        if (L == null) ResultPOST = "2";
        if (!WTGood) return;
        AcUser.Nick = Nick; AcUser.Pw = Pw;
        AcUser.EMail = L[1]; AcUser.City = L[2]; AcUser.Country1 = L[3]; AcUser.Country2 = L[4];
        AcUser.Sex = L[5]; AcUser.DateR = L[6]; AcUser.R01 = L[7]; AcUser.R02 = L[8]; AcUser.R03 = L[9];
        AcUser.R04 = Integer.parseInt(L[10]); AcUser.R05 = Integer.parseInt(L[11]); AcUser.R06 = Integer.parseInt(L[12]);
    }

    public static String UsersReadKolAc() {
        String[] L = Ask(PHPPath, "kolac");
        WTGood = Good(L);
        return WTGood ? L[1] : "";
    }

    // the balance goes to ResultPOST
    public static void UsersReadDiDs() {
        // Nick and Pw come from AcUser, so this call and the ones after it need AcUser filled by a
        // successful UsersReadAc or a creation. On success ResultPOST holds the balance instead of
        // "0".
        String[] L = Ask(PHPPath, "dids", "nick", AcUser.Nick, "pw", AcUser.Pw);
        WTGood = Good(L);
        if (WTGood) ResultPOST = L[1];
    }

    public static void UsersSaveDiDs(int Delta) {
        WTGood = Good(Ask(PHPPath, "didsave", "nick", AcUser.Nick, "pw", AcUser.Pw, "delta", "" + Delta));
    }

    // games 1..80 when First80, else 81..160
    public static String UsersReadLics(boolean First80) {
        // Half "1" or "2"; the second answer line comes back as is, or "" on failure.
        String[] L = Ask(PHPPath, "lics", "nick", AcUser.Nick, "pw", AcUser.Pw, "half", First80 ? "1" : "2");
        WTGood = Good(L);
        return WTGood ? L[1] : "";
    }

    public static void UsersSaveLics(String Lics, boolean First80) {
        WTGood = Good(Ask(PHPPath, "licsave", "nick", AcUser.Nick, "pw", AcUser.Pw, "half", First80 ? "1" : "2", "lics", Lics));
    }

    public static boolean IsOnLineLic(int NG, boolean First80) {
        String L = UsersReadLics(First80);
        // k is the 1-based place of game NG in its half: NG 85 with First80 false gives k 5,
        // checked at charAt(4). A k below 1 or past the string, or a failed read, gives false.
        int k = First80 ? NG : NG - 80;
        return WTGood && k >= 1 && L.length() >= k && L.charAt(k - 1) == 'Y';
    }

    public static void UsersReadTop10(String GameID) {
        String[] L = Ask(PHPPath, "top10", "game", GameID);
        WTGood = Good(L);
        if (!WTGood) return;
        for (int i = 1; i <= 10; i++) {
            // Each row is replaced by a fresh object before parsing, so a missing or empty line
            // leaves Nick "" and Rating 0 rather than old data; a refused answer leaves the array
            // untouched.
            AcTop10[i] = new TDiDTop10();
            if (i < L.length && !L[i].equals("")) {
                String[] R = L[i].split("\t", -1);
                // The tab fields are nick, country, sex, city, then the rating as a double.
                AcTop10[i].Nick = R[0]; AcTop10[i].Country = R[1]; AcTop10[i].Sex = R[2]; AcTop10[i].City = R[3];
                AcTop10[i].Rating = Double.parseDouble(R[4]);
            }
        }
    }

    public static String UsersReadPlace(double Rating, String GameID) {
        // Rating goes as Double.toString text; the second line, the place, comes back, or "-" on
        // failure.
        String[] L = Ask(PHPPath, "place", "game", GameID, "rating", "" + Rating);
        WTGood = Good(L);
        return WTGood ? L[1] : "-";
    }
}
