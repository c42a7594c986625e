// Stand-in for material's package-private Snackbar internals: the snackbar's callback from the manager: show puts its
// view in the parent, dismiss takes it out.
package f3;

import com.google.android.gms.internal.ads.vb;

public final class d_2 {
    public final i snackbar;

    public d_2(i snackbar) {
        this.snackbar = snackbar;
    }

    public void show() {
        snackbar.parent.addView(snackbar.i);
        vb.c().onShown(this);
    }

    public void dismiss(int event) {
        snackbar.parent.removeView(snackbar.i);
        vb.c().onDismissed(this);
    }
}
