/*
 * Robolectric tests of the scene grid screen, its interstitial ad handling, its menu and the
 * settings screen. Scenes are written to the Room database through store, and the grid tests poll
 * the adapter with AppHarness.waitFor until it reflects those rows, which shows that the grid
 * follows the database. Interstitial state lives in the static fields
 * InterstitialLoadCallback.interstitialAd and AdRequestParams.loadFailure. Those fields outlive a
 * single test, so tearDown resets them together with the application.
 */
package com.qualano.alessio.livewallpapers4d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adrequest.AdRequestParams;

import ads.InterstitialLoadCallback;

import app.ui.ChoiceState;
import app.ui.OpenScenesAction;
import app.ui.SettingsFragment;
import app.ui.ads.LoadError;
import app.ui.dialog.DialogHelper;

import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneRoomDatabase;

import interstitial.InterstitialAd;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceNames;

@RunWith(RobolectricTestRunner.class)
public class ScenesScreenTest {
    @After
    public void tearDown() throws Exception {
        // Static fields survive between tests in the same JVM. Clearing them keeps one test's kept
        // ad or forced failure from reaching the next test.
        InterstitialLoadCallback.interstitialAd = null;
        AdRequestParams.loadFailure = null;
        AppHarness.forgetApplication();
    }

    /**
     * Builds a Scene keyed by w, with "s" + w as its second argument (w=9 gives "s9") and neutral
     * remaining values. It inserts the scene inside AppHarness.offMain because Room rejects
     * database access on the main thread by default.
     */
    private static void store(int w, String name) {
        Scene scene = new Scene(w, "s" + w, name, 0f, 0f, 1f, 0, 0, 0, "", new java.util.ArrayList<>());
        AppHarness.offMain(() -> {
            SceneRoomDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).sceneDao().insert(scene);
            return null;
        });
    }

    private static RecyclerView grid(ScenesActivity activity) {
        // A RecyclerView creates no item views until it is measured and laid out. Without this
        // 480x800 layout, findViewHolderForAdapterPosition would return null.
        RecyclerView grid = activity.findViewById(R.id.rvScenes);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void theGridFollowsTheDatabaseAndATapOpensThePreview() throws Exception {
        store(4, "Forest");
        ScenesActivity activity = Robolectric.buildActivity(ScenesActivity.class).setup().get();
        assertEquals("Scenes", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rvScenes);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The list is loaded asynchronously, so the count is polled rather than asserted straight
        // after setup.
        AppHarness.waitFor(() -> grid.getAdapter().getItemCount() == 1);

        // This insert happens after the screen is up, so the count of 2 shows the grid picks up
        // later database changes, not only the first query.
        store(9, "Sea");
        AppHarness.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder item = grid(activity).findViewHolderForAdapterPosition(1);
        assertEquals("Sea", ((TextView) item.itemView).getText().toString());

        // Tapping the second item must start SceneActivity with the scene's key 9 as an int extra.
        // The fallback 0 passed to getIntExtra would reveal a missing extra.
        item.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SceneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9, started.getIntExtra("com.example.sceneviewer.EXTRA_SCENE_PRIMARY_KEY", 0));
    }

    @Test
    public void theInterstitialIsRequestedWhileNoneIsKeptAndShownWithTheChoice() throws Exception {
        // The first screen requests an interstitial, and the result reaches the callback through a
        // main-looper post. The test waits until the static field holds an ad.
        Robolectric.buildActivity(ScenesActivity.class).setup();
        AppHarness.waitFor(() -> InterstitialLoadCallback.interstitialAd != null);
        InterstitialAd kept = InterstitialLoadCallback.interstitialAd;
        // A second screen opened while an ad is kept must not replace it. assertSame checks that
        // the very same instance is still held.
        Robolectric.buildActivity(ScenesActivity.class).setup();
        AppHarness.waitFor(() -> true);
        assertSame(kept, InterstitialLoadCallback.interstitialAd);

        // get() without setup returns the activity without running its lifecycle, which is enough
        // to hand it to the actions and the dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        OpenScenesAction positive = new OpenScenesAction(main, 0);
        // With an ad kept, showChoice must install a ChoiceState holding the positive action as
        // the ad's full-screen callback. It must also empty the static slot so the ad is used
        // once, and finish MainActivity after starting ScenesActivity.
        new DialogHelper().showChoice(main, positive, new OpenScenesAction(main, 1));
        assertSame(positive, ((ChoiceState) kept.fullScreenCallback).positiveAction);
        assertNull(InterstitialLoadCallback.interstitialAd);
        assertTrue(main.isFinishing());
        assertEquals(ScenesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedInterstitialLoadClearsTheKeptOne() throws Exception {
        // Seeds a kept ad and then reports a load failure with code 3 straight to the callback.
        // The failure handler must clear the kept ad.
        InterstitialLoadCallback.interstitialAd = new InterstitialAd("old");
        new InterstitialLoadCallback(0, null).onAdFailedToLoad(new LoadError(3, "no fill"));
        assertNull(InterstitialLoadCallback.interstitialAd);

        // With loadFailure set, AdRequestParams.deliver posts onAdFailedToLoad instead of
        // onAdLoaded. This checks the same clearing through a real screen's request.
        AdRequestParams.loadFailure = new LoadError(3, "no fill");
        Robolectric.buildActivity(ScenesActivity.class).setup();
        AppHarness.waitFor(() -> true);
        assertNull(InterstitialLoadCallback.interstitialAd);
    }

    @Test
    public void theMenuOpensSettingsAndThePolicy() {
        ScenesActivity activity = Robolectric.buildActivity(ScenesActivity.class).setup().get();
        // Each menu item starts one activity. The intents are read off the shadow's queue in the
        // order they were started.
        shadowOf(activity).clickMenuItem(R.id.menuItemSettings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menuItemPolicy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://app-docs.example/policy.html", policy.getDataString());
    }

    @Test
    public void theSettingsScreenShowsAndSavesBothSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings);
        SwitchPreferenceCompat controlMode = fragment.findPreference("controlMode");
        SeekBarPreference angle = fragment.findPreference("maxRotationAngle");
        assertFalse(controlMode.isChecked());
        // The defaults are control mode off and a rotation angle of 90 out of a maximum of 180.
        assertEquals(90, angle.getValue());
        assertEquals(180, angle.getMax());

        controlMode.setChecked(true);
        angle.setValue(45);
        // The preferences must be stored in the file named by PreferenceNames.defaultName, so the
        // values are read back from that file directly.
        assertEquals(PreferenceNames.defaultName(activity), fragment.getPreferenceManager().getSharedPreferencesName());
        android.content.SharedPreferences saved = activity.getSharedPreferences(PreferenceNames.defaultName(activity), 0);
        assertTrue(saved.getBoolean("controlMode", false));
        assertEquals(45, saved.getInt("maxRotationAngle", 0));

        // Passing a rootKey that names a preference other than a PreferenceScreen makes androidx's
        // setPreferencesFromResource throw with this message.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> fragment.onCreatePreferences(null, "controlMode"));
        assertEquals("Preference object with key controlMode is not a PreferenceScreen", error.getMessage());
    }
}
