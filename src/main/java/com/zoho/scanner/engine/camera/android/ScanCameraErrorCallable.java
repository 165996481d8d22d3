/*
 * Defers one of three ScanCamera error notifications for a stored throwable as a Function0, with
 * kind choosing which notification invoke makes.
 */
package com.zoho.scanner.engine.camera.android;

import kotlin.jvm.functions.Function0;

public final class ScanCameraErrorCallable implements Function0 {
    public final int kind;
    public final Throwable error;
    public final ScanCamera camera;

    /**
     * kind comes last in the parameter list, after the camera and the throwable.
     */
    public ScanCameraErrorCallable(ScanCamera scanCamera, Throwable th, int i) {
        this.kind = i;
        this.camera = scanCamera;
        this.error = th;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Throwable th = this.error;
        ScanCamera scanCamera = this.camera;
        // 0 reports a QR error, 1 a model error, and any other value an analysis error.
        switch (i) {
            case 0:
                return ScanCamera.notifyQrError(scanCamera, th);
            case 1:
                return ScanCamera.notifyModelError(scanCamera, th);
            default:
                return ScanCamera.notifyAnalyzeError(scanCamera, th);
        }
    }
}
