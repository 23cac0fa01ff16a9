package ru.solberen.corners;

import static org.junit.Assert.*;

import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SmallScreenTest {

    static class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    @Test
    public void smallScreenShowsErrorAndOkEndsTheApp() {
        Host.startServer();
        MainActivity a = Host.launch().get();
        Host.frames(a, 1);
        Host.frames(a, 3);
        Host.tap(a, 240, 96); // Full Version
        Host.frames(a, 1);
        assertEquals(0, a.Mode);
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            Host.tap(a, 240, 138);
            fail("the app did not end");
        } catch (Exit e) {
            assertEquals(a.myview2.Geld, e.status);
        } finally {
            System.setSecurityManager(old);
        }
    }
}
