package app.ui.dialog;

import android.app.Activity;

import ads.InterstitialLoadCallback;

import app.ui.ChoiceState;
import app.ui.OpenScenesAction;

import interstitial.InterstitialAd;

/**
 * Shows the kept interstitial before the choice goes on; without one, the negative action runs.
 */
public final class DialogHelper {
    public final void showChoice(Activity activity, OpenScenesAction positiveAction, OpenScenesAction negativeAction) {
        InterstitialAd interstitialAd = InterstitialLoadCallback.interstitialAd;
        if (interstitialAd == null) {
            negativeAction.invoke();
            return;
        }
        interstitialAd.fullScreenCallback = new ChoiceState(this, positiveAction, negativeAction);
        // An interstitial shows once, so it is forgotten here.
        InterstitialLoadCallback.interstitialAd = null;
        interstitialAd.show(activity);
    }
}
