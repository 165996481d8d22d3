/*
 * Runnable that later runs one of two ScanCamera cleanup steps on the stored camera.
 */
package com.zoho.scanner.engine.camera.android;

public final class ScanCameraTaskRunnable implements Runnable {
    public final int kind;
    public final ScanCamera camera;

    public ScanCameraTaskRunnable(ScanCamera scanCamera, int i) {
        this.kind = i;
        this.camera = scanCamera;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ScanCamera scanCamera = this.camera;
        // 0 releases the models; any other kind closes only the still-capture model.
        switch (i) {
            case 0:
                ScanCamera.releaseModels(scanCamera);
                return;
            default:
                ScanCamera.closeStillModel(scanCamera);
                return;
        }
    }
}
