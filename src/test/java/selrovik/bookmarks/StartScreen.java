/*
 * Runs the app's launch sequence under Robolectric with native graphics. It resolves the package's
 * launcher intent, builds that activity, then builds the activity that one starts. It draws that
 * window's decor view into a bitmap, saves it as PNG and prints the path. It asserts nothing and
 * fails only if a step throws.
 */
package selrovik.bookmarks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, not a test: the host's part of a launch. It runs the manifest's launcher
 * activity, then the activity that one starts, and writes that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component. asSubclass throws
        // ClassCastException for a non-Activity, and an intent without a component gives
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The inner call runs the launcher activity. The first intent it started names the screen
        // that is drawn, and if it started none, the outer call fails on null.
        Activity screen = start(shadowOf(start(main)).getNextStartedActivity());

        View decor = screen.getWindow().getDecorView();
        // The size comes from the layout done during setup, and createBitmap throws if the width
        // or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so the target folder must exist under the working directory, or
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen: " + png.getAbsolutePath());
    }
}
