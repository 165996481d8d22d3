/*
 * Holds two k0_2 values and, when invoked as a Function0, passes both in constructor order to
 * CameraScreenKt.observeZoom for kind 0 or to observeFlash for any other kind.
 */
package com.zoho.scanner.engine.ui.camera;

import N0.k0_2;

import kotlin.jvm.functions.Function0;

public final class CameraScreenSupplier implements Function0 {
    public final k0_2 $compositeDisabled$delegate;
    public final k0_2 $flashOffset$delegate;
    public final int kind;

    /**
     * The first argument is stored as $compositeDisabled$delegate and always reaches either
     * observer as its first parameter.
     */
    public CameraScreenSupplier(k0_2 mutableState, k0_2 mutableState2, int r) {
        this.kind = r;
        this.$compositeDisabled$delegate = mutableState;
        this.$flashOffset$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        k0_2 mutableState = this.$compositeDisabled$delegate;
        k0_2 mutableState2 = this.$flashOffset$delegate;
        switch (i) {
            case 0:
                return CameraScreenKt.observeZoom(mutableState, mutableState2);
            default:
                return CameraScreenKt.observeFlash(mutableState, mutableState2);
        }
    }
}
