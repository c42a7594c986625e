// Stand-in for material's package-private Snackbar internals: a queued snackbar: its callback and its duration.
package f3;

import java.lang.ref.WeakReference;

public final class k_2 {
    public final WeakReference<d_2> a;
    public int b;

    public k_2(int duration, d_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
