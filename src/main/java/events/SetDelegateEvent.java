/*
 * Once the event bus provides a component, stores it in the delegate of the bridge given at
 * construction. Unlike OpenSessionEvent, the component here is the value stored, not the object
 * called.
 */
package events;

import app.crashlytics.NativeCrashBridge;

import dispatch.EventBus;

/**
 * Makes the provided component the bridge's delegate.
 */
public final class SetDelegateEvent implements EventBus.Handler {
    public final NativeCrashBridge bridge;
    public final int kind;

    public SetDelegateEvent(NativeCrashBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void handle(Object component) {
        this.bridge.delegate.set(component);
    }
}
