package app.api;

import android.os.RemoteException;

import app.api.common.RemoteClient;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The body of a remote call, given by the library's caller: it calls the client and completes the
 * source.
 */
public interface RemoteCaller {
    void call(RemoteClient client, TaskCompletionSource source) throws RemoteException;
}
