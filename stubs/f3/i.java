// Stand-in for material's package-private Snackbar internals: the snackbar, whose view shows in its parent while the
// manager lets it.
package f3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;

public final class i {
    /** Theme attributes whose values, both set, pick the styled message layout. */
    public static final int[] B = {R.attr.snackbarButtonStyle, R.attr.snackbarStyle};
    public final ViewGroup parent;
    public final FrameLayout i;
    public final AccessibilityManager A;
    public final d_2 t = new d_2(this);
    public int k;

    public i(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.parent = parent;
        this.A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.i = new FrameLayout(context);
        // The wrapper takes the place the parent gave the content (bottom, full width); while it shows, it holds
        // this snackbar, which the manager only references weakly.
        this.i.setLayoutParams(content.getLayoutParams());
        this.i.setTag(this);
        this.i.addView(content, new FrameLayout.LayoutParams(-1, -2));
    }
}
