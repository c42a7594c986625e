/*
 * Runs as a Kotlin suspend lambda of two arguments. invoke makes a fresh copy through create,
 * carrying the same view model and scene with the caller's continuation, and runs that copy's
 * invokeSuspend. invokeSuspend passes the task as the continuation of a SceneAssetDownloader built
 * for the scene, then inserts the scene through the view model's repository.
 */
package wallpaper.scene;

import android.app.Application;

import com.qualano.alessio.livewallpapers4d.data.Scene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that downloads one scene's layer images, then stores the scene.
 */
public final class SceneDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SceneViewModel viewModel;
    public final Scene scene;

    public SceneDownloadTask(SceneViewModel sceneViewModel, Scene scene, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sceneViewModel;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SceneDownloadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the two captured fields are carried over, so every invocation starts from a new
        // instance with its own coroutine state.
        return new SceneDownloadTask(this.viewModel, this.scene, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value resumed with is a failure, so a failed resumption stops before
        // any download starts.
        ResultKt.throwOnFailure(obj);
        Application application = this.viewModel.getApplication();
        // The scene is stored only once its files are downloaded; a failed download stores nothing.
        new SceneAssetDownloader(application, this.scene, this.viewModel, null).invoke(null, this);
        this.viewModel.repository.insert(this.scene);
        return Unit.INSTANCE;
    }
}
