package prefs;

import android.content.Context;

public final class PreferenceNames {
    /**
     * The preferences file that the settings screen writes.
     */
    public static final String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
