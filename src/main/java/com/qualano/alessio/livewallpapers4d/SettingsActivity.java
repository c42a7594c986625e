package com.qualano.alessio.livewallpapers4d;

import android.os.Bundle;

import base.BaseActivity;

import fragments.FragmentStack;
import fragments.FragmentTransactionRecord;

import app.ui.SettingsFragment;

public final class SettingsActivity extends BaseActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);

    FragmentStack supportFragmentManager = getSupportFragmentManager();

    supportFragmentManager.getClass();
    FragmentTransactionRecord supportFragmentTransaction =
        new FragmentTransactionRecord(supportFragmentManager);

    // Adds a new SettingsFragment into the settings container.
    supportFragmentTransaction.addOp(R.id.settings, new SettingsFragment(), null, 2);

    // Committed from onCreate, before any state has been saved.
    supportFragmentTransaction.commitInternal(false);
  }
}
