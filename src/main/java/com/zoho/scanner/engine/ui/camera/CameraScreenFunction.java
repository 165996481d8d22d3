/*
 * Routes a y_2 argument, together with the d_2 captured at construction, to one of three
 * CameraScreenKt handlers chosen by kind. invoke() returns the handler's result.
 */
package com.zoho.scanner.engine.ui.camera;

import k1.y_2;

import kotlin.jvm.functions.Function1;

import n0.d_2;

public final class CameraScreenFunction implements Function1 {
    public final int kind;
    public final d_2 state;

    public CameraScreenFunction(d_2 cameraUiState, int i) {
        this.kind = i;
        this.state = cameraUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        d_2 cameraUiState = this.state;
        y_2 cameraEvent = (y_2) obj;
        // 0 selects onCameraEvent, 1 selects dispatchCameraEvent, and any other value selects
        // handleEvent.
        switch (i) {
            case 0:
                return CameraScreenKt.onCameraEvent(cameraUiState, cameraEvent);
            case 1:
                return CameraScreenKt.dispatchCameraEvent(cameraUiState, cameraEvent);
            default:
                return CameraScreenKt.handleEvent(cameraUiState, cameraEvent);
        }
    }
}
