/*
 * Turns a square given as row i and column j into text such as "e4" and speaks it through one
 * shared TextToSpeech engine, in the language picked by W_L.
 */
package ru.solberen.units;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the squares of a move.
 */
public class BOARD {

    private static TextToSpeech TTS;

    // Num 1 is the square a piece leaves, 2 the one it reaches; i the row 1..8, j the column
    // a..h. Speaks only while Opt3 is "1", in the language of W_L: 0 English, 1 Russian,
    // 2 German, 3 French.
    public static void Zv_Speech(int Num, int i, int j, String Opt3, byte W_L, Context context, String packageName) {
        if (!"1".equals(Opt3)) return;
        // The engine is built once, on the first call that gets past Opt3, and kept in the static
        // field; the application context keeps it from holding an Activity.
        if (TTS == null) TTS = new TextToSpeech(context.getApplicationContext(), null);
        Locale Lang = Locale.ENGLISH;
        if (W_L == 1) Lang = new Locale("ru");
        if (W_L == 2) Lang = Locale.GERMAN;
        if (W_L == 3) Lang = Locale.FRENCH;
        TTS.setLanguage(Lang);
        // Column j=5 gives 'a'+4 = 'e', so i=4 speaks "e4"; QUEUE_ADD plays the square left and
        // the square reached one after the other.
        String S = "" + (char) ('a' + j - 1) + i;
        TTS.speak(S, TextToSpeech.QUEUE_ADD, null, "Zv_Speech" + Num);
    }
}
