/*
 * Tests scene downloading against a local HttpServer, the path check of SceneAssetDownloader, and
 * how SceneLayer maps blend names and builds texture paths. The first test goes through
 * MainActivity and then inspects the database and the files folder. The second runs
 * SceneDownloadJob directly twice with one SceneViewModel to show that a new list replaces the
 * stored scenes. The server field lets tearDown stop whichever server a test started.
 */
package com.qualano.alessio.livewallpapers4d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;


import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneLayer;
import com.qualano.alessio.livewallpapers4d.layer.BlendMode;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SceneServer;
import wallpaper.scene.SceneAssetDownloader;
import wallpaper.scene.SceneDownloadJob;
import wallpaper.scene.SceneViewModel;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private HttpServer server;

    @After
    public void tearDown() throws Exception {
        // This is null for tests that start no server.
        if (server != null) {
            server.stop(0);
        }
        AppHarness.forgetApplication();
    }

    @Test
    public void startDownloadsAndStoresTheScenesThenOpensTheGrid() throws Exception {
        server = SceneServer.start(AppHarness.SAMPLE);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.waitFor(() -> main.isFinishing() && AppHarness.storedScenes().size() == 2);

        assertEquals(ScenesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        List<Scene> scenes = AppHarness.storedScenes();
        // The first layer's getZ holds its scene's folder, forest, which is the prefix
        // getColorTexturePath puts before file names.
        assertEquals("Forest", scenes.get(0).getA());
        assertEquals("forest", scenes.get(0).getH().get(0).getZ());
        File files = main.getFilesDir();
        // The file must contain exactly this text, including the trailing newline.
        assertEquals("scene data 1\n", new String(Files.readAllBytes(new File(files, "ruttokaioken1").toPath()),
                StandardCharsets.UTF_8));
        // Assets are written into one subfolder per scene folder. For forest both the color and
        // depth textures are checked; for sea only the color texture is.
        assertTrue(new File(files, "forest/forest_color.png").isFile());
        assertTrue(new File(files, "forest/forest_depth.png").isFile());
        assertTrue(new File(files, "sea/sea_color.png").isFile());
    }

    @Test
    public void aSecondListReplacesTheFirst() throws Exception {
        // The sample is copied to a temporary folder so that its scene-list can be overwritten
        // without changing AppHarness.SAMPLE.
        File folder = Files.createTempDirectory("server").toFile();
        for (File file : AppHarness.SAMPLE.listFiles()) {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        server = SceneServer.start(folder);
        Application app = RuntimeEnvironment.getApplication();
        SceneViewModel viewModel = new SceneViewModel(app);
        runJob(app, viewModel);
        AppHarness.waitFor(() -> AppHarness.storedScenes().size() == 2);

        // The replacement list holds one scene with key 7 in folder sea. It is written
        // Base64-encoded under the name scene-list.
        String list = "[{\"w\":7,\"z\":\"sea\",\"a\":\"Calm sea\",\"b\":0,\"c\":0,\"d\":1,\"e\":0,\"f\":0,\"g\":0,"
                + "\"q\":\"\",\"h\":[{\"i\":\"mix\",\"l\":\"sea_color.png\",\"n\":1,\"o\":0,\"p\":1,\"j\":0,\"k\":0}]}]";
        Files.write(new File(folder, "scene-list").toPath(), Base64.getEncoder().encode(list.getBytes(StandardCharsets.UTF_8)));
        runJob(app, viewModel);
        // The wait ends only when exactly one row remains and its key is 7, so the two earlier
        // scenes were removed rather than merged with the new one.
        AppHarness.waitFor(() -> AppHarness.storedScenes().size() == 1
                && AppHarness.storedScenes().get(0).getW() == 7);
    }

    private static void runJob(Application app, SceneViewModel viewModel) {
        // Runs the job's suspend body once, with Unit as the resume value, inside
        // AppHarness.offMain so that its database work stays off the main thread.
        AppHarness.offMain(() -> new SceneDownloadJob(app.getFilesDir(), viewModel, null).invokeSuspend(Unit.INSTANCE));
    }

    @Test
    public void aFolderOrLayerNameLeavingTheFilesFolderIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        SceneLayer escaping = new SceneLayer("mix", "../../escaped.png", null, 1f, 0f, 1f, 0, 0);
        // There are two cases: the scene folder itself climbs out, or the folder is fine but a
        // layer's file name climbs out with "../../". Both must throw with a message starting
        // "Invalid file name: ../".
        for (Scene scene : new Scene[] {scene("../outside", Collections.emptyList()),
                scene("inside", Collections.singletonList(escaping))}) {
            SceneAssetDownloader downloader = new SceneAssetDownloader(app, scene, null, null);
            IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                    () -> downloader.invokeSuspend(Unit.INSTANCE));
            assertTrue(error.getMessage().startsWith("Invalid file name: ../"));
        }
    }

    @Test
    public void layerBlendModesAndTexturePaths() {
        // "Add" with a capital A maps to MIX, so names are matched case-sensitively and an unknown
        // name falls back to MIX.
        String[] names = {"mix", "add", "subtract", "multiply", "hide", "Add"};
        BlendMode[] modes = {BlendMode.MIX, BlendMode.ADD, BlendMode.SUBTRACT, BlendMode.MULTIPLY,
                BlendMode.HIDE, BlendMode.MIX};
        for (int i = 0; i < names.length; i++) {
            assertEquals(modes[i], new SceneLayer(names[i], "c.png", null, 1f, 0f, 1f, 0, 0).getBlendMode());
        }
        SceneLayer layer = new SceneLayer("mix", "c.png", "d.png", 1f, 0f, 1f, 0, 0);
        // A path is the folder, a slash and the file name: "scenes/a" with "c.png" gives
        // "scenes/a/c.png".
        layer.setZ("scenes/a");
        assertEquals("scenes/a/c.png", layer.getColorTexturePath());
        assertEquals("scenes/a/d.png", layer.getDepthTexturePath());
        // A null depth name gives a null path rather than a path built from null.
        assertNull(new SceneLayer("mix", "c.png", null, 1f, 0f, 1f, 0, 0).getDepthTexturePath());
    }

    private static Scene scene(String folder, List<SceneLayer> layers) {
        return new Scene(1, folder, "name", 0f, 0f, 1f, 0, 0, 0, "", layers);
    }
}
