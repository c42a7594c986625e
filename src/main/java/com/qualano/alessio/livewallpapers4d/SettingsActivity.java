/*
 * Hosts SettingsFragment in the settings container, adding it in a fragment transaction during
 * onCreate.
 */
package com.qualano.alessio.livewallpapers4d;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.SettingsFragment;

public final class SettingsActivity extends AppCompatActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);

    FragmentManager supportFragmentManager = getSupportFragmentManager();

    supportFragmentManager.getClass();
    FragmentTransaction supportFragmentTransaction =
        supportFragmentManager.beginTransaction();

    supportFragmentTransaction.add(R.id.settings, new SettingsFragment(), null);

    // commit() schedules the transaction, so the fragment is attached later on the main thread
    // rather than before onCreate returns.
    supportFragmentTransaction.commit();
  }
}
