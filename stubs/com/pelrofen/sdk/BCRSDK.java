// Stand-in for the business-card recognition SDK (com.pelrofen.sdk.BCRSDK), whose native library
// no registry serves. Loading the engine fails as a missing native library does, so callers take
// their own fallback (on-device text recognition).
package com.pelrofen.sdk;

import android.content.Context;
import java.io.File;

public final class BCRSDK {
    /** Returned by RecognizeCard when no engine is loaded. */
    public static final int ERROR_ENGINE_NOT_LOADED = -1;

    private static final BCRSDK INSTANCE = new BCRSDK();

    public interface OnUpdateCallback {
        void onEngineUpdate(String oldEngine, String newEngine);
    }

    public interface ResultCallback {
        boolean onRecognize(int position, ContactInfo contactInfo);

        boolean onImageProcessed(int position, String imgPath);

        boolean onReceivePrecisedResult(int position, ContactInfo contactInfo);
    }

    private BCRSDK() {}

    public static BCRSDK getInstance() {
        return INSTANCE;
    }

    public int InitEngine(Context context, File folder, String templatePath, String addressParserPath, String apiKey,
            OnUpdateCallback callback) {
        throw new UnsatisfiedLinkError("The business-card recognition engine library is not present");
    }

    public int RecognizeCard(String path, int[] languages, boolean autoRotate, boolean trim, ResultCallback callback) {
        return ERROR_ENGINE_NOT_LOADED;
    }

    public int RecognizeCard(byte[] image, int[] languages, boolean autoRotate, boolean trim, ResultCallback callback) {
        return ERROR_ENGINE_NOT_LOADED;
    }
}
