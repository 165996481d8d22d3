/*
 * Stateless singleton callback whose onFailure logs the exception through MobileVisionBase's
 * shared logger, with a fixed message.
 */
package vision.core;

import p8.d_2;

public final class PreloadFailureLogger implements d_2 {
    public static final PreloadFailureLogger INSTANCE = new PreloadFailureLogger();

    @Override
    public final void onFailure(Exception e) {
        MobileVisionBase.LOGGER.p("MobileVisionBase", "Error preloading model resource", e);
    }
}
