/*
 * Kotlin Function0 that calls m on its E_2 target and returns Unit. The target is used through the
 * r3.p_2 type, so E_2 must be assignable to it. All eleven branches, modes 0 to 9 and the default,
 * run the same statements, so instances built with different modes behave the same when invoked.
 */
package com.zoho.android.documentscanner.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r3.E_2;

public final class SettingsDialogInvoker implements Function0 {
    public final int mode;
    public final E_2 target;

    public SettingsDialogInvoker(E_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        r3.p_2 vm = target;
        // Whichever branch is taken, the single observable effect is the one call to m on the
        // stored target.
        switch (mode) {
            case 0:
                int i = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 1:
                int i2 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 2:
                int i3 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 3:
                int i4 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 4:
                int i5 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 5:
                int i6 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 6:
                int i7 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 7:
                int i8 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 8:
                int i9 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            case 9:
                int i10 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
            default:
                int i11 = SettingsActivityV2.$stable;
                vm.m();
                return Unit.INSTANCE;
        }
    }
}
