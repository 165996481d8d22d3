/*
 * Starts either an image pick or the camera through the same $launcher, depending on $id.
 */
package com.zoho.android.documentscanner.compose.views;

import com.zoho.scanner.engine.ui.camera.CameraScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GalleryOrCameraLauncher implements Function0 {

    public final int $id;
    public final e.m $launcher;

    public GalleryOrCameraLauncher(e.m launcher, int i) {
        this.$id = i;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke() {
        e.m launcher = this.$launcher;
        switch (this.$id) {
            case 0:
                launcher.a("image/*", null);
                return Unit.INSTANCE;
            default:
                return CameraScreenKt.launchCamera(launcher);
        }
    }
}
