/*
 * Answers crash-session queries by forwarding them to a delegate bridge held in an atomic
 * reference, and falls back to defaults while no delegate is stored. Opening a session is not done
 * here: it is posted to the event bus as an event. The constructor also posts this instance to the
 * bus in a SetDelegateEvent.
 */
package app.crashlytics;

import model.SessionCallback;

import events.SetDelegateEvent;
import events.OpenSessionEvent;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import dispatch.EventBus;

import text.Strings;

public final class NativeCrashBridge {
    /**
     * Shared result that getSession returns whenever no delegate is stored.
     */
    public static final SessionInfo EMPTY = new SessionInfo();

    public final EventBus dispatcher;
    /**
     * Empty at construction, and only read here; each query reads it once and so sees a single
     * consistent value.
     */
    public final AtomicReference delegate = new AtomicReference<>(null);

    public NativeCrashBridge(EventBus dispatcher) {
        this.dispatcher = dispatcher;
        // Runs during construction, so the bus receives this instance before the constructor
        // returns.
        dispatcher.post(new SetDelegateEvent(this, 14));
    }

    public SessionInfo getSession(String sessionId) {
        NativeCrashBridge nativeCrashBridge = (NativeCrashBridge) this.delegate.get();
        // With no delegate the call returns EMPTY rather than null.
        return nativeCrashBridge == null ? EMPTY : nativeCrashBridge.getSession(sessionId);
    }

    public boolean isSessionActive() {
        NativeCrashBridge nativeCrashBridge = (NativeCrashBridge) this.delegate.get();
        // Reports false while no delegate is stored.
        return nativeCrashBridge != null && nativeCrashBridge.isSessionActive();
    }

    public boolean hasSession(String sessionId) {
        NativeCrashBridge nativeCrashBridge = (NativeCrashBridge) this.delegate.get();
        return nativeCrashBridge != null && nativeCrashBridge.hasSession(sessionId);
    }

    public void openSession(String sessionId, long timestamp, SessionCallback sessionCallback) {
        String message = Strings.concat("Deferring native open session: ", sessionId);
        // Written only when the tag allows verbose output.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The id, timestamp and callback travel unchanged in the event, so whatever handles it
        // opens the session later.
        this.dispatcher.post(new OpenSessionEvent(sessionId, timestamp, sessionCallback));
    }
}
