/*
 * Subscribes a SkipOneObserver wrapped around each observer to the source, so the first value is
 * dropped.
 */
package rx.operators;

import api.jsonfactory.O4_2;

public final class SkipOneObservable extends SourceObservable {
    public SkipOneObservable(O4_2 source) {
        super(source);
    }

    @Override // api.jsonfactory.O4_2
    public final void b(Wc.d_2 observer) {
        this.source.a(new SkipOneObserver(observer));
    }
}
