/*
 * Emits the service delete icon content. When the flag given at construction is true, it hands
 * b3_2.a(), the label "Service delete icon" and ThemeKt's overlay colour to M0_2.b; otherwise
 * nothing is emitted between a0 and p(false). If composer2.S returns false, the whole body is
 * skipped and only V is called.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems;

import K0.M0_2;
import K0.T_2;
import K0.V_2;

import N0.N_2;
import N0.n_2;

import com.zoho.android.documentscanner.compose.ui.theme.ThemeKt;

import api.responsemeta.b3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceDeleteIconContent implements Function2 {
    public final boolean $showDeleteIcon;

    public ServiceDeleteIconContent(boolean showDeleteIcon) {
        this.$showDeleteIcon = showDeleteIcon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        int changed = (Integer) changedArg;
        // Only the low two bits of changed count. A value of 2 gives false (for example 6 & 3 =
        // 2), and any other pattern, such as 3 or 0, gives true.
        boolean notSkippable = (changed & 3) != 2;
        N_2 composer2 = (N_2) composer;
        if (composer2.S(changed & 1, notSkippable)) {
            boolean showIcon = this.$showDeleteIcon;
            if (showIcon) {
                composer2.a0(-1170127808);
                M0_2.b(b3_2.a(), "Service delete icon", null, ThemeKt.getOverlayColor((T_2) composer2.j(V_2.a), composer), composer, 48, 4);
            } else {
                composer2.a0(-1173746345);
            }
            composer2.p(false);
            return Unit.INSTANCE;
        }
        composer2.V();
        return Unit.INSTANCE;
    }
}
