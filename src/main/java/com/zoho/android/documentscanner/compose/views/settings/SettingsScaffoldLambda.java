/*
 * Composable content with two variants chosen by kind. They differ only in a key constant and in
 * the WorkFlowFooterContent kind: 1 when kind is 0, and 2 otherwise. Each variant checks whether
 * uiState currently equals UIState.LOADED and passes that boolean, with a footer built over
 * sheetState, to m0.v_2.b. When the skip check fails, it calls V on the composer instead.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.k0_2;

import com.zoho.android.documentscanner.compose.UIState;
import com.zoho.android.documentscanner.compose.views.WorkFlowFooterContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScaffoldLambda implements Function2 {
    /**
     * 0 builds the footer with kind 1; any other value builds it with kind 2.
     */
    public final int kind;
    public final k0_2 uiState;
    public final k0_2 sheetState;

    public SettingsScaffoldLambda(k0_2 mutableState, k0_2 mutableState2, int i) {
        this.kind = i;
        this.uiState = mutableState;
        this.sheetState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        N0.n_2 composer = (N0.n_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                N0.N_2 composerImpl = (N0.N_2) composer;
                // Emit the content unless this group can be skipped
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    // Read on each call, so a move into or out of LOADED flips the boolean passed
                    // below. Any other UIState, or null, gives false.
                    boolean z = ((UIState) this.uiState.getValue()) == UIState.LOADED;
                    m0.v_2.b(z, null, m0.M.a(null, 3), m0.M.b(null, 3), null, X0.r_2.e(-1032053572, new WorkFlowFooterContent(this.sheetState, 1), composer), composer, 200064);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            default:
                N0.N_2 composerImpl2 = (N0.N_2) composer;
                // Same skip test as the first branch. For example, intValue 2 makes (2 & 3) != 2
                // false.
                if (composerImpl2.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean z2 = ((UIState) this.uiState.getValue()) == UIState.LOADED;
                    m0.v_2.b(z2, null, m0.M.a(null, 3), m0.M.b(null, 3), null, X0.r_2.e(-7897056, new WorkFlowFooterContent(this.sheetState, 2), composer), composer, 200064);
                } else {
                    composerImpl2.V();
                }
                return Unit.INSTANCE;
        }
    }
}
