/*
 * Opens a chosen screen of the app and records what it shows. The single launch test signs in. It
 * then opens either the activity class named by the activity property, or whatever the launcher
 * button matching the open property starts; with neither, it stays on the launcher. Once pending
 * work has settled, it prints the window's visible text tree and draws the decor view into a PNG.
 * NATIVE graphics mode makes that drawing produce real pixels.
 */
package c.m.p2pvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the app's start under Robolectric, its host. Starts the backend stand-in and the
 * launcher (which signs in), then the named activity if any; prints what the screen shows and writes
 * a screenshot.
 * mvn -q test -Dtest=ActivityLauncher [-Dactivity=&lt;class&gt; | -Dopen=&lt;launcher button text&gt;] [-Dshot=target/x.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityLauncher extends BackendTest {

    @Test
    public void launch() throws Exception {
        Activity a = signIn();
        String name = System.getProperty("activity", "");
        String open = System.getProperty("open", "");
        // The activity property wins when both are given. The launcher is built in every case
        // because signIn() starts it.
        if (!name.isEmpty()) {
            a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        } else if (!open.isEmpty()) {
            // taps the launcher's button with that text and starts what it opens
            ArrayList<View> buttons = new ArrayList<>();
            a.getWindow().getDecorView().findViewsWithText(buttons, open, View.FIND_VIEWS_WITH_TEXT);
            // Only the first matching view is clicked. If none matches, get(0) throws, and if the
            // click starts nothing, the intent below is null.
            buttons.get(0).performClick();
            Intent intent = shadowOf(a).getNextStartedActivity();
            a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        // Waiting for pending work lets asynchronous loads fill the screen before it is printed
        // and drawn.
        settle();
        name = a.getClass().getName();
        View root = a.getWindow().getDecorView();
        System.out.println("=== " + name + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, 0);
        String shot = System.getProperty("shot", "target/screenshots/" + a.getClass().getSimpleName() + ".png");
        // The bitmap takes the decor view's laid-out size, and a zero width or height makes
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Making the path absolute gives a relative name such as x.png a parent directory that
        // mkdirs can create.
        File f = new File(shot).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + f);
    }

    private static void dump(View v, int depth) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are printed, including subclasses such as buttons.
        // Each is indented two spaces per level below the decor view.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
