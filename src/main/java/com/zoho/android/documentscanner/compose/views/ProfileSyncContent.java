/*
 * Wraps ProfileViewKt.SyncStatus as a Function2 composable lambda over the captured sync view
 * model and d1.s_2 value.
 */
package com.zoho.android.documentscanner.compose.views;

import com.zoho.android.documentscanner.viewmodels.SyncViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSyncContent implements Function2 {
    public final int variant;
    public final SyncViewModel $syncViewModel;
    public final d1.s_2 $profileUiState;

    public ProfileSyncContent(SyncViewModel syncViewModel, d1.s_2 composeState, int i, int variant) {
        this.variant = variant;
        this.$syncViewModel = syncViewModel;
        this.$profileUiState = composeState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        // Both branches make the identical SyncStatus call, so any variant value draws the same
        // content.
        int variant = this.variant;
        N0.n_2 composer = (N0.n_2) o;
        ((Integer) o1).getClass();
        switch (variant) {
            case 0:
                {
                    // The changed argument passed on is N0.j_2.Q(1), not the caller's flags. The
                    // second argument was only cast to Integer above, which throws on null.
                    int changed = N0.j_2.Q(1);
                    ProfileViewKt.SyncStatus(this.$syncViewModel, this.$profileUiState, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = N0.j_2.Q(1);
                    ProfileViewKt.SyncStatus(this.$syncViewModel, this.$profileUiState, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
