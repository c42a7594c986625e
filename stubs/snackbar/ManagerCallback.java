// Stand-in for material's package-private Snackbar internals: the snackbar's callback from the manager: show puts its
// view in the parent, dismiss takes it out.
package snackbar;

public final class ManagerCallback {
    public final Snackbar snackbar;

    public ManagerCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void show() {
        snackbar.parent.addView(snackbar.view);
        SnackbarManager.getInstance().onShown(this);
    }

    public void dismiss(int event) {
        snackbar.parent.removeView(snackbar.view);
        SnackbarManager.getInstance().onDismissed(this);
    }
}
