/*
 * Inflates the main layout, gets this activity's SceneViewModel and starts a SceneDownloadJob that
 * receives the app's files directory. The job runs on the IO dispatcher inside the view model's
 * coroutine scope, so it is cancelled when that view model is cleared. ActivityHandler(this, 3)
 * runs when the job ends, and the analytics instance is fetched last.
 */
package com.qualano.alessio.livewallpapers4d;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import handlers.ActivityHandler;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.scene.SceneDownloadJob;
import wallpaper.scene.SceneViewModel;

import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    SceneViewModel viewModel = new ViewModelProvider(this).get(SceneViewModel.class);
    File filesDir = getFilesDir();
    Intrinsics.checkNotNullExpressionValue(filesDir, "filesDir");
    // The arguments to invokeOnCompletion are onCancelling false and invokeImmediately true. The
    // handler therefore runs once the job has completed or been cancelled, and runs at once if the
    // job has already finished.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SceneDownloadJob(filesDir, viewModel, null)).invokeOnCompletion(
        false, true, new ActivityHandler(this, 3));

    // Obtain the FirebaseAnalytics instance.
    Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(this), "getInstance(this)");
  }
}
