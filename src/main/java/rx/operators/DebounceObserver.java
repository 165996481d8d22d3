/*
 * Debounces values. Each value from upstream gets a new DebounceEmitter scheduled on the worker,
 * and the newest index in emissionIndex decides which emitter may still fire. Completion flushes
 * the pending value at once before completing, while an error drops it. Both dispose the worker.
 */
package rx.operators;

import api.jsonfactory.E7_2;

import java.util.concurrent.TimeUnit;

public final class DebounceObserver implements Wc.d_2, Zc.b_2 {
    /**
     * Counter of values seen, so the first value gets index 1. It is volatile so emitters run from
     * the worker see the latest index.
     */
    public volatile long emissionIndex;
    public boolean done;
    public final jd.a_2 downstream;
    public DebounceEmitter pending;
    public Zc.b_2 upstream;
    public final Wc.e_2 worker;

    public DebounceObserver(jd.a_2 downstream, Wc.e_2 worker) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.downstream = downstream;
        this.worker = worker;
    }

    @Override // Wc.d_2
    public final void a() {
        if (this.done) {
            return;
        }
        this.done = true;
        // The pending emitter is run here instead of waiting out its delay. Its fired flag keeps a
        // timer run from emitting it a second time.
        DebounceEmitter debounceEmitter = this.pending;
        if (debounceEmitter != null) {
            bd.b_2.dispose(debounceEmitter);
        }
        if (debounceEmitter != null) {
            debounceEmitter.run();
        }
        this.downstream.a();
        this.worker.dispose();
    }

    @Override // Wc.d_2
    public final void b(Object value) {
        if (this.done) {
            return;
        }
        // Bumping the index first makes any older emitter, even one whose timer is already firing,
        // fail its index check. Example: values at index 1 and 2 arriving within 500 ms leave only
        // emitter 2 able to emit.
        long index = this.emissionIndex + 1;
        this.emissionIndex = index;
        DebounceEmitter debounceEmitter = this.pending;
        if (debounceEmitter != null) {
            bd.b_2.dispose(debounceEmitter);
        }
        // Each value replaces the pending one and is emitted after 500 ms of quiet.
        DebounceEmitter debounceEmitter2 = new DebounceEmitter(value, index, this);
        this.pending = debounceEmitter2;
        bd.b_2.replace(debounceEmitter2, this.worker.a(debounceEmitter2, 500L, TimeUnit.MILLISECONDS));
    }

    @Override // Wc.d_2
    public final void c(Zc.b_2 upstream) {
        if (bd.b_2.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.c(this);
        }
    }

    @Override // Zc.b_2
    public final void dispose() {
        this.upstream.dispose();
        this.worker.dispose();
    }

    @Override // Wc.d_2
    public final void onError(Throwable throwable) {
        if (this.done) {
            E7_2.b(throwable);
            return;
        }
        DebounceEmitter debounceEmitter = this.pending;
        if (debounceEmitter != null) {
            bd.b_2.dispose(debounceEmitter);
        }
        this.done = true;
        this.downstream.onError(throwable);
        this.worker.dispose();
    }
}
