// Stand-in for the Google Mobile Ads SDK (not served): a completion listener that drops a finished call's entry
// from its notifier.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PendingCallRemover implements OnCompleteListener {
    public final int kind;
    public final CompletionNotifier notifier;
    public final Object source;
    public final boolean flag;

    public PendingCallRemover(int kind, CompletionNotifier notifier, Object source, boolean flag) {
        this.kind = kind;
        this.notifier = notifier;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public void onComplete(Task task) {
        notifier.pendingCalls.remove(source);
    }
}
