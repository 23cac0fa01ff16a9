// Stands in for the game's web server: the server the app's ru.solberen.units classes talk to
// (licence keys, pay settings, statistics, world tables, accounts, balances, licence strings and
// game records). It keeps everything in memory and listens on 127.0.0.1 only. Its settings are
// read from stubs/server/settings.txt. It never holds the freeware licence key, and DiDs appear
// only through addDiDs, a test's own call, and as the bonus an account earns by a place 1..10 in
// the accounts' world table.
//
// Protocol: a POST of form fields, "cmd" naming the call. The answer is plain text, one value a
// line: first "0" when the work was done or another code when refused, then the data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

    static class Account {
        String pw, email, city, country1, country2, sex, dater, r01, r02, r03;
        int dids, r05, r06;
        int paid; // debits of at least Price not yet turned into a licence flag
        int bonuses; // places 1..10 in the accounts' table not yet paid as a bonus
        String lics = repeat('N', 160);
        Map<String, String[]> games = new HashMap<>();
    }

    static final String[] GAME_FIELDS = {"kon", "win", "won", "nih", "sco", "konl", "winl", "wonl", "nihl", "scol", "r1", "r2", "rating", "best"};

    private static HttpServer server;
    private static List<String> keys;
    private static Map<String, String> settings;
    private static Map<String, Account> accounts;
    private static Map<String, List<String[]>> tables; // rows: nick, sex, country, city, score
    private static long launches, firstRuns, likes;
    private static String lastLiker;
    private static long[] sums;

    /** Starts the server (if not already running) and returns its address, e.g. "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                keys = new ArrayList<>();
                settings = new HashMap<>();
                for (String line : Files.readAllLines(Paths.get("stubs/server/settings.txt"), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    int eq = line.indexOf('=');
                    if (line.startsWith("#") || eq < 0) continue;
                    String name = line.substring(0, eq).trim(), value = line.substring(eq + 1).trim();
                    if (name.equals("Key")) keys.add(value); else settings.put(name, value);
                }
                accounts = new LinkedHashMap<>();
                tables = new HashMap<>();
                tables.put("2", new ArrayList<String[]>());
                tables.put("3", new ArrayList<String[]>());
                launches = 0; firstRuns = 0; likes = 0; lastLiker = ""; sums = new long[7];
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", GameServer::handle);
                server.start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); server = null; }
    }

    /** The only way DiDs appear: a test's own credit to an existing account. */
    public static synchronized void addDiDs(String nick, int amount) {
        Account a = accounts.get(nick);
        if (a == null) throw new IllegalArgumentException("no account " + nick);
        a.dids += amount;
    }

    private static void handle(HttpExchange ex) {
        try {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            Map<String, String> p = new HashMap<>();
            for (String pair : buf.toString("UTF-8").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String answer;
            synchronized (GameServer.class) { answer = answer(p); }
            byte[] out = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            ex.sendResponseHeaders(answer == null ? 400 : 200, out.length == 0 ? -1 : out.length);
            OutputStream o = ex.getResponseBody();
            o.write(out);
            o.close();
        } catch (Exception e) {
            ex.close();
        }
    }

    // The answer to one request, or null for a request it does not know.
    private static String answer(Map<String, String> p) {
        String cmd = get(p, "cmd");
        switch (cmd) {
            case "key": // the index of the first key sent that the settings hold, else 0
                if (keys.contains(get(p, "key1"))) return "0\n1";
                if (keys.contains(get(p, "key2"))) return "0\n2";
                return "0\n0";
            case "pay":
                return "0\n" + settings.getOrDefault("LinkPay", "") + "\n" + settings.getOrDefault("Price", "0");
            case "link":
                return "0\n" + settings.getOrDefault(get(p, "name"), "");
            case "stat1":
                launches += num(p, "launch"); firstRuns += num(p, "first");
                return "0";
            case "stat2":
                likes += num(p, "like"); lastLiker = clean(get(p, "name"));
                return "0";
            case "stat3": {
                long[] s = new long[7];
                for (int i = 1; i <= 6; i++) s[i] = num(p, "s" + i);
                for (int i = 1; i <= 6; i++) sums[i] += s[i];
                return "0";
            }
            case "stat": {
                StringBuilder s = new StringBuilder("0\n" + launches + "\n" + firstRuns + "\n" + likes + "\n" + lastLiker);
                for (int i = 1; i <= 6; i++) s.append("\n").append(sums[i]);
                return s.toString();
            }
            case "wtwrite": {
                List<String[]> t = tables.get(get(p, "table"));
                if (t == null) return "1";
                long score = num(p, "score");
                int at = 0;
                while (at < t.size() && Long.parseLong(t.get(at)[4]) >= score) at++;
                t.add(at, new String[]{clean(get(p, "nick")), clean(get(p, "sex")), clean(get(p, "country")), clean(get(p, "city")), "" + score});
                Account earner = accounts.get(get(p, "nick"));
                if (get(p, "table").equals("3") && at < 10 && earner != null) earner.bonuses++;
                return "0\n" + (at + 1);
            }
            case "wttop": {
                List<String[]> t = tables.get(get(p, "table"));
                if (t == null) return "1";
                StringBuilder s = new StringBuilder("0");
                for (int i = 0; i < t.size() && i < 10; i++)
                    s.append("\n").append(i + 1).append("\t").append(String.join("\t", t.get(i)));
                return s.toString();
            }
            case "wtkols": {
                List<String[]> t = tables.get(get(p, "table"));
                return t == null ? "1" : "0\n" + t.size();
            }
            case "create": {
                String nick = clean(get(p, "nick"));
                if (nick.isEmpty() || get(p, "pw").isEmpty()) return "2";
                if (accounts.containsKey(nick)) return "1";
                Account a = new Account();
                a.pw = get(p, "pw"); a.email = clean(get(p, "email")); a.city = clean(get(p, "city"));
                a.country1 = clean(get(p, "country1")); a.country2 = clean(get(p, "country2")); a.sex = clean(get(p, "sex"));
                a.dater = clean(get(p, "dater")); a.r01 = clean(get(p, "r01")); a.r02 = clean(get(p, "r02")); a.r03 = clean(get(p, "r03"));
                a.r05 = (int) num(p, "r05"); a.r06 = (int) num(p, "r06");
                accounts.put(nick, a);
                return "0";
            }
            case "kolac":
                return "0\n" + accounts.size();
            case "top10": { // accounts ranked by the Rating of their record of this game
                List<String> ranked = ranked(get(p, "game"));
                StringBuilder s = new StringBuilder("0");
                for (int i = 0; i < ranked.size() && i < 10; i++) {
                    Account a = accounts.get(ranked.get(i));
                    s.append("\n").append(String.join("\t", ranked.get(i), a.country1, a.sex, a.city, rating(a, get(p, "game")) + ""));
                }
                return s.toString();
            }
            case "place": {
                double r = Double.parseDouble(get(p, "rating"));
                int place = 1;
                for (String nick : ranked(get(p, "game"))) if (rating(accounts.get(nick), get(p, "game")) > r) place++;
                return "0\n" + place;
            }
        }
        // the calls below need the account's nick and password
        Account a = accounts.get(get(p, "nick"));
        if (a == null || !a.pw.equals(get(p, "pw"))) return isAccountCall(cmd) ? "1" : null;
        switch (cmd) {
            case "read":
                return String.join("\n", "0", a.email, a.city, a.country1, a.country2, a.sex, a.dater, a.r01, a.r02, a.r03,
                        "" + a.dids, "" + a.r05, "" + a.r06);
            case "dids":
                return "0\n" + a.dids;
            case "didsave": { // adds only an earned bonus; a debit of at least Price pays for one licence flag
                long delta = num(p, "delta");
                if ((delta > 0 && a.bonuses == 0) || a.dids + delta < 0) return "1";
                if (delta > 0) a.bonuses--;
                a.dids += delta;
                int price = Integer.parseInt(settings.getOrDefault("Price", "0"));
                if (price > 0 && -delta >= price) a.paid++;
                return "0";
            }
            case "lics":
                return "0\n" + half(a, get(p, "half"));
            case "licsave": { // each flag turned from N to Y needs a paid debit
                String old = half(a, get(p, "half")), lics = get(p, "lics");
                if (old == null || !lics.matches("[YN]{80}")) return "1";
                int bought = 0;
                for (int i = 0; i < 80; i++) if (old.charAt(i) == 'N' && lics.charAt(i) == 'Y') bought++;
                if (bought > a.paid) return "1";
                a.paid -= bought;
                a.lics = get(p, "half").equals("1") ? lics + a.lics.substring(80) : a.lics.substring(0, 80) + lics;
                return "0";
            }
            case "gameread": {
                String[] g = a.games.get(get(p, "game"));
                if (g == null) g = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0.0", "0.0", "0.0", "0"};
                return "0\n" + String.join("\n", g);
            }
            case "gamesave": {
                String[] g = new String[GAME_FIELDS.length];
                for (int i = 0; i < g.length; i++) {
                    String v = get(p, GAME_FIELDS[i]);
                    g[i] = (i >= 10 && i <= 12) ? "" + Double.parseDouble(v) : "" + Integer.parseInt(v);
                }
                a.games.put(get(p, "game"), g);
                return "0";
            }
        }
        return null;
    }

    private static boolean isAccountCall(String cmd) {
        return cmd.matches("read|dids|didsave|lics|licsave|gameread|gamesave");
    }

    // nicks of the accounts that have a record of this game, best Rating first
    private static List<String> ranked(String game) {
        List<String> r = new ArrayList<>();
        for (String nick : accounts.keySet()) if (accounts.get(nick).games.containsKey(game)) r.add(nick);
        r.sort((x, y) -> Double.compare(rating(accounts.get(y), game), rating(accounts.get(x), game)));
        return r;
    }

    private static double rating(Account a, String game) {
        return Double.parseDouble(a.games.get(game)[12]);
    }

    private static String half(Account a, String half) {
        if (half.equals("1")) return a.lics.substring(0, 80);
        if (half.equals("2")) return a.lics.substring(80);
        return null;
    }

    private static String get(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v;
    }

    private static long num(Map<String, String> p, String name) {
        return Long.parseLong(get(p, name));
    }

    // values are kept one to a line and tab-separated in rows
    private static String clean(String s) {
        return s.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
    }

    private static String repeat(char c, int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(c);
        return s.toString();
    }
}
