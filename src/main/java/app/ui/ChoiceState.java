package app.ui;

import app.ui.ads.FullScreenCallback;
import app.ui.dialog.DialogHelper;

/**
 * Holds the helper and both actions for the full-screen callback and adds no behaviour.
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
}
