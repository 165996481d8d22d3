/*
 * Timer task for one value of DebounceObserver. When it runs, it passes its value to the parent's
 * downstream only if its index still equals the parent's emissionIndex. Any later value bumps that
 * index and so silences this emitter.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceEmitter extends AtomicReference implements Runnable, Zc.b_2 {
    public final AtomicBoolean fired = new AtomicBoolean();
    public final long index;
    public final DebounceObserver parent;
    public final Object value;

    public DebounceEmitter(Object value, long index, DebounceObserver parent) {
        this.value = value;
        this.index = index;
        this.parent = parent;
    }

    @Override // Zc.b_2
    public final void dispose() {
        bd.b_2.dispose(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag lets the body run only once, even when both the timer and the parent's
        // completion call run.
        if (this.fired.compareAndSet(false, true)) {
            DebounceObserver parent = this.parent;
            long index = this.index;
            Object value = this.value;
            // Emit only if no newer value arrived in the meantime.
            if (index == parent.emissionIndex) {
                parent.downstream.b(value);
                bd.b_2.dispose(this);
            }
        }
    }
}
