/*
 * A load callback for rewarded ads that stores a loaded ad on SceneActivity. On failure it clears
 * the ad and schedules a delayed retry while the retry count allows.
 */
package app.ui;

import app.ui.ads.LoadError;
import app.ui.ads.load.AdLoadCallback;
import app.ui.retry.RetryRunnable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.RewardedAd;
import com.qualano.alessio.livewallpapers4d.SceneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdLoadCallback extends AdLoadCallback {
    public final SceneActivity activity;
    public final int retries;

    public RewardedAdLoadCallback(final SceneActivity pActivity, final int pRetries) {
        super();
        activity = pActivity;
        retries = pRetries;
    }

    @Override
    public void onAdFailedToLoad(final LoadError pLoadAdError) {
        activity.rewardedAd = null;

        // Retries 0, 1 and 2 post a RetryRunnable to the main looper after 3000 ms. At 3 or more
        // the failure stands and rewardedAd stays null.
        if (retries < 3) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new RetryRunnable(retries, 2, activity), 3000);
        }

    }

    @Override
    public void onAdLoaded(final Object ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;

        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        activity.rewardedAd = rewardedAd;
    }
}
