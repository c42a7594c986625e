package wallpaper.scene;

import D0.k_2;

import C4.Continuation;

import E4.SuspendLambda;

import K4.Function2;

import T4.CoroutineScope;
import T4.C_2;
import T4.v_2;

import a.ResultKt;

import androidx.lifecycle.O_2;

import codec.TextDecoder;

import com.google.android.gms.internal.ads.Vu;
import com.google.gson.Gson;
import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneLayer;
import com.qualano.alessio.livewallpapers4d.data.SceneRoomDatabase_Impl;

import dao.SceneDao;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import statement.DeleteScenesStatement;

import y0.q_2;

import z4.Unit;

/**
 * Coroutine body that fetches a data file and the scene list, replaces the stored scenes, and
 * creates one SceneDownloadTask per scene.
 */
public final class SceneDownloadJob extends SuspendLambda implements Function2 {
    public final File targetFile;
    public final SceneViewModel viewModel;

    public SceneDownloadJob(File file, SceneViewModel sceneViewModel, Continuation continuation) {
        super(2, continuation);
        this.targetFile = file;
        this.viewModel = sceneViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; k ignores it and builds a fresh copy that runs at once
        // with Unit.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((SceneDownloadJob) k((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new SceneDownloadJob(this.targetFile, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Charset charset = R4.a_2.a;
            byte[] fileBytes = s2.a_2.t(new URL("https://downloads.example/s/data-file?dl=1"));
            File file = new File(this.targetFile, "ruttokaioken1");
            // The downloaded text is decoded first and then written back as bytes in the same
            // charset.
            String s1 = TextDecoder.decode(new String(fileBytes, charset));
            byte[] bytes = ((String) s1).getBytes(charset);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable th) {
                m3.b_2.g(fileOutputStream, th);
                throw th;
            }
            m3.b_2.g(fileOutputStream, null);
            byte[] listBytes = s2.a_2.t(new URL("https://downloads.example/s/scene-list?dl=1"));
            String sceneJson = TextDecoder.decode(new String(listBytes, charset));
            Gson gson = new Gson();
            j4.a_2 sceneListType = new SceneListType();
            // The SceneListType subclass makes Gson build Scene objects rather than generic maps.
            // A JSON null gives a null list, and the loop below then throws after the old scenes
            // were already deleted.
            Object scenes = gson.fromJson(sceneJson, sceneListType.b);
            SceneDao dao = (SceneDao) this.viewModel.repository.dao;
            q_2 database = (SceneRoomDatabase_Impl) dao.database;
            database.b();
            Vu deleteStatement = (DeleteScenesStatement) dao.deleteStatement;
            k_2 statement = deleteStatement.a();
            // Clear the stored scenes in one transaction before the new list is added.
            try {
                database.c();
                try {
                    statement.a();
                    database.m();
                } finally {
                    database.j();
                }
            } finally {
                // The nested finally blocks make the transaction end and the statement release run
                // even when the delete throws.
                deleteStatement.m(statement);
            }
            for (Scene scene : (List<Scene>) scenes) {
                for (SceneLayer sceneLayer : scene.getH()) {
                    // Each layer takes its scene's z before the scene is handed on, so layers and
                    // scene carry the same value.
                    sceneLayer.setZ(scene.getZ());
                }
                v_2.j(O_2.f(this.viewModel), C_2.b, new SceneDownloadTask(this.viewModel, scene, null), 2);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Checked exceptions such as IOException from the URL reads leave unchanged, without
            // being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
