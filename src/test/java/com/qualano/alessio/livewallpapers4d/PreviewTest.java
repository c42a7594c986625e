/*
 * Robolectric tests of the scene preview. Before each test, a scene keyed 5 is stored and its
 * sample colour and depth images are copied into the app's files folder. launch then opens
 * SceneActivity for that key and waits until the renderer has the scene and a rewarded ad is
 * loaded. The tests cover the toolbar and textures, the tilt settings and sensor handling,
 * clamping of the tilt point, the three set-wallpaper paths and the rewarded-ad retries. tearDown
 * clears the static ad failure and forgets the application, so the next test starts with a new
 * database and view model factory.
 */
package com.qualano.alessio.livewallpapers4d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import adrequest.AdRequestParams;

import app.tilt.TiltTracker;
import app.ui.ads.LoadError;

import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneLayer;
import com.qualano.alessio.livewallpapers4d.data.SceneRoomDatabase;
import com.qualano.alessio.livewallpapers4d.parallaxwallpaper.ParallaxWallpaperService;

import errors.ArgumentException;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import prefs.PreferenceNames;
import render.SceneRenderer;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Key 5 matches the extra that launch sends; the single layer names both a colour and a depth
     * image, which is why two textures are expected later.
     */
    private final Scene scene = new Scene(5, "forest", "Forest", 0f, 0f, 1f, 20, 60, 30, "",
            new ArrayList<>(Collections.singletonList(
                    new SceneLayer("mix", "forest_color.png", "forest_depth.png", 1f, 0f, 1f, 0, 0))));

    @Before
    public void storeScene() throws Exception {
        scene.getH().get(0).setZ("forest");
        File folder = new File(app.getFilesDir(), "forest");
        // mkdirs is needed before copying because Files.copy does not create parent folders, and
        // it fails if the target file already exists.
        folder.mkdirs();
        for (String name : new String[] {"forest_color.png", "forest_depth.png"}) {
            Files.copy(new File(AppHarness.SAMPLE, name).toPath(), new File(folder, name).toPath());
        }
        // The insert has to finish before the activity asks for key 5; offMain blocks until it has
        // returned.
        AppHarness.offMain(() -> {
            SceneRoomDatabase.Companion.getDatabase(app).sceneDao().insert(scene);
            return null;
        });
    }

    @After
    public void tearDown() throws Exception {
        // loadFailure is static, so a value left by launchWithFailingAds would make the next
        // test's ad loads fail.
        AdRequestParams.loadFailure = null;
        AppHarness.forgetApplication();
    }

    private ShadowSensorManager sensors() {
        // "sensor" is the value of Context.SENSOR_SERVICE; the shadow lets tests add sensors and
        // check which listeners are registered.
        return shadowOf((SensorManager) app.getSystemService("sensor"));
    }

    private SceneActivity launch() throws Exception {
        // An accelerometer is added on every launch because the activity starts its tilt tracker,
        // and, as a later test shows, start throws when no usable sensor exists.
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = new Intent(app, SceneActivity.class).putExtra("com.example.sceneviewer.EXTRA_SCENE_PRIMARY_KEY", 5);
        SceneActivity activity = Robolectric.buildActivity(SceneActivity.class, intent).setup().get();
        // Both the database read and the ad load finish asynchronously, so the looper is run until
        // each has happened.
        AppHarness.waitFor(() -> activity.renderer.scene != null && activity.rewardedAd != null);
        return activity;
    }

    @Test
    public void thePreviewShowsTheSceneAndLoadsItsTextures() throws Exception {
        SceneActivity activity = launch();
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals("Preview", title.getText().toString());
        // Only the red channel is bounded, so any colour whose red exceeds 200 passes.
        assertTrue(Color.red(title.getCurrentTextColor()) > 200);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // True means the Up item was handled; the parent intent then names ScenesActivity.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(ScenesActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
        FrameLayout container = activity.findViewById(R.id.scene_container);
        assertTrue(container.getChildAt(0) instanceof GLSurfaceView);
        assertEquals("Forest", activity.renderer.scene.getA());

        // Called directly with null GL and config, which the method does not read; textures then
        // hold the colour image and, at index 1, the depth image.
        activity.renderer.onSurfaceCreated(null, null);
        assertEquals(2, activity.renderer.textures.size());
        assertNotNull(activity.renderer.textures.get(1));
    }

    @Test
    public void theSettingsDecideTheTiltAndResumeStartsIt() throws Exception {
        SceneActivity activity = launch();
        // Defaults with no stored settings: mode 1 and a sensitivity of π/2.
        assertEquals(1, activity.tiltTracker.mode);
        assertEquals(Math.PI / 2, activity.tiltTracker.sensitivity, 1e-6);
        // Type 1 is TYPE_ACCELEROMETER.
        Sensor accelerometer = ((SensorManager) app.getSystemService("sensor")).getDefaultSensor(1);
        assertTrue(sensors().hasListener(activity.tiltTracker, accelerometer));
        TiltTracker tracker = activity.tiltTracker;
        // Flat readings, with gravity only on z, are expected to leave the tilt point at the
        // origin.
        for (int i = 0; i < 24; i++) {
            tracker.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {0f, 0f, 9.8f}).build());
        }
        assertEquals(new PointF(0f, 0f), activity.renderer.tiltPoint);
        // Pausing should unregister the tracker from the sensor.
        activity.onPause();
        assertFalse(sensors().hasListener(tracker, accelerometer));

        // controlMode true selects mode 2, and 45 is read as degrees: 45 × π/180 = π/4.
        app.getSharedPreferences(PreferenceNames.defaultName(app), 0).edit()
                .putBoolean("controlMode", true).putInt("maxRotationAngle", 45).commit();
        SceneActivity circling = launch();
        assertEquals(2, circling.tiltTracker.mode);
        assertEquals(Math.PI / 4, circling.tiltTracker.sensitivity, 1e-6);
        // In mode 2 the point moves without any sensor reading; after 200 ms of real time it is
        // expected on the unit circle, with hypot(x, y) = 1 within 0.001.
        Thread.sleep(200);
        PointF point = circling.renderer.tiltPoint;
        assertEquals(1.0, Math.hypot(point.x, point.y), 1e-3);
        circling.onPause();
    }

    @Test
    public void sensorsFallBackToTheAccelerometerAndFailWithoutOneAndGimbalLockIsSkipped() {
        // A tracker with a null listener and no sensors at all: start must fail with the message
        // below.
        TiltTracker tracker = new TiltTracker(app, null);
        tracker.mode = 1;
        RuntimeException none = assertThrows(RuntimeException.class, tracker::start);
        assertEquals("None of required sensors are supported.", none.getMessage());

        // Once a rotation-vector sensor exists, start registers the tracker with it instead of
        // throwing.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        sensors().addSensor(rotation);
        tracker.start();
        assertTrue(sensors().hasListener(tracker, rotation));
        // A quarter turn about X from the first pose is a gimbal lock: the reading is skipped.
        for (float[] values : new float[][] {{1f, 0f, 0f, 0f}, {0.70710677f, 0.70710677f, 0f, 0f}}) {
            // No assertion follows; the test passes as long as neither reading throws.
            tracker.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(rotation).setValues(values).build());
        }
    }

    @Test
    public void aZeroLengthReadingThrowsAndTheDisplayRotationMapsTheAxes() {
        // A no-op listener; the tracker is never started, and readings are passed in by hand.
        TiltTracker tracker = new TiltTracker(app, point -> { });
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // A reading of length 0 is expected to throw ArgumentException rather than be scaled.
        assertThrows(ArgumentException.class, () -> tracker.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 0f}).build()));

        // For input (1, 2): rotation 0 keeps it, 1 gives (y, −x) = (2, −1), 2 gives (x, −y) = (1,
        // −2), and 3 gives (−y, x) = (−2, 1).
        PointF[] expected = {new PointF(1f, 2f), new PointF(2f, -1f), new PointF(1f, -2f), new PointF(-2f, 1f)};
        for (int rotation = 0; rotation < 4; rotation++) {
            tracker.rotation = rotation;
            tracker.applyDisplayRotation(1f, 2f);
            assertEquals(expected[rotation], tracker.point);
        }
    }

    @Test
    public void theTiltPointIsClamped() throws Exception {
        SceneActivity activity = launch();
        // Each axis is clamped to −1..1 on its own: (3, −0.5) becomes (1, −0.5), and (0.2, −7)
        // becomes (0.2, −1).
        activity.onPointChanged(new PointF(3f, -0.5f));
        assertEquals(new PointF(1f, -0.5f), activity.renderer.tiltPoint);
        activity.onPointChanged(new PointF(0.2f, -7f));
        assertEquals(new PointF(0.2f, -1f), activity.renderer.tiltPoint);
    }

    private static AlertDialog openDialog(SceneActivity activity) {
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        // Idling lets the fragment transaction that shows the dialog commit before the fragment is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RateOrAdDialogFragment");
        return (AlertDialog) fragment.getDialog();
    }

    private static void assertWallpaperRequested(SceneActivity activity) {
        // Shared by the three paths that end in a wallpaper request, so each one checks the same
        // intent, request code, component extra and stored preference.
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.intent.getAction());
        assertEquals(35, started.requestCode);
        assertEquals(new ComponentName(activity, ParallaxWallpaperService.class), started.intent
                .getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals("forest", activity.getSharedPreferences(PreferenceNames.defaultName(activity), 0)
                .getString("scene", null));
    }

    @Test
    public void watchingTheRewardedAdSetsTheWallpaper() throws Exception {
        SceneActivity activity = launch();
        AlertDialog dialog = openDialog(activity);
        // The view model is expected to hold the stored scene as its current one by the time the
        // dialog shows.
        assertSame(scene.getW(), activity.sceneViewModel.currentScene.getW());
        // With an ad loaded, the positive button should dismiss the dialog, use up the ad so the
        // field becomes null, and end in the wallpaper request.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertNull(activity.rewardedAd);
        assertWallpaperRequested(activity);
    }

    @Test
    public void withoutAnAdTheMessageShowsThenGoes() throws Exception {
        SceneActivity activity = launch();
        // Dropping the ad sends the positive button down the no-ad path.
        activity.rewardedAd = null;
        AlertDialog dialog = openDialog(activity);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        View coordinator = activity.findViewById(R.id.coordinator);
        TextView message = coordinator.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.no_ad_message), message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        // 0xFF323232 is an opaque dark grey, and the background belongs to the message's parent
        // view.
        assertEquals(0xFF323232, ((ColorDrawable) ((View) message.getParent()).getBackground()).getColor());
        System.gc();
        // Idling lets the message lay out, so the bar's position can be checked: at the bottom of
        // the coordinator, full width, in the lower half.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = (View) message.getParent().getParent();
        assertEquals(coordinator.getHeight(), bar.getBottom());
        assertEquals(coordinator.getWidth(), bar.getWidth());
        assertTrue(bar.getTop() > coordinator.getHeight() / 2);
        // Three seconds of looper time are enough for the message to be dismissed and removed; no
        // wallpaper request is made on this path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(coordinator.findViewById(R.id.snackbar_text));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void withoutACoordinatorTheMessageShowsInTheContentFrame() throws Exception {
        SceneActivity activity = launch();
        activity.rewardedAd = null;
        AlertDialog dialog = openDialog(activity);
        // The coordinator id now belongs to a plain View inside a plain FrameLayout; the message
        // is then expected in android.R.id.content rather than in that FrameLayout.
        FrameLayout inner = new FrameLayout(activity);
        View anchor = new View(activity);
        anchor.setId(R.id.coordinator);
        inner.addView(anchor);
        activity.setContentView(inner);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(content.findViewById(R.id.snackbar_text));
        assertNull(inner.findViewById(R.id.snackbar_text));
    }

    @Test
    public void ratingOpensTheStoreAndItsResultSetsTheWallpaper() throws Exception {
        SceneActivity activity = launch();
        AlertDialog dialog = openDialog(activity);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store is opened for a result with request code 591 and a market URL for the app's
        // own package.
        org.robolectric.shadows.ShadowActivity.IntentForResult store =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(591, store.requestCode);
        assertEquals("market://details?id=" + activity.getPackageName(), store.intent.getDataString());
        // Feeding RESULT_OK back for that request should lead to the same wallpaper request as the
        // ad path.
        shadowOf(activity).receiveResult(store.intent, Activity.RESULT_OK, null);
        assertWallpaperRequested(activity);
    }

    private SceneActivity launchWithFailingAds(long failingMillis) {
        // Ad loads fail while this static is set. It is cleared after failingMillis of looper
        // time, and the 10 s that follow let any retry still scheduled succeed.
        AdRequestParams.loadFailure = new LoadError(3, "no fill");
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Built without the scene extra and without waiting, since only the ad field is checked.
        SceneActivity activity = Robolectric.buildActivity(SceneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(failingMillis));
        AdRequestParams.loadFailure = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return activity;
    }

    @Test
    public void aFailedRewardedLoadRetriesEvery3SecondsThreeTimesAtMost() {
        // Retries run at 3, 6 and 9 s: the third one still loads the ad, no fourth one comes.
        assertNotNull(launchWithFailingAds(8_500).rewardedAd);
        // At 9 500 ms the failure is still set when the 9 s retry runs, so the last retry fails
        // too and the ad stays null after the failure is cleared.
        assertNull(launchWithFailingAds(9_500).rewardedAd);
    }
}
