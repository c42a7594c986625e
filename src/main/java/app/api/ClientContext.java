package app.api;

import app.api.common.RemoteClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The client a call runs against, and the listeners registered with it.
 */
public final class ClientContext {
    public final RemoteClient resolvingClient;
    public final Map<Object, Object> notifyListenerMap = new HashMap<>();

    public ClientContext(RemoteClient resolvingClient) {
        this.resolvingClient = resolvingClient;
    }
}
