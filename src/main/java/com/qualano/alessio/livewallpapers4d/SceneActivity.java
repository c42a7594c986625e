/*
 * Previews one scene in a GLSurfaceView, tilts it by device orientation and lets the user set it
 * as the live wallpaper. onCreate requests a rewarded ad, then builds the toolbar, view model,
 * renderer and TiltTracker from saved preferences. It then observes the scene whose id comes from
 * the launching intent. onPointChanged feeds tilt into the renderer, and onResume and onPause
 * start and stop tracking. applyLiveWallpaper stores the scene path and opens the system live
 * wallpaper chooser for ParallaxWallpaperService.
 */
package com.qualano.alessio.livewallpapers4d;

import adrequest.AdRequestParams;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import builders.RequestBuilder;

import callbacks.TextureLoader;

import com.google.android.gms.internal.ads.RewardedAd;
import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.parallaxwallpaper.ParallaxWallpaperService;

import host.SceneHost;

import kotlin.ranges.RangesKt;

import observers.SceneObserver;

import prefs.PreferenceNames;

import render.SceneRenderer;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.scene.SceneViewModel;

import app.tilt.OrientationListener;
import app.tilt.TiltTracker;

import app.ui.RewardedAdLoadCallback;

import androidx.lifecycle.ViewModelProvider;
import android.net.Uri;

public final class SceneActivity extends AppCompatActivity implements OrientationListener, SceneHost {
    /**
     * When a result arrives under this code, onActivityResult starts applyLiveWallpaper. Code 35
     * is kept for the chooser that method opens.
     */
    public final int changeWallpaperRequestCode = 591;
    /**
     * These fields are assigned in onCreate. Methods that read them throw
     * UninitializedPropertyAccessException if they are still null, so onCreate must run before any
     * other method uses them.
     */
    public TiltTracker tiltTracker;
    public SceneViewModel sceneViewModel;
    public SceneObserver observer;
    public RewardedAd rewardedAd;
    public SceneRenderer renderer;

    @Override
    public final void onPointChanged(PointF point) {

        // Tilt updates that arrive before onCreate has built the renderer throw here.
        SceneRenderer renderer = this.renderer;
        if (renderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("renderer");
            throw null;
        }

        // Limit both coordinates to the range from -1 to 1.
        float x = Math.max(-1.0f, RangesKt.coerceAtMost(point.x, 1.0f));
        // For example, a point of (1.4, -2.0) becomes (1.0, -1.0), and (0.3, 0.5) passes through
        // unchanged.
        float y = Math.max(-1.0f, RangesKt.coerceAtMost(point.y, 1.0f));

        // Each update replaces tiltPoint with a new object and leaves the previous one unchanged.
        renderer.tiltPoint = new PointF(x, y);
    }


    @Override
    public final void onRateChosen() {
        // The store page's result comes back under changeWallpaperRequestCode.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()));
        startActivityForResult(intent, this.changeWallpaperRequestCode);
    }

