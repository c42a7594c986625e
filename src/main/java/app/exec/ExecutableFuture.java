/*
 * A Future that also takes a Runnable paired with an Executor through execute.
 */
package app.exec;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture<T> extends Future<T> {
    void execute(Runnable command, Executor executor);
}
