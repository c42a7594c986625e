/*
 * A Kotlin no-argument function that moves from MainActivity to ScenesActivity: invoke starts
 * ScenesActivity, finishes the activity, and returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Intent;

import com.qualano.alessio.livewallpapers4d.MainActivity;
import com.qualano.alessio.livewallpapers4d.ScenesActivity;

public final class OpenScenesAction extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public OpenScenesAction(final MainActivity pActivity, final int pKind) {
        super(0);
        kind = pKind;
        activity = pActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        // Both branches do the same thing, so any value of kind, for example 0 or 5, opens
        // ScenesActivity and finishes the activity.
        switch (kind) {
            case 0: {
                activity.startActivity(new Intent(activity, ScenesActivity.class));
                activity.finish();

                return Unit.INSTANCE;
            }
            default: {
                activity.startActivity(new Intent(activity, ScenesActivity.class));
                activity.finish();

                return Unit.INSTANCE;
            }
        }
    }
}
