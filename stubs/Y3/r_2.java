// Stand-in for material's package-private Snackbar internals: the accessibility timeout for a snackbar's duration.
package Y3;

import android.view.accessibility.AccessibilityManager;

public final class r_2 {
    public static int b(AccessibilityManager manager, int duration) {
        return manager == null ? duration : manager.getRecommendedTimeoutMillis(duration, 2);
    }
}
