// Stand-in for material's package-private Snackbar internals: the snackbar manager. It shows one snackbar at a
// time (u), keeps the next (v), and dismisses the shown one after its duration: -1 short, 0 long,
// -2 never, otherwise that many milliseconds.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import f3.d_2;
import f3.k_2;

public final class vb {
    private static vb instance;
    public final Object s = new Object();
    public Object u;
    public Object v;
    public final Object t = new Handler(Looper.getMainLooper(), message -> {
        timeout((k_2) message.obj);
        return true;
    });

    public static synchronized vb c() {
        if (instance == null) {
            instance = new vb();
        }
        return instance;
    }

    public boolean e(d_2 callback) {
        return u != null && ((k_2) u).a.get() == callback;
    }

    /** Schedules the shown snackbar's dismissal after its duration. */
    public void i(k_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        Handler handler = (Handler) t;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(handler.obtainMessage(0, record), millis);
    }

    /** Dismisses the record's snackbar; false when it is gone already. */
    public boolean b(k_2 record, int event) {
        d_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        ((Handler) t).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the next snackbar, if any. */
    public void l() {
        k_2 next = (k_2) v;
        if (next == null) {
            return;
        }
        u = next;
        v = null;
        d_2 callback = next.a.get();
        if (callback == null) {
            u = null;
            return;
        }
        callback.show();
    }

    public void onShown(d_2 callback) {
        synchronized (s) {
            if (e(callback)) {
                i((k_2) u);
            }
        }
    }

    public void onDismissed(d_2 callback) {
        synchronized (s) {
            if (e(callback)) {
                u = null;
                l();
            }
        }
    }

    private void timeout(k_2 record) {
        synchronized (s) {
            if (u == record || v == record) {
                b(record, 2);
            }
        }
    }
}
