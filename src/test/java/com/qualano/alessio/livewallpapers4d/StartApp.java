/*
 * Runs the real start-up path against a local HttpServer that serves AppHarness.SAMPLE. It then
 * builds ScenesActivity from the exact intent MainActivity started, so that screen gets the same
 * extras. Native graphics mode makes Robolectric actually render views, which lets screenshot draw
 * real pixels.
 */
package com.qualano.alessio.livewallpapers4d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.SceneServer;

/**
 * The app's start, out of the test run: mvn test -Dtest=StartApp. It serves the sample scenes,
 * launches MainActivity, follows the app to the screen it opens next, prints what it sees, and
 * writes a PNG of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @After
    public void tearDown() throws Exception {
        AppHarness.forgetApplication();
    }

    @Test
    public void start() throws Exception {
        HttpServer server = SceneServer.start(AppHarness.SAMPLE);
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            screenshot(main, "1-MainActivity");
            // Finishing alone does not prove the download stored anything, so the wait also
            // requires both sample scenes to be in the database.
            AppHarness.waitFor(() -> main.isFinishing() && AppHarness.storedScenes().size() == 2);
            Intent next = shadowOf(main).getNextStartedActivity();
            System.out.println("MainActivity finished and started " + next.getComponent().getClassName());
            AppHarness.storedScenes().forEach(scene -> System.out.println("stored scene: " + scene));
            Activity scenes = Robolectric.buildActivity(ScenesActivity.class, next).setup().get();
            AppHarness.waitFor(() -> true);
            System.out.println("showing " + scenes.getClass().getSimpleName());
            screenshot(scenes, "2-ScenesActivity");
        } finally {
            // In finally so the port is released even when a wait or screenshot throws. The 0
            // means stop without a grace delay.
            server.stop(0);
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // The decor view is measured at exactly 480x800 and laid out to the same bounds before
        // drawing, because an unlaid-out view has zero size and draws nothing. The bitmap is made
        // to match that size.
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first run. The boolean result is ignored because it is
        // also false when the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
