// Stand-in for the Google Mobile Ads SDK (not served): the completion notifier, which records each pending call's
// allowCachedResults under its task source.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CompletionNotifier {
    public final Map<Object, Boolean> pendingCalls = Collections.synchronizedMap(new HashMap<>());
}
