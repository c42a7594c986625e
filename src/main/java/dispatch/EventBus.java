package dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a component to whoever needs it: a handler posted before the component is provided
 * waits, and runs once it is.
 */
public final class EventBus {
    public interface Handler {
        void handle(Object component);
    }

    public final List<Handler> waiting = new ArrayList<>();
    public Object component;

    public synchronized void post(Handler handler) {
        if (this.component == null) {
            this.waiting.add(handler);
        } else {
            handler.handle(this.component);
        }
    }

    public synchronized void provide(Object component) {
        this.component = component;
        for (Handler handler : this.waiting) {
            handler.handle(component);
        }
        this.waiting.clear();
    }
}
