/*
 * Shows the available scenes in a two-column grid. ScenesObserver pushes SceneViewModel.scenes
 * into the adapter, and item clicks go to itemClickListener. An interstitial is requested when the
 * static ad slot is empty. The options menu opens SettingsActivity or the policy page in a
 * browser.
 */
package com.qualano.alessio.livewallpapers4d;

import adapters.SceneAdapter;

import adrequest.AdRequestParams;

import ads.InterstitialLoadCallback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import builders.RequestBuilder;

import handlers.ActivityHandler;

import interstitial.InterstitialAd;

import observers.ScenesObserver;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.scene.SceneViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

public final class ScenesActivity extends AppCompatActivity {
  /**
   * The click handler is created for each activity instance and passed to the SceneAdapter in
   * onCreate.
   */
  public final ActivityHandler itemClickListener = new ActivityHandler(this, 4);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scenes);

    Toolbar toolbar = findViewById(R.id.app_bar_scene);
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    Intrinsics.checkNotNull(actionBar);
    actionBar.setDisplayShowTitleEnabled(false);

    TextView tv = toolbar.findViewById(R.id.toolbar_title);
    tv.setText(this.getString(R.string.scenes));

    SceneAdapter adapter = new SceneAdapter(this, itemClickListener);
    RecyclerView recyclerView = findViewById(R.id.rvScenes);
    recyclerView.setAdapter(adapter);
    // GridLayoutManager with a span count of 2 lays the scene items out in two columns.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    recyclerView.setLayoutManager(layoutManager);

    // This view model is scoped to this activity, so it is a different instance from the ones in
    // the other activities.
    SceneViewModel sceneViewModel = new ViewModelProvider(this).get(SceneViewModel.class);

    LiveData scenesData = sceneViewModel.scenes;
    ScenesObserver observer = new ScenesObserver(adapter, 11);
    // The adapter is updated through ScenesObserver whenever the scenes data changes, while this
    // activity's lifecycle allows it.
    scenesData.observe(this, observer);

    // An interstitial is requested only while InterstitialLoadCallback.interstitialAd is null; the outcome goes to
    // InterstitialLoadCallback.
    if (InterstitialLoadCallback.interstitialAd == null) {
      // InterstitialLoadCallback.interstitialAd is static, so it persists across instances of this
      // activity. A new request is made only while that field is null.
      RequestBuilder requestBuilder = new RequestBuilder(15);

      AdRequestParams adRequest = new AdRequestParams(requestBuilder);
      InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(0, this);
      InterstitialAd.load(this, getString(R.string.interstitial_ad_unit), adRequest, loadCallback);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_scenes, menu);
    // Returning true makes the inflated menu visible.
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    return switch (item.getItemId()) {
      case R.id.menuItemSettings -> {
        startActivity(new Intent(this, SettingsActivity.class));
        yield false;
      }
      case R.id.menuItemPolicy -> {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app-docs.example/policy.html"));
        startActivity(browserIntent);
        yield false;
      }
      // Any item not listed above is passed to the superclass, which returns its own result.
      default -> super.onOptionsItemSelected(item);
    };
  }
}
