// Stand-in for material's package-private Snackbar internals: a queued snackbar: its callback and its duration.
package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<ManagerCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, ManagerCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
