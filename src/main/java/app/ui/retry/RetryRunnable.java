/*
 * Starts a fresh rewarded-ad load for a scene activity. The new load callback gets a retry count
 * one higher than this runnable's, so it can tell how many attempts came before. Each run builds
 * its request from a new builder.
 */
package app.ui.retry;

import adrequest.AdRequestParams;

import app.ui.RewardedAdLoadCallback;

import builders.RequestBuilder;

import com.google.android.gms.internal.ads.RewardedAd;
import com.qualano.alessio.livewallpapers4d.R;
import com.qualano.alessio.livewallpapers4d.SceneActivity;

/**
 * Requests the rewarded ad again, counting one more retry.
 */
public final class RetryRunnable implements Runnable {
    public final int retries;
    public final int kind;
    public final SceneActivity activity;

    public RetryRunnable(int retries, int kind, SceneActivity activity) {
        this.retries = retries;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // One more than this runnable's count: a run holding retries 0 makes the next callback see
        // 1.
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback(this.activity, this.retries + 1);
        AdRequestParams adRequest = new AdRequestParams(new RequestBuilder(15));
        RewardedAd.load(this.activity, this.activity.getString(R.string.rewarded_ad_unit), adRequest, loadCallback);
    }
}
