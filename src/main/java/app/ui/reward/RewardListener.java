package app.ui.reward;

import com.qualano.alessio.livewallpapers4d.SceneActivity;

import kotlin.jvm.internal.Ref;

/**
 * Records the earned reward in the request that RewardCallback reads when the ad closes.
 */
public final class RewardListener implements Runnable {
    public final SceneActivity activity;
    public final int kind;
    public final Ref.BooleanRef request;

    public RewardListener(SceneActivity activity, int kind, Ref.BooleanRef request) {
        this.activity = activity;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        this.request.element = true;
    }
}
