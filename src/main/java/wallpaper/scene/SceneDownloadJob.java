/*
 * Coroutine body that refreshes the stored scene catalogue. It downloads one data file, passes it
 * through TextDecoder and writes the result into filesDir. It then downloads the scene list,
 * decodes it the same way and parses it with Gson into Scene objects. Next it empties the Scene
 * table through the DAO's shared delete statement, stamps each layer with its scene's z, and
 * launches one SceneDownloadTask per scene on the IO dispatcher in the view model's scope. Nothing
 * waits for those launches, so invokeSuspend returns before any task finishes.
 */
package wallpaper.scene;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import codec.TextDecoder;

import androidx.room.SharedSQLiteStatement;
import com.google.gson.Gson;
import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneLayer;

import dao.SceneDao;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import com.google.gson.reflect.TypeToken;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineStart;

public final class SceneDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File filesDir;
    public final SceneViewModel viewModel;

    public SceneDownloadJob(File file, SceneViewModel sceneViewModel, Continuation continuation) {
        super(2, continuation);
        this.filesDir = file;
        this.viewModel = sceneViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; create ignores it and builds a fresh copy that runs at once
        // with Unit.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((SceneDownloadJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SceneDownloadJob(this.filesDir, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Charset charset = Charsets.UTF_8;
            byte[] fileBytes = TextStreamsKt.readBytes(new URL("https://downloads.example/s/data-file?dl=1"));
            File file = new File(this.filesDir, "ruttokaioken1");
            // The bytes are read as UTF-8 text, decoded, and written back as UTF-8, replacing any
            // earlier file of that name.
            String data = TextDecoder.decode(new String(fileBytes, charset));
            byte[] bytes = data.getBytes(charset);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            byte[] listBytes = TextStreamsKt.readBytes(new URL("https://downloads.example/s/scene-list?dl=1"));
            String sceneJson = TextDecoder.decode(new String(listBytes, charset));
            Gson gson = new Gson();
            TypeToken sceneListType = new SceneListType();
            // Parses into the element type captured by SceneListType; the loop below casts the
            // result to a List of Scene.
            Object scenes = gson.fromJson(sceneJson, sceneListType.getType());
            SceneDao dao = this.viewModel.repository.dao;
            RoomDatabase database = dao.database;
            // Room rejects this blocking transaction on a thread that is inside a suspending
            // transaction.
            database.assertNotSuspendingTransaction();
            SharedSQLiteStatement deleteStatement = dao.deleteStatement;
            SupportSQLiteStatement statement = deleteStatement.acquire();
            // Clear the stored scenes in one transaction before the new list is added.
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only if the delete succeeds; otherwise endTransaction ends without
                    // success, so the delete is rolled back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                // Returns the statement to the shared pool even when the transaction fails.
                deleteStatement.release(statement);
            }
            for (Scene scene : (List<Scene>) scenes) {
                for (SceneLayer sceneLayer : scene.getH()) {
                    // Copies the scene's z onto each layer before the task for that scene is
                    // launched.
                    sceneLayer.setZ(scene.getZ());
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SceneDownloadTask(this.viewModel, scene, null));
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, including a checked IOException from the network or the file, passes
            // through rethrow unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is, while
        // callers see a RuntimeException that needs no declaration. The return type lets callers
        // write throw rethrow(th).
        throw (T) thrown;
    }
}
