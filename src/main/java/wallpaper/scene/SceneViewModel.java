package wallpaper.scene;

import android.app.Application;

import com.bumptech.glide.f_2;
import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneRoomDatabase;
import com.qualano.alessio.livewallpapers4d.data.SceneRoomDatabase_Impl;

import dao.SceneDao;
import dao.SceneQueryCallable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import repository.SceneRepository;

import y0.q_2;
import y0.r_2;
import y0.u_2;

/**
 * Holds the scene repository and its observable list of all scenes.
 */
public final class SceneViewModel extends androidx.lifecycle.a_2 {
    public Scene currentScene;
    public final SceneRepository repository;
    public final u_2 scenes;

    public SceneViewModel(Application application) {
        super();
        SceneDao sceneDao = SceneRoomDatabase.Companion.getDatabase(application).sceneDao();
        this.repository = new SceneRepository(sceneDao);
        this.scenes = (u_2) this.repository.allScenes;
    }

    /**
     * Copies the stream at URL str into the file at str2, replacing any earlier content. The
     * output is closed before the input, and any failure, checked or not, propagates unchanged.
     */
    public static final void downloadFile(SceneViewModel sceneViewModel, String str, String str2) {
        try {
            // This throws NullPointerException when no view model is passed.
            sceneViewModel.getClass();
            InputStream openStream = new URL(str).openStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(new File(str2));
                try {
                    f_2.h(openStream, fileOutputStream);
                } catch (Throwable th) {
                    m3.b_2.g(fileOutputStream, th);
                    throw th;
                }
                m3.b_2.g(fileOutputStream, null);
            } catch (Throwable th) {
                m3.b_2.g(openStream, th);
                throw th;
            }
            m3.b_2.g(openStream, null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Observes at most one scene whose w equals i. Passing the "Scene" table name ties the result
     * to that table.
     */
    public final u_2 observeSceneById(int i) {
        SceneDao dao = (SceneDao) this.repository.dao;
        dao.getClass();
        r_2 query = r_2.b("SELECT * from Scene WHERE w = ? LIMIT 1", 1);
        // The query has one placeholder, and SQLite binding indexes start at 1.
        query.g(1, i);
        q_2 database = (SceneRoomDatabase_Impl) dao.database;
        SceneQueryCallable callable = new SceneQueryCallable(dao, query, 2);
        return database.e.a(new String[]{"Scene"}, callable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
