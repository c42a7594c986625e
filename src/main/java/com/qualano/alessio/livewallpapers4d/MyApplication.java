package com.qualano.alessio.livewallpapers4d;

import adrequest.RequestSettings;

import adsclient.AdsConfig;
import adsclient.AdsSettingsManager;
import adsclient.InitListener;
import adsclient.MobileAdsInitializer;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.A9;
import com.google.android.gms.internal.ads.Q8;
import com.google.android.gms.internal.ads.V5;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.p6;
import com.google.android.gms.internal.ads.yt;

import startup.StartupHelper;

import tasks.InitTask;

public final class MyApplication extends Application {
  public StartupHelper startupHelper;

  @Override
  public final void onCreate() {
    super.onCreate();

    MobileAdsInitializer m = MobileAdsInitializer.getInstance();

    Context context = this;
    // Skip the ads setup when it is already running or finished.
    setup:
    {
      // Both flags are checked and set under one lock, so only the first caller proceeds; later
      // calls skip to the StartupHelper line.
      synchronized (m.stateLock) {
        if (m.initializing) {
          break setup;
        }
        if (m.initialized) {
          break setup;
        }
        m.initializing = true;
      }
      synchronized (m.managerLock) {
        try {
          m.ensureManager(context);
          ((AdsSettingsManager) m.manager).registerInitListener(new InitListener(m, 0));
          ((AdsSettingsManager) m.manager).setAdapterCreator(new Q8());
          ((RequestSettings) m.requestConfiguration).getClass();
          ((RequestSettings) m.requestConfiguration).getClass();
        } catch (RemoteException e) {
          // A RemoteException is only logged; initialization still continues below.
          A9.r("MobileAdsSettingManager initialization failed", e);
        }
        V5.a(context);
        // The first flag pair uses executor Zb.a and the second Zb.b; otherwise setup runs
        // synchronously on the main thread and delays onCreate.
        if (((Boolean) p6.a.r()).booleanValue()
            && ((Boolean) AdsConfig.instance.flags.get(V5.Q8)).booleanValue()) {
          A9.l("Initializing on bg thread");
          Zb.a.execute(new InitTask(m, 19, context));
        } else if (((Boolean) p6.b.r()).booleanValue()
            && ((Boolean) AdsConfig.instance.flags.get(V5.Q8)).booleanValue()) {
          Zb.b.execute(new yt(m, 18, context));
        } else {
          A9.l("Initializing on calling thread");
          m.initializeSdk(context);
        }
      }
    }
    // Reached on every path, including when ads setup was skipped.
    startupHelper = new StartupHelper(this);
  }
}
