// Stand-in for material's package-private Snackbar internals: the snackbar manager. It shows one snackbar at a
// time (currentSnackbar), keeps the next (nextSnackbar), and dismisses the shown one after its duration: -1 short,
// 0 long, -2 never, otherwise that many milliseconds.
package snackbar;

import android.os.Handler;
import android.os.Looper;

public final class SnackbarManager {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public Object currentSnackbar;
    public Object nextSnackbar;
    public final Object handler = new Handler(Looper.getMainLooper(), message -> {
        timeout((SnackbarRecord) message.obj);
        return true;
    });

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrentSnackbar(ManagerCallback callback) {
        return currentSnackbar != null && ((SnackbarRecord) currentSnackbar).callback.get() == callback;
    }

    /** Schedules the shown snackbar's dismissal after its duration. */
    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        Handler handler = (Handler) this.handler;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(handler.obtainMessage(0, record), millis);
    }

    /** Dismisses the record's snackbar; false when it is gone already. */
    public boolean cancelSnackbar(SnackbarRecord record, int event) {
        ManagerCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the next snackbar, if any. */
    public void showNextSnackbar() {
        SnackbarRecord next = (SnackbarRecord) nextSnackbar;
        if (next == null) {
            return;
        }
        currentSnackbar = next;
        nextSnackbar = null;
        ManagerCallback callback = next.callback.get();
        if (callback == null) {
            currentSnackbar = null;
            return;
        }
        callback.show();
    }

    public void onShown(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbar(callback)) {
                scheduleTimeout((SnackbarRecord) currentSnackbar);
            }
        }
    }

    public void onDismissed(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbar(callback)) {
                currentSnackbar = null;
                showNextSnackbar();
            }
        }
    }

    private void timeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                cancelSnackbar(record, 2);
            }
        }
    }
}
