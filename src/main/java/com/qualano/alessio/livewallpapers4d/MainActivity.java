package com.qualano.alessio.livewallpapers4d;

import android.os.Bundle;

import androidx.lifecycle.O_2;

import base.BaseActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import coroutines.CoroutineContexts;
import coroutines.CoroutineLauncher;

import handlers.ActivityHandler;

import java.io.File;

import runtime.Intrinsics;

import wallpaper.scene.SceneDownloadJob;
import wallpaper.scene.SceneViewModel;

import viewmodel.ModelProvider;

public final class MainActivity extends BaseActivity {
  public static final int DEFAULT_STATE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    SceneViewModel viewModel = (SceneViewModel) new ModelProvider(this).get(SceneViewModel.class);
    File filesDir = getFilesDir();
    // Throws here if the platform returned null, before the job is launched.
    Intrinsics.checkNotNullExpressionValue(filesDir, "filesDir");
    // The download job runs on the background context with the app's private files dir;
    // ActivityHandler runs when the job completes.
    CoroutineLauncher.launch(O_2.f(viewModel), CoroutineContexts.background, new SceneDownloadJob(filesDir, viewModel, null), 2).invokeOnCompletion(
        false, true, new ActivityHandler(this, 3));

    // Obtain the FirebaseAnalytics instance.
    Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(this), "getInstance(this)");
  }
}
