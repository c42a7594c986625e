/*
 * Wraps a SceneDao: the LiveData of all scenes is requested once, in the constructor, and every
 * caller shares it, while insert hands a non-null scene straight to the dao.
 */
package repository;

import androidx.lifecycle.LiveData;

import com.qualano.alessio.livewallpapers4d.data.Scene;

import dao.SceneDao;

import kotlin.jvm.internal.Intrinsics;

public final class SceneRepository {
    public final SceneDao dao;
    public final LiveData allScenes;

    public SceneRepository(SceneDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
        this.allScenes = dao.getAllScenes();
    }

    public final void insert(Scene scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.dao.insert(scene);
    }
}
