/*
 * Declares boolean cas operations for a node's listeners, value and waiters, plus puts that set a
 * waiter's next waiter and its thread; concrete subclasses supply the mechanism.
 */
package api.jsonfactory;

public abstract class ReferenceUpdater {
    public abstract boolean casListeners(futures.Node node, futures.Listener listener, futures.Listener listener1);

    public abstract boolean casValue(futures.Node node, Object obj, Object obj1);

    public abstract boolean casWaiters(futures.Node node, futures.Waiter waiter, futures.Waiter waiter1);

    public abstract void putNext(futures.Waiter waiter, futures.Waiter waiter1);

    public abstract void putThread(futures.Waiter waiter, Thread thread);
}
