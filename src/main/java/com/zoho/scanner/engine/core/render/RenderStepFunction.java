/*
 * Serves two unrelated call sites through one Function2: kind 0 forwards to
 * PaperModel.Companion.fillInkRows, and kind 1 forwards to CameraScreenKt.cameraOverlay. Each
 * constructor fixes kind and fills the same five fields with different types. invoke() casts those
 * fields back according to kind, so the field names fit kind 0 only.
 */
package com.zoho.scanner.engine.core.render;

import N0.n_2;

import com.zoho.scanner.engine.core.image.Plane;
import com.zoho.scanner.engine.core.image.RgbImage;
import com.zoho.scanner.engine.ui.camera.CameraScreenKt;

import d1.s_2;

import k1.A_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderStepFunction implements Function2 {
    public final int $index;
    public final int $rows;
    /**
     * Holds an RgbImage for kind 0 and an s_2 for kind 1; $target likewise holds a Plane or a
     * Function0.
     */
    public final Object $source;
    public final Object $target;
    public final Object $this_fillInkRows;
    // 0: ink row filling, 1: camera screen composable.
    public final int kind;

    public RenderStepFunction(PaperModel paperModel, int i, int i2, RgbImage rgbImage, Plane plane) {
        this.kind = 0;
        this.$this_fillInkRows = paperModel;
        this.$rows = i;
        this.$index = i2;
        this.$source = rgbImage;
        this.$target = plane;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PaperModel.Companion.fillInkRows((PaperModel) this.$this_fillInkRows, this.$rows, this.$index, (RgbImage) this.$source, (Plane) this.$target, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
            default:
                // Here obj is cast to n_2 instead of being unboxed, and $rows and $index go in
                // second and fifth, around the stored s_2 and Function0.
                return CameraScreenKt.cameraOverlay((A_2) this.$this_fillInkRows, this.$rows, (s_2) this.$source, (Function0) this.$target, this.$index, (n_2) obj, ((Integer) obj2).intValue());
        }
    }

    public RenderStepFunction(A_2 displayImage, int i, s_2 composeState, Function0 function0, int i2) {
        this.kind = 1;
        this.$this_fillInkRows = displayImage;
        this.$rows = i;
        this.$source = composeState;
        this.$target = function0;
        this.$index = i2;
    }
}
