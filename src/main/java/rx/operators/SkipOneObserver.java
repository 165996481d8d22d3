/*
 * Drops the first value from upstream and passes every later one on. Completion, errors and
 * disposal go straight through.
 */
package rx.operators;

public final class SkipOneObserver implements Wc.d_2, Zc.b_2 {
    public final Object downstream;
    /**
     * Values still to drop. It starts at 1 and stops at 0, so the second and later values are
     * forwarded.
     */
    public long remaining;
    public Zc.b_2 upstream;

    public SkipOneObserver(Wc.d_2 downstream) {
        this.downstream = downstream;
        this.remaining = 1L;
    }

    @Override // Wc.d_2
    public final void a() {
        ((Wc.d_2) this.downstream).a();
    }

    @Override // Wc.d_2
    public final void b(Object value) {
        long left = this.remaining;
        if (left != 0) {
            this.remaining = left - 1;
        } else {
            ((Wc.d_2) this.downstream).b(value);
        }
    }

    @Override // Wc.d_2
    public final void c(Zc.b_2 upstream) {
        // Registers itself downstream, so disposal from downstream reaches upstream through this
        // object.
        if (bd.b_2.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            ((Wc.d_2) this.downstream).c(this);
        }
    }

    @Override // Zc.b_2
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override // Wc.d_2
    public final void onError(Throwable throwable) {
        ((Wc.d_2) this.downstream).onError(throwable);
    }
}
