package app.ui;

import app.ui.ads.FullScreenCallback;
import app.ui.dialog.DialogHelper;
import app.ui.ads.LoadError;

/**
 * Holds the helper and both actions for the full-screen callback: a dismissed ad runs the
 * positive action, an ad that fails to show the negative one.
 */
public final class ChoiceState extends FullScreenCallback {
    public final DialogHelper helper;
    public final OpenScenesAction positiveAction;
    public final OpenScenesAction negativeAction;

    public ChoiceState(final DialogHelper pHelper, final OpenScenesAction pPositiveAction, final OpenScenesAction pNegativeAction) {
        helper = pHelper;
        positiveAction = pPositiveAction;
        negativeAction = pNegativeAction;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        positiveAction.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final LoadError error) {
        negativeAction.invoke();
    }
}
