/*
 * Singleton Callable that MobileVisionBase hands to the model resource; call returns null without
 * further work.
 */
package vision.core;

import java.util.concurrent.Callable;

import m4.l;

public final class ResourcePreloader implements Callable {
    public static final ResourcePreloader INSTANCE = new ResourcePreloader();

    @Override
    public final Object call() {
        l logger = MobileVisionBase.LOGGER;
        return null;
    }
}
