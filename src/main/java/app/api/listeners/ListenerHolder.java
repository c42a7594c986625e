package app.api.listeners;

/**
 * Holds a listener registered through a call.
 */
public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
