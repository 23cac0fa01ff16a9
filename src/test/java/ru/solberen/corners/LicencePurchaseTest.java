/*
 * Checks a licence purchase paid with DiDs, using the account steps of AccountSteps. A tap at
 * 400,320 buys game 25, debits Price once and marks that game in the licence list.
 */
package ru.solberen.corners;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LicencePurchaseTest extends AccountSteps {

    @Test
    public void dIDsBuyTheLicenceOfGame25Once() {
        start();
        page24("Buyer1", 150);
        assertEquals(150, GAMES.AcUser.R04);
        assertTrue(GAMES.Demo);
        Host.tap(a, 400, 320);
        assertTrue(GAMES.LicOnLine);
        assertFalse(GAMES.Demo);
        assertEquals(150 - GAMES.Price, GAMES.AcUser.R04);
        StringBuilder lics = new StringBuilder();
        // Eighty flags with 'Y' only at position 25.
        for (int n = 1; n <= 80; n++) lics.append(n == 25 ? 'Y' : 'N');
        assertEquals(lics.toString(), GAMES.UsersReadLics(true));
        // The second tap must leave the balance unchanged.
        Host.tap(a, 400, 320); // bought already: no second debit
        GAMES.UsersReadDiDs();
        assertEquals("" + (150 - GAMES.Price), GAMES.ResultPOST);
    }
}
