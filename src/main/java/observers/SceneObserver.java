/*
 * Reacts to the single scene looked up for a preview. Each non-null value is drawn into the
 * container, and the set-wallpaper button is rebound to that scene with code 0, so a later value
 * replaces the button's listener.
 */
package observers;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.ui.SceneClickListener;

import com.qualano.alessio.livewallpapers4d.R;
import com.qualano.alessio.livewallpapers4d.SceneActivity;
import com.qualano.alessio.livewallpapers4d.data.Scene;

/**
 * Puts the observed scene in the preview and binds the set-wallpaper button to it.
 */
public final class SceneObserver implements Observer {
    public final SceneActivity activity;
    public final int sceneId;
    public final FrameLayout container;

    public SceneObserver(SceneActivity activity, int sceneId, FrameLayout container) {
        this.activity = activity;
        this.sceneId = sceneId;
        this.container = container;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast accepts null, which arrives when a kind 2 query in SceneQueryCallable finds no
        // row.
        Scene scene = (Scene) obj;
        // No scene is stored under sceneId.
        if (scene == null) {
            return;
        }
        this.activity.addSceneView(this.container, scene);
        this.activity.findViewById(R.id.btnSetWallpaper).setOnClickListener(
                new SceneClickListener(this.activity, 0, scene));
    }
}
