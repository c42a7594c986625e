// Stand-in for material's package-private Snackbar internals: the accessibility timeout for a snackbar's duration.
package snackbar;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityTimeouts {
    public static int recommendedTimeout(AccessibilityManager manager, int duration) {
        return manager == null ? duration : manager.getRecommendedTimeoutMillis(duration, 2);
    }
}
