package wallpaper.scene;

import android.app.Application;

import kotlin.io.ByteStreamsKt;
import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneRoomDatabase;

import dao.SceneDao;
import dao.SceneQueryCallable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import repository.SceneRepository;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.io.CloseableKt;

/**
 * Holds the scene repository and its observable list of all scenes.
 */
public final class SceneViewModel extends androidx.lifecycle.AndroidViewModel {
    public Scene currentScene;
    public final SceneRepository repository;
    public final LiveData scenes;

    public SceneViewModel(Application application) {
        super(application);
        SceneDao sceneDao = SceneRoomDatabase.Companion.getDatabase(application).sceneDao();
        this.repository = new SceneRepository(sceneDao);
        this.scenes = this.repository.allScenes;
    }

    /**
     * Copies the stream at url into the file at path, replacing any earlier content. The
     * output is closed before the input, and any failure, checked or not, propagates unchanged.
     */
    public static final void downloadFile(SceneViewModel sceneViewModel, String url, String path) {
        try {
            // This throws NullPointerException when no view model is passed.
            sceneViewModel.getClass();
            InputStream openStream = new URL(url).openStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(new File(path));
                try {
                    ByteStreamsKt.copyTo(openStream, fileOutputStream, 8192);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable th) {
                CloseableKt.closeFinally(openStream, th);
                throw th;
            }
            CloseableKt.closeFinally(openStream, null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Observes at most one scene whose w equals id. Passing the "Scene" table name ties the result
     * to that table.
     */
    public final LiveData observeSceneById(int id) {
        SceneDao dao = this.repository.dao;
        dao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Scene WHERE w = ? LIMIT 1", 1);
        // The query has one placeholder, and SQLite binding indexes start at 1.
        query.bindLong(1, id);
        RoomDatabase database = dao.database;
        SceneQueryCallable callable = new SceneQueryCallable(dao, query, 2);
        return database.getInvalidationTracker().createLiveData(new String[]{"Scene"}, false, callable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
