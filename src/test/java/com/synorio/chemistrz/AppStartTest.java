/*
 * Finds the launcher activity through the package manager's launch intent rather than by name,
 * builds and sets it up under Robolectric, and drains the main looper. It then checks that the
 * topic carousel has rows, that the scientist and definition cards show entries from their string
 * arrays, and that the toolbar shows a search word. Last, it draws the decor view into a bitmap,
 * saves it as a PNG and samples one toolbar pixel.
 */
package com.synorio.chemistrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would (the manifest's MAIN/LAUNCHER activity) and writes its first
 * screen to target/main_activity.png. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherStartsHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The unchecked cast holds only if the launcher component is an Activity subclass.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs work the activity posted during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView carousel = activity.findViewById(R.id.TopicMainRecyclerView);
        assertTrue(carousel.getChildCount() > 0);
        String scientist = ((TextView) activity.findViewById(R.id.per_title)).getText().toString();
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.Scitentist_names)).contains(scientist));
        String definition = ((TextView) activity.findViewById(R.id.def_title)).getText().toString();
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.defintion)).contains(definition));

        assertTrue(ScreensTest.showsWord(activity.findViewById(R.id.toolbar), "Search"));

        View root = activity.getWindow().getDecorView();
        // The decor view has its laid-out size after setup(), so with 360x640dp at xhdpi (2 px per
        // dp) the bitmap is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", "main_activity.png");
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot " + out.getAbsolutePath());
        // the toolbar is drawn in the primary colour
        int[] toolbar = new int[2];
        activity.findViewById(R.id.toolbar).getLocationInWindow(toolbar);
        // The toolbar's window y plus 2 px, at the horizontal centre, falls inside the toolbar's
        // background.
        assertEquals(0xFF3F51B5, bitmap.getPixel(root.getWidth() / 2, toolbar[1] + 2));
    }
}
