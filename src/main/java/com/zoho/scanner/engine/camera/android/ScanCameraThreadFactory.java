/*
 * One ThreadFactory type serves several thread pools, with kind fixed at construction choosing
 * which static method creates each thread. Kinds 0 to 3 use ScanCamera methods, 4 to 7 use
 * StillCapture methods, and 8 uses Parallel.
 */
package com.zoho.scanner.engine.camera.android;

import com.zoho.scanner.engine.camera.capture.StillCapture;
import com.zoho.scanner.engine.core.image.Parallel;
import com.zoho.scanner.engine.ui.flow.ScanFlowScreenKt;

import java.util.concurrent.ThreadFactory;

public final class ScanCameraThreadFactory implements ThreadFactory {
    public final int kind;

    public ScanCameraThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Any kind outside 0 to 8 falls through to ScanFlowScreenKt.newRenderThread, so an
        // unlisted value still yields a render thread.
        switch (this.kind) {
            case 0:
                return ScanCamera.newAnalysisThread(runnable);
            case 1:
                return ScanCamera.newModelThread(runnable);
            case 2:
                return ScanCamera.newCaptureThread(runnable);
            case 3:
                return ScanCamera.newQrThread(runnable);
            case 4:
                return StillCapture.createDetectThread(runnable);
            case 5:
                return StillCapture.createSaveThread(runnable);
            case 6:
                return StillCapture.createOrientThread(runnable);
            case 7:
                return StillCapture.createWatchdogThread(runnable);
            case 8:
                return Parallel.newWorker(runnable);
            default:
                return ScanFlowScreenKt.newRenderThread(runnable);
        }
    }
}
