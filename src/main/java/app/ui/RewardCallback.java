package app.ui;

import app.ui.ads.FullScreenCallback;

import com.qualano.alessio.livewallpapers4d.SceneActivity;
import kotlin.jvm.internal.Ref;

/**
 * Holds the activity and the request shared with RewardListener on the rewarded-ad path. When the
 * ad closes, the ad is used up, and an earned reward applies the wallpaper.
 */
public final class RewardCallback extends FullScreenCallback {
    public final SceneActivity activity;
    public final Ref.BooleanRef request;

    public RewardCallback(final SceneActivity pActivity, final Ref.BooleanRef pRequest) {

        super();
        activity = pActivity;
        request = pRequest;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        if (request.element) {
            activity.applyLiveWallpaper();
        }
    }
}
