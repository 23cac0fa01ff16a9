/*
 * Reads and saves one player's record for one game id through GAMES.Ask. AcGame is the copy the
 * app works on. Its fields ending in L are the running series counters, next to the totals, the
 * ratings and Best. Both calls set this class's own WTGood and leave GAMES.WTGood as it was.
 */
package ru.solberen.units;

/**
 * The account game records of the board games, kept on the game's web server per player and game
 * id. The requests go through GAMES' helper; WTGood here tells whether the last of these calls
 * was answered with "0".
 */
public class BOARD0 {

    public static class TDiDGame {
        public int Kon, Win, Won, Nih, Sco, KonL, WinL, WonL, NihL, ScoL;
        public double R1, R2, Rating;
        public int Best, Place;
    }

    public static TDiDGame AcGame = new TDiDGame();
    public static boolean WTGood = false;
    public static int Index = 1;
    // DiDs paid for place 1 and for places 2..10 of the accounts' world table
    public static int Bonus1 = 10, Bonus2 = 5;

    public static void UsersReadGameBOARD(String Nick, String Pw, String GameID) {
        String[] L = GAMES.Ask(GAMES.PHPPath, "gameread", "nick", Nick, "pw", Pw, "game", GameID);
        WTGood = L != null && L[0].equals("0");
        if (!WTGood) return;
        AcGame.Kon = Integer.parseInt(L[1]); AcGame.Win = Integer.parseInt(L[2]); AcGame.Won = Integer.parseInt(L[3]);
        AcGame.Nih = Integer.parseInt(L[4]); AcGame.Sco = Integer.parseInt(L[5]);
        AcGame.KonL = Integer.parseInt(L[6]); AcGame.WinL = Integer.parseInt(L[7]); AcGame.WonL = Integer.parseInt(L[8]);
        AcGame.NihL = Integer.parseInt(L[9]); AcGame.ScoL = Integer.parseInt(L[10]);
        AcGame.R1 = Double.parseDouble(L[11]); AcGame.R2 = Double.parseDouble(L[12]); AcGame.Rating = Double.parseDouble(L[13]);
        AcGame.Best = Integer.parseInt(L[14]);
    }

    public static void UsersSaveGameBOARD(String Nick, String Pw, String GameID, TDiDGame G) {
        String[] L = GAMES.Ask(GAMES.PHPPath, "gamesave", "nick", Nick, "pw", Pw, "game", GameID,
                "kon", "" + G.Kon, "win", "" + G.Win, "won", "" + G.Won, "nih", "" + G.Nih, "sco", "" + G.Sco,
                "konl", "" + G.KonL, "winl", "" + G.WinL, "wonl", "" + G.WonL, "nihl", "" + G.NihL, "scol", "" + G.ScoL,
                "r1", "" + G.R1, "r2", "" + G.R2, "rating", "" + G.Rating, "best", "" + G.Best);
        // Place is not sent; the doubles go as Double.toString text, e.g. "-0.999".
        WTGood = L != null && L[0].equals("0");
    }
}
