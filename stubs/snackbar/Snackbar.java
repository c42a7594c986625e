// Stand-in for material's package-private Snackbar internals: the snackbar, whose view shows in its parent while the
// manager lets it.
package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;

public final class Snackbar {
    /** Theme attributes whose values, both set, pick the styled message layout. */
    public static final int[] CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarStyle};
    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    public final ManagerCallback managerCallback = new ManagerCallback(this);
    public int duration;

    public Snackbar(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.parent = parent;
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.view = new FrameLayout(context);
        // The wrapper takes the place the parent gave the content (bottom, full width); while it shows, it holds
        // this snackbar, which the manager only references weakly.
        this.view.setLayoutParams(content.getLayoutParams());
        this.view.setTag(this);
        this.view.addView(content, new FrameLayout.LayoutParams(-1, -2));
    }
}
