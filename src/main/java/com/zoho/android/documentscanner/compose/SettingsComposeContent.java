/*
 * Kotlin Function2 that builds the settings screen content as nested layers, chosen by mode. Mode
 * 0 wraps a mode 1 instance in ThemeKt.SettingsTheme, mode 1 passes a mode 2 instance into i2_2.a,
 * and mode 2 delegates to SettingsActivityV2.NavigationViewContent. The default mode forwards two
 * strings to notifyNoteBookSelected. Each layer is a new instance of this class over the same
 * activity.
 */
package com.zoho.android.documentscanner.compose;

import D1.F0_2;

import K0.T_2;
import K0.V_2;
import K0.i2_2;

import N0.N_2;

import com.zoho.android.documentscanner.compose.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.i0_2;
import u0.u0_2;

public final class SettingsComposeContent implements Function2 {
    public final int mode;
    public final SettingsActivityV2 activity;

    public SettingsComposeContent(SettingsActivityV2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsActivityV2 a = activity;
        switch (mode) {
            case 0:
                N0.n_2 composer = (N0.n_2) obj;
                // obj2 carries int flag bits; z turns false only when the low two bits equal 2,
                // and z with bit 0 then decide, through composerImpl.S, whether the content is
                // built or composerImpl.V runs instead. For example, flags 2 give z false with bit
                // 0 clear, while flags 3 give z true with bit 0 set.
                int i = (Integer) obj2;
                int i2 = SettingsActivityV2.$stable;
                boolean z = true;
                if ((i & 3) == 2) {
                    z = false;
                }
                N_2 composerImpl = (N_2) composer;
                if (composerImpl.S(i & 1, z)) {
                    ThemeKt.SettingsTheme(null, false, X0.r_2.e(-1948351057, new SettingsComposeContent(a, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            case 1:
                N0.n_2 composer2 = (N0.n_2) obj;
                int i3 = (Integer) obj2;
                int i4 = SettingsActivityV2.$stable;
                boolean z2 = true;
                // Same flag test as mode 0, applied to this layer's own flags.
                if ((i3 & 3) == 2) {
                    z2 = false;
                }
                N_2 composerImpl2 = (N_2) composer2;
                if (composerImpl2.S(i3 & 1, z2)) {
                    i2_2.a(d1.a_2.a(i0_2.c, F0_2.a, new u0_2(3, 2)), null, ((T_2) composerImpl2.j(V_2.a)).n, 0L, 0.0f, 0.0f, X0.r_2.e(-623797942, new SettingsComposeContent(a, 2), composer2), composer2, 12582912, 122);
                } else {
                    composerImpl2.V();
                }
                return Unit.INSTANCE;
            case 2:
                return SettingsActivityV2.NavigationViewContent(a, (N0.n_2) obj, (Integer) obj2);
            default:
                // Both arguments must be Strings here, or the casts throw ClassCastException.
                return (a).notifyNoteBookSelected((String) obj, (String) obj2);
        }
    }
}
