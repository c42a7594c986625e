/*
 * A Kotlin no-argument function that defers showing a choice: invoke passes the stored activity
 * and the positive and negative OpenScenesAction instances to dialogHelper.showChoice, then
 * returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.app.Activity;

import app.ui.dialog.DialogHelper;

public final class ShowChoiceAction extends Lambda implements Function0 {
    public final DialogHelper dialogHelper;
    public final Activity activity;
    public final OpenScenesAction positiveAction;
    public final OpenScenesAction negativeAction;

    public ShowChoiceAction(
            final DialogHelper pDialogHelper,
            final Activity pActivity,
            final OpenScenesAction pPositiveAction,
            final OpenScenesAction pNegativeAction
    ) {
        // Lambda(0) declares an arity of zero, which matches Function0.
        super(0);
        dialogHelper = pDialogHelper;
        activity = pActivity;
        positiveAction = pPositiveAction;
        negativeAction = pNegativeAction;
    }

    @Override
    public final Object invoke() {
        dialogHelper.showChoice(activity, positiveAction, negativeAction);

        return Unit.INSTANCE;
    }
}
