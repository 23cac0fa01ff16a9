/*
 * Plays a guest game against the computer from the room and checks the board, the result and the
 * spoken squares. startGame writes the Opt3 setting, opens the room, opens the panel at 263,258
 * and picks its entry at 650,180. The board is then driven by taps on cells and by drawn frames.
 * The first test checks a move and the reply, places the pieces one move before the human's win,
 * and checks the result and the stats read back after returning home. The second test reads the
 * spoken squares from the text-to-speech shadow.
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import ru.solberen.units.GAMES;

/** Job 3: the guest game from the red stack; job 8: the voice speaks the squares. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GuestGameTest {

    private MainActivity a;
    private MainActivity.GraphicsView v;

    /**
     * Opt3 is written before the activity is launched; null leaves the setting as it is. The 8
     * frames let the panel finish opening before its entry is tapped.
     */
    private void startGame(String opt3) {
        if (opt3 != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
                    .edit().putString("Opt3", opt3).commit();
        }
        a = Host.room();
        v = a.myview2;
        Host.tap(a, 263, 258);
        Host.frames(a, 8);
        Host.tap(a, 650, 180);
        Host.frames(a, 1);
    }

    @Test
    public void guestGameStepReplyEndAndHomeSendsResult() {
        startGame("0");
        assertEquals(1, a.Mode);
        assertEquals(2, v.Hod);
        // At the start the human's piece 2 sits at 8,8 and the computer's 1 at 3,3. Squares
        // outside the board hold 9.
        assertEquals(2, v.A[8][8]);
        assertEquals(1, v.A[3][3]);
        assertEquals(9, v.A[1][1]);
        int pos2 = v.Pos2;

        // Cell i,j is tapped at x = 232 + 47·(j−3), y = 72 + 47·(i−3), so 8,8 is at 467,307.
        Host.tap(a, 232 + 47 * 5, 72 + 47 * 5); // the piece at 8, 8 steps diagonally to 7, 7
        Host.tap(a, 232 + 47 * 4, 72 + 47 * 4);
        Host.frames(a, 80); // its move, then the computer's reply
        assertEquals(2, v.Hod);
        assertEquals(0, v.Metka);
        assertEquals(2, v.A[7][7]);
        assertTrue(v.A[8][8] != 2);
        // Each square of the 3..5 corner still holding 1 subtracts 1 from 9. Eight pieces left
        // there give 1.
        int left = 9; // the computer has moved one piece out of its full corner
        for (int i = 3; i <= 5; i++) {
            for (int j = 3; j <= 5; j++) {
                left -= v.A[i][j];
            }
        }
        assertEquals(1, left);
        assertTrue(v.Pos2 > pos2);
        assertEquals(0, v.CheckEnd());

        // a whole game by taps is too long: the pieces are set one step before the human's win
        for (int i = 3; i <= 10; i++) {
            for (int j = 3; j <= 10; j++) {
                // Rows 8..10 of columns 3..5 get 1, the 3..5 corner gets 2, and the rest is
                // emptied.
                v.A[i][j] = (byte) (i <= 5 && j <= 5 ? 2 : i >= 8 && j <= 5 ? 1 : 0);
            }
        }
        // Emptying 5,5 and putting a 2 on 6,6 leaves one diagonal step, to 5,5, that fills the
        // corner.
        v.A[5][5] = 0;
        v.A[6][6] = 2;
        Host.tap(a, 232 + 47 * 3, 72 + 47 * 3);
        Host.tap(a, 232 + 47 * 2, 72 + 47 * 2);
        Host.frames(a, 40);
        assertEquals(2, v.CheckEnd());
        assertEquals(4, v.Metka);
        assertEquals(1, v.Geld);
        assertEquals(100, v.Pos2);

        // The tap at 700,436 goes home to Mode 6. ServerReadStat then reads back the counts that
        // were sent.
        Host.tap(a, 700, 436);
        assertEquals(6, a.Mode);
        GAMES.ServerReadStat();
        assertEquals(1, GAMES.Stat[1]);
        assertEquals(1, GAMES.Stat[2]);
        assertEquals(0, GAMES.Stat[3]);
    }

    @Test
    public void voiceSpeaksPickedAndReachedSquares() {
        startGame(null);
        Host.tap(a, 232 + 47 * 5, 72 + 47 * 5);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The picked cell 8,8 is spoken as "f6": the letter is 'a' + (j−3) and the digit is i−2.
        assertEquals("f6", shadowOf(tts).getLastSpokenText());
        Host.tap(a, 232 + 47 * 4, 72 + 47 * 4);
        Host.frames(a, 80);
        List<String> said = shadowOf(tts).getSpokenTextList();
        assertEquals("e5", said.get(1));
        // The third spoken square is the computer's pick, which lies in its starting corner a..c,
        // 1..3.
        assertTrue(said.get(2).matches("[a-c][1-3]"));
    }
}
