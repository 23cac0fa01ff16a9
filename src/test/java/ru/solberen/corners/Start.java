/*
 * Launches the app against the local GameServer and replays the given taps and typing, so each run
 * leaves a numbered sequence of screenshots on disk.
 */
package ru.solberen.corners;

import android.graphics.Bitmap;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: `mvn test -Dtest=Start -Dtaps="400,144 ..."`.
 * A token "type:word" types the word into the field that has focus (a tap on a field focuses
 * it). Each screen it shows is saved as target/screens/NN.png, one after the start and one
 * after each token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws IOException {
        Host.startServer();
        MainActivity activity = Host.launch().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        // Two startup shots, 00.png after one frame and 01.png after twelve more.
        save(Host.frames(activity, 1), new File(dir, String.format("%02d.png", n++)));
        save(Host.frames(activity, 12), new File(dir, String.format("%02d.png", n++)));
        for (String pair : System.getProperty("taps", "").trim().split("\\s+")) {
            // An empty or unset property splits into a single empty token, which is skipped here.
            if (pair.isEmpty()) {
                continue;
            }
            if (pair.startsWith("type:")) {
                ((TextView) Host.screen(activity).findFocus()).append(pair.substring(5));
            } else {
                String[] xy = pair.split(",");
                Host.tap(activity, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            save(Host.frames(activity, 12), new File(dir, String.format("%02d.png", n++)));
        }
        System.out.println("Screens saved in " + dir.getAbsolutePath());
    }

    private static void save(Bitmap frame, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect on PNG, which is lossless.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
