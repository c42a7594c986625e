// Stand-in for the Google Mobile Ads SDK (not served): its flag values.
package adsclient;

import com.google.android.gms.internal.ads.AdsFlags;

import java.util.HashMap;
import java.util.Map;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final Map<Object, Object> flags = new HashMap<>();

    private AdsConfig() {
        flags.put(AdsFlags.BACKGROUND_INIT, Boolean.FALSE);
    }
}
