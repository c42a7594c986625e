/*
 * Forwards each list the observed data emits to SceneAdapter.setScenes, which replaces the
 * adapter's list and redraws the grid.
 */
package observers;

import adapters.SceneAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Hands each new list of scenes to the adapter.
 */
public final class ScenesObserver implements Observer {
    public final SceneAdapter adapter;
    public final int kind;

    public ScenesObserver(SceneAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object scenes) {
        this.adapter.setScenes((List) scenes);
    }
}
