/*
 * One class serves two callers. invoke treats its activity as MainActivity and posts a choice
 * built from a new DialogHelper and two scene-opening actions, codes 0 and 1. onSceneClick starts
 * SceneActivity with the clicked scene's w as an extra. Neither method reads kind, and invoke
 * needs the activity to be a MainActivity or the cast throws ClassCastException.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;

import app.ui.OpenScenesAction;
import app.ui.ShowChoiceAction;
import app.ui.dialog.DialogHelper;
import app.ui.scenes.SceneListener;

import com.qualano.alessio.livewallpapers4d.MainActivity;
import com.qualano.alessio.livewallpapers4d.SceneActivity;
import com.qualano.alessio.livewallpapers4d.data.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 3: MainActivity's download job completion, which shows the choice on the main thread.
 * Kind 4: ScenesActivity's item clicks, which open the scene's preview.
 */
public final class ActivityHandler implements Function1, SceneListener {
    public final Activity activity;
    public final int kind;

    public ActivityHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The throwable argument is not read, so the choice is shown whether the job ended
        // normally or with an error.
        MainActivity mainActivity = (MainActivity) this.activity;
        ShowChoiceAction action = new ShowChoiceAction(new DialogHelper(), mainActivity,
                new OpenScenesAction(mainActivity, 0), new OpenScenesAction(mainActivity, 1));
        // A job's completion handler may run on a worker thread, but the dialog and the ad must be
        // shown on the UI thread.
        mainActivity.runOnUiThread(action::invoke);
        return Unit.INSTANCE;
    }

    @Override
    public final void onSceneClick(Scene scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intent intent = new Intent(this.activity, SceneActivity.class);
        // Only the primary key w is passed, so the receiving activity has to look the scene up
        // again.
        intent.putExtra("com.example.sceneviewer.EXTRA_SCENE_PRIMARY_KEY", scene.getW());
        this.activity.startActivity(intent);
    }
}
