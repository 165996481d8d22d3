/*
 * Moves signals onto the worker. b, a and onError queue the value or record the end state, and
 * only the caller that raises the AtomicInteger from 0 schedules run, which drains the queue
 * downstream. The counter also counts signals that arrive while a drain runs, so one drain handles
 * a burst. With a fusing upstream, its queue is used directly. When the downstream fuses, run only
 * sends b(null) and the downstream may poll this object.
 */
package rx.operators;

import api.jsonfactory.A5_2;
import api.jsonfactory.E7_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObserveOnObserver extends AtomicInteger implements Wc.d_2, Runnable, dd.a_2 {
    public final Object downstream;
    public volatile boolean done;
    public volatile boolean cancelled;
    public Throwable error;
    public final int prefetch;
    public dd.b_2 q;
    /**
     * Fusion mode taken from upstream. 1 marks q as already complete, so done is set at once. 2
     * means upstream fills q itself, so b skips offering. 0 means no fusion.
     */
    public int sourceMode;
    public boolean outputFused;
    public Zc.b_2 upstream;
    public final Wc.e_2 worker;

    public ObserveOnObserver(Wc.d_2 downstream, Wc.e_2 worker, int prefetch) {
        this.downstream = downstream;
        this.worker = worker;
        this.prefetch = prefetch;
    }

    @Override // Wc.d_2
    public final void a() {
        if (this.done) {
            return;
        }
        this.done = true;
        // Only the caller that moves the counter from 0 schedules a drain. Any other caller just
        // leaves a count for the running drain to see.
        if (getAndIncrement() == 0) {
            this.worker.b(this);
        }
    }

    @Override // Wc.d_2
    public final void b(Object value) {
        if (this.done) {
            return;
        }
        if (this.sourceMode != 2) {
            // In mode 2 the upstream already holds the value in q, so this call only wakes the
            // drain.
            this.q.offer(value);
        }
        if (getAndIncrement() == 0) {
            this.worker.b(this);
        }
    }

    @Override // Wc.d_2
    public final void c(Zc.b_2 disposable) {
        if (bd.b_2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof dd.a_2) {
                dd.a_2 queueDisposable = (dd.a_2) disposable;
                // Asks the upstream for fusion. Only an answer of 1 or 2 keeps the upstream's
                // queue; any other answer falls through to a private queue.
                int mode = queueDisposable.requestFusion(7);
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.q = queueDisposable;
                    // In mode 1 q already holds every value, so the stream is marked done and a
                    // drain is scheduled right after the downstream receives this.
                    this.done = true;
                    ((Wc.d_2) this.downstream).c(this);
                    if (getAndIncrement() == 0) {
                        this.worker.b(this);
                        return;
                    }
                    return;
                }
                if (mode == 2) {
                    this.sourceMode = mode;
                    this.q = queueDisposable;
                    ((Wc.d_2) this.downstream).c(this);
                    return;
                }
            }
            this.q = new gd.a_2(this.prefetch);
            ((Wc.d_2) this.downstream).c(this);
        }
    }

    @Override // dd.b_2
    public final void clear() {
        this.q.clear();
    }

    /**
     * Returns true when draining must stop. On cancel it clears the queue. Once done, an error is
     * delivered at once even with items still queued, while completion waits until the queue is
     * empty.
     */
    public final boolean checkTerminated(boolean terminated, boolean empty, Wc.d_2 observer) {
        if (this.cancelled) {
            this.q.clear();
            return true;
        }
        if (terminated) {
            Throwable th = this.error;
            if (th != null) {
                this.q.clear();
                observer.onError(th);
                this.worker.dispose();
                return true;
            }
            if (empty) {
                observer.a();
                this.worker.dispose();
                return true;
            }
        }
        return false;
    }

    @Override // Zc.b_2
    public final void dispose() {
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;
        this.upstream.dispose();
        this.worker.dispose();
        // Clears here only when the output is not fused and no drain is running; a running drain
        // sees cancelled and clears the queue itself, and a fused downstream owns the queue.
        if (!this.outputFused && getAndIncrement() == 0) {
            this.q.clear();
        }
    }

    @Override // dd.b_2
    public final boolean isEmpty() {
        return this.q.isEmpty();
    }

    @Override // dd.b_2
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override // Wc.d_2
    public final void onError(Throwable throwable) {
        if (this.done) {
            E7_2.b(throwable);
            return;
        }
        // The error is stored before done, so the drain, which reads done first, then finds it.
        this.error = throwable;
        this.done = true;
        if (getAndIncrement() == 0) {
            this.worker.b(this);
        }
    }

    @Override // dd.b_2
    public final Object poll() {
        return this.q.poll();
    }

    @Override // dd.a_2
    public final int requestFusion(int mode) {
        // Always grants mode 2, so the fused downstream polls this object and run only sends
        // b(null) as a wake-up.
        this.outputFused = true;
        return 2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // In fused output mode the downstream drains the queue itself; it only gets signalled.
        if (this.outputFused) {
            int missed = 1;
            while (!this.cancelled) {
                boolean done = this.done;
                Throwable th = this.error;
                if (done && th != null) {
                    ((Wc.d_2) this.downstream).onError(th);
                    this.worker.dispose();
                    return;
                }
                ((Wc.d_2) this.downstream).b(null);
                if (done) {
                    Throwable th2 = this.error;
                    if (th2 != null) {
                        ((Wc.d_2) this.downstream).onError(th2);
                    } else {
                        ((Wc.d_2) this.downstream).a();
                    }
                    this.worker.dispose();
                    return;
                }
                // Subtracts the signals handled. A nonzero result means more arrived during this
                // pass, so the loop repeats. Example: with counter 3 and missed 1, the result is
                // 2; the next pass subtracts 2 and returns at 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
            return;
        }
        dd.b_2 queue = this.q;
        Object observer = this.downstream;
        int missed = 1;
        while (!checkTerminated(this.done, queue.isEmpty(), (Wc.d_2) observer)) {
            while (true) {
                // done is read before the poll. Upstream offers every value before setting done,
                // so done seen first and then an empty poll means nothing is left to emit.
                boolean done = this.done;
                Object value;
                boolean empty;
                try {
                    value = queue.poll();
                    empty = value == null;
                } catch (Throwable pollError) {
                    A5_2.a(pollError);
                    this.upstream.dispose();
                    queue.clear();
                    ((Wc.d_2) observer).onError(pollError);
                    this.worker.dispose();
                    return;
                }
                if (checkTerminated(done, empty, (Wc.d_2) observer)) {
                    return;
                }
                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
                ((Wc.d_2) observer).b(value);
            }
        }
    }
}
