package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.CompletionNotifier;

/**
 * One call to a remote API client: what it needs of the client, how it runs, and where each
 * outcome goes.
 */
public abstract class ApiCall {
    public final int type;

    public ApiCall(int type) {
        this.type = type;
    }

    public abstract Feature[] getRequiredFeatures(ClientContext clientContext);

    public abstract boolean autoResolveMissingFeatures(ClientContext clientContext);

    public abstract void onStatus(Status status);

    public abstract void onRuntimeException(RuntimeException exception);

    public abstract void run(ClientContext clientContext) throws DeadObjectException;

    public abstract void onComplete(CompletionNotifier completionNotifier, boolean allowCachedResults);

    /**
     * A failed remote call as a status: code 19, the remote exception, with its text.
     */
    public static Status toStatus(RemoteException exception) {
        return new Status(19, exception.getLocalizedMessage());
    }
}
