/*
 * Starts the mobile ads SDK at most once per process, then creates the StartupHelper. The
 * initializing and initialized flags guarded by stateLock stop a second caller. The settings
 * manager is wired under managerLock, and two flag pairs then choose between a background executor
 * and inline initialization.
 */
package com.qualano.alessio.livewallpapers4d;

import adrequest.RequestSettings;

import adsclient.AdsConfig;
import adsclient.AdsSettingsManager;
import adsclient.InitListener;
import adsclient.MobileAdsInitializer;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.InitFlag;
import com.google.android.gms.internal.ads.InitRunnable;

import startup.StartupHelper;

import tasks.InitTask;

public final class MyApplication extends Application {
  public StartupHelper startupHelper;

  @Override
  public final void onCreate() {
    super.onCreate();

    MobileAdsInitializer mobileAds = MobileAdsInitializer.getInstance();

    Context context = this;
    // Skip the ads setup when it is already running or finished.
    setup:
    {
      // The flags are checked and initializing is set inside the same lock, so two concurrent
      // callers cannot both get past this point.
      synchronized (mobileAds.stateLock) {
        if (mobileAds.initializing) {
          break setup;
        }
        if (mobileAds.initialized) {
          break setup;
        }
        mobileAds.initializing = true;
      }
      // managerLock stays held until setup has been dispatched, which includes the whole of
      // initializeSdk when it runs inline.
      synchronized (mobileAds.managerLock) {
        try {
          // ensureManager must run before the casts on mobileAds.manager. A RemoteException from
          // any of these calls is only logged, and flag setup and initialization still go ahead.
          mobileAds.ensureManager(context);
          ((AdsSettingsManager) mobileAds.manager).registerInitListener(new InitListener(mobileAds, 0));
          ((AdsSettingsManager) mobileAds.manager).setAdapterCreator(new AdapterCreator());
          ((RequestSettings) mobileAds.requestConfiguration).getClass();
          ((RequestSettings) mobileAds.requestConfiguration).getClass();
        } catch (RemoteException e) {
          AdsLog.warn("MobileAdsSettingManager initialization failed", e);
        }
        // The flags have to be initialized here, before the InitFlag and AdsConfig flag reads
        // below.
        AdsFlags.initialize(context);
        // The first flag pair uses executor AdExecutors.BACKGROUND and the second
        // AdExecutors.SECOND_BACKGROUND; otherwise setup runs synchronously on the main thread and
        // delays onCreate.
        if (((Boolean) InitFlag.BACKGROUND.get()).booleanValue()
            && ((Boolean) AdsConfig.instance.flags.get(AdsFlags.BACKGROUND_INIT)).booleanValue()) {
          AdsLog.info("Initializing on bg thread");
          AdExecutors.BACKGROUND.execute(new InitTask(mobileAds, 19, context));
        } else if (((Boolean) InitFlag.SECOND_BACKGROUND.get()).booleanValue()
            && ((Boolean) AdsConfig.instance.flags.get(AdsFlags.BACKGROUND_INIT)).booleanValue()) {
          AdExecutors.SECOND_BACKGROUND.execute(new InitRunnable(mobileAds, 18, context));
        } else {
          AdsLog.info("Initializing on calling thread");
          mobileAds.initializeSdk(context);
        }
      }
    }
    // This runs after the labeled block in every case, including when ads setup was skipped.
    startupHelper = new StartupHelper(this);
  }
}
