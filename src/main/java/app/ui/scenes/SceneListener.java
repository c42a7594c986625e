/*
 * Receives the scene whose grid item was clicked; ActivityHandler implements it to open that
 * scene's preview.
 */
package app.ui.scenes;

import com.qualano.alessio.livewallpapers4d.data.Scene;

public interface SceneListener {
    void onSceneClick(Scene scene);
}
