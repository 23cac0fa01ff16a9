/*
 * Test helpers that drive the app on Robolectric as a phone would. They start the game server and
 * store its path in the "Champions" settings, describe the rain music to the shadow media player,
 * and launch MainActivity. They also draw frames the way the display loop does and send taps.
 * started() and room() chain these steps to reach the first screen or the room menu. exitStatus
 * catches System.exit through a temporary SecurityManager and turns it into a return value.
 */
package ru.solberen.corners;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.Permission;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import server.GameServer;

/**
 * The host's part that a phone would play: the game server stand-in on this machine, its address
 * in the "Champions" settings, the media info for the music, the display loop that draws frames
 * and the finger that taps.
 */
final class Host {

    /**
     * Static helpers only; never instantiated.
     */
    private Host() {
    }

    /** Starts the server stand-in and points the app's "PHPPath" setting at it. */
    static String startServer() {
        // started() calls this before launch, so the PHPPath setting is already in place when the
        // app starts.
        String path = GameServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
                .edit().putString("PHPPath", path).commit();
        return path;
    }

    /**
     * Launches MainActivity as the launcher icon does. The music is described with its file's
     * own length: the shadow player posts two events for each turn of a looping track, so a track
     * described as shorter than its file doubles its events far more often and can keep idle()
     * from ending.
     */
    static ActivityController<MainActivity> launch() {
        // The media info is keyed by the same android.resource URI the app plays, so the shadow
        // player knows the track's length.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://ru.solberen.corners/" + R.raw.rain),
                new ShadowMediaPlayer.MediaInfo(lengthMs(R.raw.rain), 0));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The length of a raw sound file, read from its header. */
    static int lengthMs(int raw) {
        try (InputStream in = new BufferedInputStream(
                RuntimeEnvironment.getApplication().getResources().openRawResource(raw))) {
            AudioInputStream sound = AudioSystem.getAudioInputStream(in);
            // Frame count times 1000 divided by frames per second: 88200 frames at 44100 Hz give
            // 2000 ms. The cast drops any fraction.
            return (int) (sound.getFrameLength() * 1000 / sound.getFormat().getFrameRate());
        } catch (Exception e) {
            // Any failure to read or parse the header fails the launch instead of leaving the
            // track with no length.
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server and the app and draws its first frames: the Full/Slow screen, Mode -1. */
    static MainActivity started() {
        startServer();
        MainActivity activity = launch().get();
        // Two calls: the first draws one frame, and the second draws up to three more, stopping as
        // soon as the screen asks for no further frame.
        frames(activity, 1);
        frames(activity, 3);
        return activity;
    }

    /** The room menu (Mode 6), entered by "Full Version". */
    static MainActivity room() {
        MainActivity activity = started();
        // 400,144 is the "Full Version" button of the first screen. The two frames let the room
        // appear.
        tap(activity, 400, 144);
        frames(activity, 2);
        return activity;
    }

    /** The status the app ends with while the action runs, or fails when it does not end. */
    static int exitStatus(Runnable action) {
        // A local exception type carries the exit status from checkExit back to the catch below.
        class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so System.exit is the only thing this manager stops.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops the JVM from ending and unwinds out of action.run().
                throw new Exit(status);
            }
        });
        try {
            action.run();
        } catch (Exit e) {
            return e.status;
        } finally {
            // The previous manager is restored on every path, including the Exit case and other
            // failures.
            System.setSecurityManager(old);
        }
        // Reached only when the action returns normally without calling System.exit.
        throw new AssertionError("the app did not end");
    }

    /** The view on screen: the GraphicsView or the form layout shown in its place. */
    static View screen(Activity activity) {
        // The content frame holds a single child: whichever view the app currently shows.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Draws frames as the display loop does, while the screen asks for more, at most max of
     * them; returns the last one.
     */
    static Bitmap frames(Activity activity, int max) {
        Bitmap frame = null;
        for (int n = 0; n < max; n++) {
            // Runs posted work first, so the view drawn is the one the app has just switched to.
            shadowOf(Looper.getMainLooper()).idle();
            View view = screen(activity);
            // Clearing the flag means wasInvalidated() below reports only invalidations made
            // during this draw.
            shadowOf(view).clearWasInvalidated();
            // Math.max(1, …) keeps createBitmap from rejecting a zero size before the view has
            // been laid out.
            frame = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(frame));
            // An animation re-invalidates from onDraw. The loop stops when a draw asks for nothing
            // more, or when the drawing swapped the screen for another view.
            if (!shadowOf(view).wasInvalidated() || screen(activity) != view) {
                break;
            }
        }
        // Runs anything the last draw posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    /** A finger's tap at x, y on the screen. */
    static void tap(Activity activity, float x, float y) {
        View view = screen(activity);
        long now = SystemClock.uptimeMillis();
        // Down and up share the same position and start time, with the up 50 ms later and no meta
        // keys.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // The events go straight to the current screen view, not through the window.
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Work posted by the tap's handler runs here, so callers can assert on Mode and state
        // right after the tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
