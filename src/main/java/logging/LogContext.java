/*
 * Gives each thread its own lazily created context map, and makes sure the map holds the calling
 * thread's id under "thread_id" before returning it.
 */
package logging;

public abstract class LogContext {
    public static final ThreadLocal<LogContextMap> THREAD_CONTEXT = new ThreadLocal<LogContextMap>() {
        @Override
        protected LogContextMap initialValue() {
            return new LogContextImpl();
        }
    };

    public static LogContextMap getContext() {
        if (!THREAD_CONTEXT.get().containsKey("thread_id")) {
            THREAD_CONTEXT.get().put("thread_id", String.valueOf(Thread.currentThread().getId()));
        }
        return THREAD_CONTEXT.get();
    }
}
