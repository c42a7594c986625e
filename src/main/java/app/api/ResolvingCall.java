/*
 * Adapts one remote request to the ApiCall contract and completes a single TaskCompletionSource
 * with the caller's result or with an exception. requestInfo carries the required features in its
 * value and, in its inner RequestInfo, the RemoteCaller that run invokes with the resolving
 * client. onComplete registers the task with a CompletionNotifier and arranges for its entry to be
 * removed once the task finishes.
 */
package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.CompletionNotifier;
import com.google.android.gms.internal.ads.PendingCallRemover;

import com.google.android.gms.common.api.ApiException;
import app.api.common.RemoteClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.Feature;
import app.api.internal.RequestInfo;
import app.api.listeners.ListenerHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs the RemoteCaller held in requestInfo against the resolving client, and reports every
 * outcome through the one TaskCompletionSource.
 */
public final class ResolvingCall extends ApiCall {
    /**
     * The RemoteCaller completes this on success, and onStatus, onRuntimeException and run
     * complete it on failure; it also serves as the key in the notifier's pending-call map.
     */
    public final TaskCompletionSource callback;
    public final RequestInfo requestInfo;
    public final ListenerHolder listenerHolder;

    public ResolvingCall(int pCallType, RequestInfo pRequestInfo, TaskCompletionSource resultCallback, ListenerHolder pHolder) {
        super(pCallType);
        callback = resultCallback;
        requestInfo = pRequestInfo;
        listenerHolder = pHolder;
        // The check comes after the fields are set, so an object that combines call type 2 with
        // auto-resolving features is built but never returned to the caller.
        if (pCallType == 2 && pRequestInfo.autoResolveMissingFeatures) {
            throw new IllegalArgumentException(
                    "Best-effort write calls cannot pass methods that should auto-resolve"
                            + " missing features.");
        }
    }

    @Override
    public Feature[] getRequiredFeatures(ClientContext pInfo) {
        // The cast throws ClassCastException if value holds anything other than a Feature array.
        return (Feature[]) requestInfo.value;
    }

    @Override
    public boolean autoResolveMissingFeatures(ClientContext pInfo) {
        return requestInfo.autoResolveMissingFeatures;
    }

    @Override
    public void onStatus(Status pStatus) {
        ApiException resultException;
        // Throws NullPointerException when listenerHolder is null, before the callback is touched.
        listenerHolder.getClass();
        // A status with a resolution yields ResolvableApiException; any other status yields a plain
        // ApiException.
        if (pStatus.getResolution() != null) {
            resultException = new ResolvableApiException(pStatus);
        } else {
            resultException = new ApiException(pStatus);
        }
        callback.setException(resultException);
    }

    @Override
    public void onRuntimeException(RuntimeException pException) {
        callback.setException(pException);
    }

    @Override
    public void run(ClientContext pInfo) throws DeadObjectException {
        TaskCompletionSource callback = this.callback;
        try {
            RequestInfo requestInfo = this.requestInfo;
            RemoteClient remoteClient = pInfo.resolvingClient;
            RemoteCaller remoteCaller = (RemoteCaller) ((RequestInfo) requestInfo.inner).value;
            remoteCaller.call(remoteClient, callback);
        } catch (DeadObjectException deadObjectException) {
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            onStatus(ApiCall.toStatus(remoteException));
        } catch (RuntimeException runtimeException) {
            // A RuntimeException goes straight to the callback without the status conversion.
            callback.setException(runtimeException);
        }
    }

    @Override
    public void onComplete(CompletionNotifier completionNotifier, boolean pAllowCachedResults) {
        // The entry keyed by callback records whether cached results are allowed, and the remover
        // registered below takes it out when the task completes.
        completionNotifier.pendingCalls.put(callback, Boolean.valueOf(pAllowCachedResults));
        PendingCallRemover pendingCallRemover = new PendingCallRemover(24, completionNotifier, callback, false);
        Task task = callback.getTask();
        // Runs inline, at once when the task is already complete.
        task.addOnCompleteListener(Runnable::run, pendingCallRemover);
    }
}
