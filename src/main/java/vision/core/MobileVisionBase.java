/*
 * Base for closeable, lifecycle-bound users of a shared, counted model resource. The constructor
 * raises the resource's counter and starts a preload on the given executor, with ResourcePreloader
 * as the task and PreloadFailureLogger passed to k. close, called directly or on ON_DESTROY, calls
 * i on closer and schedules a j_2 task through the resource's a field on the same executor.
 */
package vision.core;

import J.j_2;

import J5.m;

import androidx.databinding.n_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import m4.l;

import p8.i_2;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final l LOGGER = new l("MobileVisionBase", "");

    public final AtomicBoolean closed;
    public final c9.f_2 closer;
    public final Executor executor;
    public final ia.b_2 modelResource;

    public MobileVisionBase(ia.b_2 modelResource, Executor executor) {
        this.closed = new AtomicBoolean(false);
        this.modelResource = modelResource;
        this.closer = new c9.f_2(15);
        this.executor = executor;
        ((AtomicInteger) modelResource.b).incrementAndGet();
        this.modelResource.a(executor, ResourcePreloader.INSTANCE, (n_2) this.closer.b).k(PreloadFailureLogger.INSTANCE);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet lets only the first call proceed, whether it comes directly or from
        // ON_DESTROY; repeats return at once.
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.closer.i();
        A9.e_2 resource = this.modelResource;
        Executor closeExecutor = this.executor;
        if (((AtomicInteger) resource.b).get() <= 0) {
            throw new IllegalStateException();
        }
        i_2 completion = new i_2();
        ((m) resource.a).t(new j_2(8, resource, completion), closeExecutor);
    }
}
