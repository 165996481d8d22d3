/*
 * Runs one of four calls chosen by classId, each receiving the stored Function1 and the n_2 passed
 * to invoke. Ids 0, 1 and 2 lead to WorkFlowActionItems, showNoticeDialog and a SettingsTopBar set
 * up inline; any other id calls StorageViewKt.StorageDialog. Only case 2 inspects the changed bits
 * and builds an r0 over the action, storing it with composerImpl.l0 and otherwise reusing whatever
 * composerImpl.P returned.
 */
package com.zoho.android.documentscanner.compose.elements;

import K0.r0;

import N0.N_2;
import N0.j_2;
import N0.n_2;

import com.zoho.android.documentscanner.compose.views.settings.AddWFActionDialogViewKt;
import com.zoho.android.documentscanner.compose.views.settings.StorageViewKt;

import api.responsemeta.v3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenContent2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Function1 action;

    /**
     * Only classId and action are kept; classId picks the branch in invoke, and values other than
     * 0, 1 and 2 reach the default StorageDialog branch.
     */
    public SettingsScreenContent2(int flags, int classId, Function1 action) {
        this.classId = classId;
        this.action = action;
    }

    /**
     * Fixes classId to 2, the top-bar branch.
     */
    public SettingsScreenContent2(Function1 action) {
        this.classId = 2;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        switch (this.classId) {
            case 0:
                composer = (n_2) composerArg;
                ((Integer) changedArg).intValue();
                WorkFlowActionItemsKt.WorkFlowActionItems(this.action, composer, j_2.Q(1));
                return Unit.INSTANCE;
            case 1:
                composer = (n_2) composerArg;
                ((Integer) changedArg).intValue();
                AddWFActionDialogViewKt.showNoticeDialog(this.action, composer, j_2.Q(7));
                return Unit.INSTANCE;
            // Only this branch reads the changed bits: bit 0 and whether the low two bits differ
            // from 2 go to composerImpl.S, e.g. changed = 2 gives S(0, false) and changed = 3
            // gives S(1, true).
            case 2: {
                composer = (n_2) composerArg;
                int changed = (Integer) changedArg;
                N_2 composerImpl = (N_2) composer;
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    // The title is fetched by v3_2.b on every pass that takes this branch, using
                    // the composer and a fixed int id.
                    String title = v3_2.b(composer, 2131951663);
                    Function1 action = this.action;
                    boolean actionChanged = composerImpl.f(action);
                    Object callback = composerImpl.P();
                    // Builds and stores a new callback when the action changed or none is stored yet
                    if (actionChanged || callback == N0.m.a) {
                        // r0 is built with the action and the int 18; the result is later cast to
                        // Function0, so r0 must implement that interface or the call below throws.
                        callback = new r0(action, 18);
                        composerImpl.l0(callback);
                    }
                    // Apart from the title and callback, the bar gets fixed values: 0, 0L and null
                    // before the callback, then 0 and 0xe after the composer.
                    SettingsTopBarKt.SettingsTopBar(title, 0, 0L, null, (Function0) callback, composer, 0, 0xe);
                } else {
                    // When S returns false, SettingsTopBar is not called and V runs instead.
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default:
                composer = (n_2) composerArg;
                ((Integer) changedArg).intValue();
                StorageViewKt.StorageDialog(this.action, composer, j_2.Q(1));
                return Unit.INSTANCE;
        }
    }
}
