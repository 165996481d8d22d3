/*
 * Bundles the arguments for either CameraScreenKt.cameraScreen (kind 0) or
 * CropScreenKt.updateCropScreen (kind 1), so that call can be made later with only the two
 * invoke() arguments. Each constructor sets kind and stores its ten parameters in the shared
 * fields. invoke() forwards them in that constructor's own parameter order, then appends the cast
 * first argument and the unboxed second one.
 */
package com.zoho.scanner.engine.ui.camera;

import N0.n_2;

import com.zoho.scanner.engine.camera.android.ScanCamera;
import com.zoho.scanner.engine.core.geometry.ImageSize;
import com.zoho.scanner.engine.core.geometry.Quad;
import com.zoho.scanner.engine.ui.crop.CropScreenKt;

import d1.s_2;

import k1.A_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CameraCropFunction implements Function2 {
    public final int $$changed;
    public final Function2 $callbacks;
    /**
     * Field names do not describe what each holds. $config holds a ScanCamera.Config or an
     * ImageSize, and $значение and $cropSession hold either Function0 values or Quads, depending
     * on which constructor was used.
     */
    public final Object $config;
    public final Object $cropSession;
    public final int $default;
    public final Function0 $enabled;
    public final A_2 $flags;
    public final int $onQuadChange;
    public final s_2 $onValueChange;
    public final Object $значение;
    // 0: camera screen, 1: crop screen.
    public final int kind;

    /**
     * The three Function0 parameters land in $enabled, $значение and $cropSession in that order,
     * which is also the order in which cameraScreen receives them.
     */
    public CameraCropFunction(ScanCamera.Config config, int i, A_2 displayImage, Function2 function2, Function0 function0, Function0 function02, Function0 function03, s_2 composeState, int i2, int i3) {
        this.kind = 0;
        this.$config = config;
        this.$$changed = i;
        this.$flags = displayImage;
        this.$callbacks = function2;
        this.$enabled = function0;
        this.$значение = function02;
        this.$cropSession = function03;
        this.$onValueChange = composeState;
        this.$onQuadChange = i2;
        this.$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.$onQuadChange;
                int i2 = this.$default;
                return CameraScreenKt.cameraScreen((ScanCamera.Config) this.$config, this.$$changed, this.$flags, this.$callbacks, this.$enabled, (Function0) this.$значение, (Function0) this.$cropSession, this.$onValueChange, i, i2, composer, intValue);
            default:
                n_2 composer2 = (n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.$onQuadChange;
                int i4 = this.$default;
                return CropScreenKt.updateCropScreen(this.$flags, (ImageSize) this.$config, (Quad) this.$значение, (Quad) this.$cropSession, this.$$changed, this.$callbacks, this.$enabled, this.$onValueChange, i3, i4, composer2, intValue2);
        }
    }

    /**
     * Here quad goes to $значение and quad2 to $cropSession, and updateCropScreen receives them
     * third and fourth, right after the ImageSize.
     */
    public CameraCropFunction(A_2 displayImage, ImageSize imageSize, Quad quad, Quad quad2, int i, Function2 function2, Function0 function0, s_2 composeState, int i2, int i3) {
        this.kind = 1;
        this.$flags = displayImage;
        this.$config = imageSize;
        this.$значение = quad;
        this.$cropSession = quad2;
        this.$$changed = i;
        this.$callbacks = function2;
        this.$enabled = function0;
        this.$onValueChange = composeState;
        this.$onQuadChange = i2;
        this.$default = i3;
    }
}
