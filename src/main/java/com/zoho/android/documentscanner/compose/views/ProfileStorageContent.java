/*
 * Wraps ProfileViewKt.StorageUsage as a Function2 composable lambda and forwards the storage view
 * model and the three display flags captured at construction.
 */
package com.zoho.android.documentscanner.compose.views;

import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileStorageContent implements Function2 {
    public final NewStorageViewModel $storageViewModel;
    public final boolean $showStorage;
    public final boolean $showSync;
    public final boolean $showLogin;

    public ProfileStorageContent(NewStorageViewModel newStorageViewModel, boolean z, boolean z2, boolean z3, int i) {
        this.$storageViewModel = newStorageViewModel;
        this.$showStorage = z;
        this.$showSync = z2;
        this.$showLogin = z3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        N0.n_2 composer = (N0.n_2) o;
        ((Integer) o1).getClass();
        // StorageUsage receives N0.j_2.Q(1) as its changed argument, not the incoming flags. Those
        // flags are only cast to Integer, which throws on null or on a non-Integer, and then
        // discarded.
        int changed = N0.j_2.Q(1);
        ProfileViewKt.StorageUsage(this.$storageViewModel, this.$showStorage, this.$showSync, this.$showLogin, composer, changed);
        return Unit.INSTANCE;
    }
}
