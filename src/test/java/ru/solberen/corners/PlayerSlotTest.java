/*
 * Follows a "Newbie" player slot through a demo game. The test opens the slot's panel, fills the
 * profile form and plays, then goes home and checks that the slot was reset in the "Champions"
 * settings. The entered name and city are still kept under WTName and WTCity. The form's fields
 * are read through the activity and then written into Players[1].
 */
package ru.solberen.corners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4, demo path: a "Newbie" slot asks for the profile, plays, and is wiped after the game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayerSlotTest {

    @Test
    public void newbieSlotTakesProfilePlaysAndIsWipedInDemo() {
        MainActivity a = Host.room();
        MainActivity.GraphicsView v = a.myview2;
        // 535,258 opens the slot panel, and its 8 frames finish the animation. 650,143 then asks
        // for the profile, Mode 4.
        Host.tap(a, 535, 258);
        Host.frames(a, 8);
        Host.tap(a, 650, 143);
        assertEquals(4, a.Mode);
        assertEquals("1", v.Players[1][3]);

        // The first press of button1 shows the form, and the second one below submits it.
        a.findViewById(R.id.button1).performClick();
        ((EditText) a.findViewById(R.id.EditText01)).setText("Ivan Petrov");
        ((EditText) a.findViewById(R.id.EditText02)).setText("Russia");
        ((EditText) a.findViewById(R.id.EditText03)).setText("Mo$cow");
        ((RadioButton) a.findViewById(R.id.radio1)).setChecked(true);
        a.findViewById(R.id.button1).performClick();
        assertSame(v, Host.screen(a));
        Host.frames(a, 1);
        assertEquals(1, a.Mode);
        assertEquals(2, v.A[8][8]);
        // Spaces and the '$' are replaced by '_'.
        assertEquals("Ivan_Petrov", v.Players[1][1]);
        assertEquals("Mo_cow", v.Players[1][5]);
        // Checking radio1 stores "W" in Players[1][6].
        assertEquals("W", v.Players[1][6]);

        // Going home in demo resets the slot to Newbie with score 0 and Kon 0.
        Host.tap(a, 700, 436);
        assertEquals(6, a.Mode);
        assertEquals(3, v.AnimPopB);
        SharedPreferences p = a.getSharedPreferences("Champions", Context.MODE_PRIVATE);
        assertEquals("Newbie", p.getString("Play1_Name", ""));
        assertEquals("0", p.getString("Play1_Score", ""));
        assertEquals("0", p.getString("Play1_Kon", ""));
        assertEquals("Ivan_Petrov", p.getString("WTName", ""));
        assertEquals("Mo_cow", p.getString("WTCity", ""));
    }
}
