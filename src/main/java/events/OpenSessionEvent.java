/*
 * Holds a session id, a timestamp and a callback until the event bus has a component, then opens
 * the session on that component. The component must be a NativeCrashBridge, or the cast throws
 * ClassCastException.
 */
package events;

import app.crashlytics.NativeCrashBridge;

import dispatch.EventBus;

import model.SessionCallback;

/**
 * Opens a session on the provided component.
 */
public final class OpenSessionEvent implements EventBus.Handler {
    public final String sessionId;
    public final long timestamp;
    public final SessionCallback sessionCallback;

    public OpenSessionEvent(String sessionId, long timestamp, SessionCallback sessionCallback) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.sessionCallback = sessionCallback;
    }

    @Override
    public final void handle(Object component) {
        ((NativeCrashBridge) component).openSession(this.sessionId, this.timestamp, this.sessionCallback);
    }
}
