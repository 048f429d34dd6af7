/*
 * Launches whichever activity the manifest marks as launcher, renders its decor view into a
 * bitmap, saves it as a PNG, and checks the picture holds the colour of one pixel of the
 * information icon. Robolectric's native graphics mode makes draw() paint real pixels into the
 * bitmap, which the colour scan depends on.
 */
package garreren.rivan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: opens the manifest's launcher activity as a user does and writes what its
 * window shows to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startWritesAPictureOfTheGrid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the launch intent's component, so the test follows the
        // manifest instead of naming an activity; asSubclass fails at once if the class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idles so posted layout work has run before the window's size is read.
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out window size; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must exist for the
        // stream to open.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);

        // The first cell's icon colour shows on the picture.
        int icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.iconinformation).getPixel(1, 1);
        boolean shown = false;
        // Both loop conditions test !shown, so the scan stops at the first matching pixel.
        for (int y = 0; y < picture.getHeight() && !shown; y++) {
            for (int x = 0; x < picture.getWidth() && !shown; x++) {
                shown = picture.getPixel(x, y) == icon;
            }
        }
        assertTrue(shown);
    }
}
