/*
 * Creates one shared executor on first request and returns the same instance afterwards. The
 * method is synchronized, so concurrent first calls build only one.
 */
package api.jsonfactory;

import app.auth.ui.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
    public static ThreadPoolExecutor executor;

    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            // One core thread, one maximum thread and an unbounded queue mean tasks run one at a
            // time, in the order they were submitted. allowCoreThreadTimeOut lets that thread exit
            // after 10 idle seconds.
            executor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(2));
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
