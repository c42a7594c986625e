/*
 * Captures List<? extends Scene> as a type token for Gson parsing.
 */
package wallpaper.scene;

import com.qualano.alessio.livewallpapers4d.data.Scene;

import java.util.List;

public final class SceneListType extends com.google.gson.reflect.TypeToken<List<? extends Scene>> {
}