    @Override
    public final void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        // 35 is the request code that applyLiveWallpaper uses for the live wallpaper chooser.
        if (requestCode == 35) {
            // The live wallpaper picker result needs no handling.
        } else if (requestCode == this.changeWallpaperRequestCode) {
            // resultCode is not checked here, so the wallpaper flow starts whenever the store page
            // returns.
            applyLiveWallpaper();
        } else {
            // Other request codes go to the superclass, so results meant for fragments are still
            // delivered.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);

        // A rewarded ad is requested only while rewardedAd is null; the outcome goes to
        // RewardedAdLoadCallback.
        if (this.rewardedAd == null) {
            RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback(this, 0);
            RequestBuilder requestBuilder = new RequestBuilder(15);
            AdRequestParams adRequest = new AdRequestParams(requestBuilder);
            // The ad unit id comes from a string resource.
            RewardedAd.load(this, this.getString(R.string.rewarded_ad_unit), adRequest, loadCallback);
        }

        Toolbar toolbar = findViewById(R.id.app_bar_scene);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // checkNotNull throws if no action bar is present. setSupportActionBar above makes the
        // toolbar that bar.
        Intrinsics.checkNotNull(actionBar);

        actionBar.setDisplayShowTitleEnabled(false);

        actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayShowHomeEnabled(true);

        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        tv.setText("Preview");

        // ViewModelProvider(this) scopes the view model to this activity, and it survives
        // configuration changes.
        SceneViewModel sceneViewModel = new ViewModelProvider(this).get(SceneViewModel.class);
        this.sceneViewModel = sceneViewModel;

        // The renderer has to exist before TiltTracker starts sending points and before a scene
        // view can be attached in addSceneView.
        this.renderer = new SceneRenderer(new TextureLoader(this, 18));

        TiltTracker tiltTracker = new TiltTracker(this, this);
        this.tiltTracker = tiltTracker;

        SharedPreferences preferences = this.getSharedPreferences(
                PreferenceNames.defaultName(this), Context.MODE_PRIVATE);

        // A stored controlMode of true selects mode 2. False or a missing key selects mode 1.
        tiltTracker.mode =
                preferences.getBoolean("controlMode", false)
                        ? 2
                        : 1;
        // Converts the stored angle from degrees to radians. The default of 90 gives about 1.571,
        // and 45 gives about 0.785.
        tiltTracker.sensitivity = (float) (preferences.getInt("maxRotationAngle", 90)
                * Math.PI / 180);

        // If the intent has no scene id extra, the id defaults to 0.
        int sceneId = this.getIntent().getIntExtra(
                "com.example.sceneviewer.EXTRA_SCENE_PRIMARY_KEY",
                0);

        FrameLayout container = findViewById(R.id.scene_container);
        SceneObserver sceneObserver = new SceneObserver(this, sceneId, container);
        this.observer = sceneObserver;

        SceneViewModel viewModel = this.sceneViewModel;
        if (viewModel != null) {
            // The observer is bound to this activity's lifecycle, so it gets updates only while
            // the activity is at least started and is removed when the activity is destroyed.
            LiveData sceneData = viewModel.observeSceneById(sceneId);
            sceneData.observe(this, sceneObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sceneViewModel");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        TiltTracker tiltTracker = this.tiltTracker;
        if (tiltTracker != null) {
            // Stopping tracking while paused keeps orientation updates from reaching a renderer
            // that is not on screen.
            tiltTracker.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tiltTracker");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TiltTracker tiltTracker = this.tiltTracker;
        if (tiltTracker != null) {
            // Tracking restarts on every resume, including the first one after onCreate.
            tiltTracker.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tiltTracker");
            throw null;
        }
    }

    public final void addSceneView(FrameLayout container, Scene scene) {
        GLSurfaceView surfaceView = new GLSurfaceView(this);
        // setEGLContextClientVersion must be called before setRenderer. Here it asks for an OpenGL
        // ES 3 context and, where the device allows it, keeps that context across pauses so GL
        // resources need not be rebuilt.
        surfaceView.setEGLContextClientVersion(3);
        surfaceView.setPreserveEGLContextOnPause(true);

        SceneRenderer renderer = this.renderer;
        if (renderer != null) {
            // GLSurfaceView allows setRenderer only once per view, so each call to addSceneView
            // builds a new view.
            surfaceView.setRenderer(renderer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("renderer");
            throw null;
        }

        container.addView(surfaceView);

        SceneRenderer renderer2 = this.renderer;
        if (renderer2 != null) {
            // The scene is set on the shared renderer after the view has been added to the
            // container.
            renderer2.scene = scene;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("renderer");
            throw null;
        }
    }

    /**
     * Saves the current scene's base path under "scene" in the same preferences file that holds
     * the tilt settings. It then asks the system to change the live wallpaper to this app's
     * service.
     */
    public final void applyLiveWallpaper() {
        SharedPreferences.Editor edit = this.getSharedPreferences(
                PreferenceNames.defaultName(this), Context.MODE_PRIVATE).edit();
        SceneViewModel sceneViewModel = this.sceneViewModel;
        if (sceneViewModel != null) {
            Scene scene = sceneViewModel.currentScene;
            if (scene != null) {
                // apply() writes to disk asynchronously, but the new value can be read from these
                // preferences at once.
                edit.putString("scene", scene.getBasePath()).apply();

                Intent intent = new Intent(
                        "android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                // Naming the component opens the system chooser directly on
                // ParallaxWallpaperService.
                intent.putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(this, ParallaxWallpaperService.class));
                startActivityForResult(intent, 35);
            } else {
                // Throws if the view model has no current scene.
                Intrinsics.throwUninitializedPropertyAccessException("selectedScene");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sceneViewModel");
            throw null;
        }
    }
}
