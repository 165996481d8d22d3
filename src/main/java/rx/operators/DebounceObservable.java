/*
 * Adds debouncing to the given source. Each subscription wraps the observer in jd.a_2 and
 * subscribes a DebounceObserver to the source, using a worker obtained from the scheduler.
 */
package rx.operators;

import app.shapetext.events.ShapeEditTextObservable;

import java.util.concurrent.TimeUnit;

public final class DebounceObservable extends SourceObservable {
    public final Wc.f_2 scheduler;

    public DebounceObservable(ShapeEditTextObservable observable, Wc.f_2 scheduler) {
        super(observable);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.scheduler = scheduler;
    }

    @Override // api.jsonfactory.O4_2
    public final void b(Wc.d_2 observer) {
        jd.a_2 serializedObserver = new jd.a_2(observer);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.source.a(new DebounceObserver(serializedObserver, this.scheduler.a()));
    }
}
