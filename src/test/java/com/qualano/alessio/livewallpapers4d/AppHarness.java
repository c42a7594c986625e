package com.qualano.alessio.livewallpapers4d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;
import org.robolectric.RuntimeEnvironment;

import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneRoomDatabase;

import dao.SceneQueryCallable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** What the start and the tests share: the scene server's sample and waiting on the app. */
final class AppHarness {
    static final File SAMPLE = new File("stubs/server/sample");

    /** Runs the main looper until the condition holds, at most 30 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Runs a call off the main thread, where Room allows queries. */
    static <T> T offMain(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Scene> storedScenes() {
        Application app = RuntimeEnvironment.getApplication();
        return offMain(() -> (List<Scene>) new SceneQueryCallable(
                SceneRoomDatabase.Companion.getDatabase(app).sceneDao(),
                RoomSQLiteQuery.acquire("SELECT * FROM Scene ORDER BY w", 0), 1).call());
    }

    /**
     * Each test gets its own application, so the database and the view model factory, which keep
     * the first one they see, start anew. The old database is left open: closing it while LiveData
     * queries run deadlocks in Room.
     */
    static void forgetApplication() throws ReflectiveOperationException {
        SceneRoomDatabase.INSTANCE = null;
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
