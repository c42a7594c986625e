/*
 * Coroutine body that rebuilds one scene's folder under the app's files directory and fills it
 * with that scene's layer images. invoke makes a fresh copy through create and runs its
 * invokeSuspend at once. invokeSuspend wipes the folder named by the scene's z and creates it
 * again. It then downloads, one after another through SceneViewModel.downloadFile, the image each
 * layer names by l and, when present, the one it names by m. Every name passes through childOf
 * before use.
 */
package wallpaper.scene;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.content.Context;

import kotlin.coroutines.Continuation;

import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneLayer;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;

public final class SceneAssetDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Scene scene;
    public final SceneViewModel viewModel;

    public SceneAssetDownloader(Context context, Scene scene, SceneViewModel sceneViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.scene = scene;
        this.viewModel = sceneViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((SceneAssetDownloader) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SceneAssetDownloader(this.context, this.scene, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Scene scene = this.scene;
        File file = childOf(this.context.getFilesDir(), scene.getZ());
        SceneViewModel sceneViewModel = this.viewModel;
        if (file.exists()) {
            // Delete the previous contents of the scene folder.
            java.util.Iterator walker = FilesKt.walkBottomUp(file).iterator();
            boolean deleted = true;
            // walkBottomUp visits children before their folder, so each folder is already empty
            // when it is deleted, and the scene folder itself comes last.
            while (true) {
                if (!walker.hasNext()) {
                    break;
                }
                File entry = (File) walker.next();
                deleted = (entry.delete() || !entry.exists()) && deleted;
            }
        }
        // The folder is created whether or not it existed before, so each run starts from an empty
        // folder.
        file.mkdir();
        for (SceneLayer sceneLayer : scene.getH()) {
            // Each name is appended to the fixed image host prefix and saved under the same name
            // in the scene folder. A failed download propagates and stops the remaining layers,
            // and a layer whose m is null gets only this first file.
            String colorUrl = "https://i.imgur.com/" + sceneLayer.getL();
            File colorFile = childOf(file, sceneLayer.getL());
            String colorPath = colorFile.getAbsolutePath();
            SceneViewModel.downloadFile(sceneViewModel, colorUrl, colorPath);
            if (sceneLayer.getM() != null) {
                String depthUrl = "https://i.imgur.com/" + sceneLayer.getM();
                File depthFile = childOf(file, sceneLayer.getM());
                String depthPath = depthFile.getAbsolutePath();
                SceneViewModel.downloadFile(sceneViewModel, depthUrl, depthPath);
            }
        }
        return Unit.INSTANCE;
    }

    // Resolves a name as an entry directly or indirectly below the given folder.
    private static File childOf(File base, String name) {
        // Canonical paths resolve ".." and symbolic links, so "../x" lands outside base and throws
        // IllegalArgumentException, while a nested "a/b" is accepted. A name that resolves to base
        // itself also fails the separator check.
        File child = new File(base, name);
        try {
            String basePath = base.getCanonicalPath();
            String childPath = child.getCanonicalPath();
            if (!childPath.startsWith(basePath + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + name, e);
        }
        return child;
    }
}
