/*
 * Defers a ScanCamera live-state notification as a Function0, holding the camera and state until
 * invoke runs.
 */
package com.zoho.scanner.engine.camera.android;

import kotlin.jvm.functions.Function0;

public final class ScanCameraStateCallable implements Function0 {
    public final int kind;
    public final ScanCamera.LiveState state;
    public final ScanCamera camera;

    public ScanCameraStateCallable(ScanCamera scanCamera, ScanCamera.LiveState liveState, int i) {
        this.kind = i;
        this.camera = scanCamera;
        this.state = liveState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScanCamera.LiveState liveState = this.state;
        ScanCamera scanCamera = this.camera;
        // 0 calls notifyLive; any other kind calls notifyLiveFromQr with the same camera and
        // state.
        switch (i) {
            case 0:
                return ScanCamera.notifyLive(scanCamera, liveState);
            default:
                return ScanCamera.notifyLiveFromQr(scanCamera, liveState);
        }
    }
}
