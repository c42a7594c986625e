/*
 * Wraps an unregistration as an ApiCall that reports through a TaskCompletionSource. unregister
 * removes the null-key entry from the context's notifyListenerMap and sets the result to false,
 * while run maps remote and runtime failures onto the same callback.
 */
package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.CompletionNotifier;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisterCall extends ApiCall {
    public final TaskCompletionSource callback;

    public UnregisterCall(TaskCompletionSource resultCallback) {

        super(4);
        callback = resultCallback;
    }

    @Override
    public boolean autoResolveMissingFeatures(ClientContext pInfo) {
        // Only reads the null-key entry and does not remove it. A non-null value throws
        // ClassCastException; otherwise auto-resolution is off.
        if (pInfo.notifyListenerMap.get(null) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override
    public Feature[] getRequiredFeatures(ClientContext pInfo) {
        if (pInfo.notifyListenerMap.get(null) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override
    public void onStatus(Status pStatus) {
        ApiException resultException = new ApiException(pStatus);
        callback.setException(resultException);

    }

    @Override
    public void onRuntimeException(RuntimeException pException) {
        callback.setException(pException);
    }

    @Override
    public void run(ClientContext pInfo) throws DeadObjectException {
        try {
            unregister(pInfo);
        } catch (DeadObjectException deadObjectException) {
            // The callback is failed with the converted status before the exception is rethrown,
            // so the task still completes when the connection is lost.
            onStatus(ApiCall.toStatus(deadObjectException));
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            onStatus(ApiCall.toStatus(remoteException));
        } catch (RuntimeException runtimeException) {
            callback.setException(runtimeException);
        }
    }

    @Override
    public void onComplete(CompletionNotifier completionNotifier, boolean pAllowCachedResults) {
    }

    public void unregister(ClientContext pInfo) throws RemoteException {
        // A stored registration under the null key is never of the expected type
        if (pInfo.notifyListenerMap.remove(null) != null) {
            throw new ClassCastException();
        }
        // Reached only when no value was stored under the null key, so a successful unregister
        // always reports false.
        callback.setResult(Boolean.FALSE);
    }
}
