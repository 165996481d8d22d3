/*
 * Wraps one of three ScanCamera notifications as a Kotlin Function0 so it can be invoked later.
 * kind selects the call, and target and argument are cast to that call's parameter types only when
 * invoke runs.
 */
package com.zoho.scanner.engine.camera.android;

import com.zoho.scanner.engine.camera.capture.StillCapture;
import com.zoho.scanner.engine.camera.frame.QrDecoder;

import kotlin.jvm.functions.Function0;

public final class ScanCameraCallable implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ScanCameraCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        // 0 reports a capture failure, 1 a decoded barcode, and any other value reports an error
        // to target as a Listener; a mismatched target or argument raises ClassCastException here.
        switch (i) {
            case 0:
                return ScanCamera.notifyCaptureFailure((ScanCamera) obj2, (StillCapture.Result.Failure) obj);
            case 1:
                return ScanCamera.notifyBarcode((ScanCamera) obj2, (QrDecoder.Result) obj);
            default:
                return ScanCamera.notifyError((ScanCamera.Listener) obj2, (Throwable) obj);
        }
    }
}
