package app.ui;

import app.ui.ads.FullScreenCallback;

import com.qualano.alessio.livewallpapers4d.SceneActivity;

/**
 * Holds the activity and the request shared with RewardListener on the rewarded-ad path.
 */
public final class RewardCallback extends FullScreenCallback {
    public final SceneActivity activity;
    public final L4.m_2 request;

    public RewardCallback(final SceneActivity pActivity, final L4.m_2 pRequest) {

        super();
        activity = pActivity;
        request = pRequest;
    }
}
