package com.zoho.android.documentscanner.compose.views;

import K0.A1_2;

import N0.N_2;
import N0.k0_2;

import android.content.Context;
import android.graphics.Bitmap;

import com.zoho.android.documentscanner.compose.elements.FullScreenLoaderKt;
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;
import com.zoho.android.documentscanner.viewmodels.SyncViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o0.M0_2;

/**
 * Compose lambda for the profile screen body: a scaffold with a top bar and content, plus a loader
 * while $loadingState is true. The premium, login, settings and result captures go to both slots,
 * so the two slots see the same values.
 */
public final class ProfileScreen implements Function2 {
    public final Function0 $onBack;
    public final boolean $isPremium;
    public final boolean $isLoggedIn;
    public final SettingsViewModel $settingsViewModel;
    public final Context $context;
    public final Function1 $onResult;
    public final Md.H_2 $syncProgress;
    public final boolean $hasUpdates;
    public final Function0 $onUpgrade;
    public final k0_2 $loadingState;
    public final M0_2 $scaffoldState;
    public final SyncViewModel $syncViewModel;
    public final NewStorageViewModel $storageViewModel;
    public final Bitmap $avatar;
    public final e.m $launcher;
    public final k0_2 $contentState;
    public final k0_2 $dialogState;

    public ProfileScreen(Function0 function0, boolean z, boolean z2,
                  SettingsViewModel settingsViewModel, Context context, Function1 function1,
                  Md.H_2 coroutineScope, boolean z3, Function0 function02,
                  k0_2 mutableState, M0_2 scaffoldState,
                  SyncViewModel syncViewModel, NewStorageViewModel newStorageViewModel,
                  Bitmap bitmap, e.m activityResultLauncher,
                  k0_2 mutableState2, k0_2 mutableState3) {
        this.$onBack = function0;
        this.$isPremium = z;
        this.$isLoggedIn = z2;
        this.$settingsViewModel = settingsViewModel;
        this.$context = context;
        this.$onResult = function1;
        this.$syncProgress = coroutineScope;
        this.$hasUpdates = z3;
        this.$onUpgrade = function02;
        this.$loadingState = mutableState;
        this.$scaffoldState = scaffoldState;
        this.$syncViewModel = syncViewModel;
        this.$storageViewModel = newStorageViewModel;
        this.$avatar = bitmap;
        this.$launcher = activityResultLauncher;
        this.$contentState = mutableState2;
        this.$dialogState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        N0.n_2 composer = (N0.n_2) o;
        int changed = (Integer) o1;
        N_2 composerImpl = (N_2) composer;
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed 6 gives false and 5 gives true. On false, only the else branch runs.
        if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
            Context context = this.$context;
            // The top bar and content lambdas are rebuilt from the current captures on every pass
            // that draws.
            X0.q_2 topBar = X0.r_2.e(1520092424, new ProfileViewContent(this.$onBack, this.$isPremium, this.$isLoggedIn, this.$settingsViewModel, context, this.$onResult, this.$syncProgress, this.$hasUpdates, this.$onUpgrade, this.$loadingState), composer);
            A1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null,
                    X0.r_2.e(-141359277, new ProfileScreenContent(this.$scaffoldState, this.$syncViewModel, this.$isPremium, this.$isLoggedIn, this.$hasUpdates, this.$storageViewModel, context, this.$avatar, this.$settingsViewModel, this.$launcher, this.$contentState, this.$dialogState, this.$onResult), composer),
                    composer, 805306416, 509);
            // full screen loader on top while loading
            if ((Boolean) this.$loadingState.getValue()) {
                // Both branches make this call, each with its own key, and the single call after
                // the if runs for whichever branch ran. A new branch needs its own key and must
                // reach the same closing call.
                composerImpl.a0(69632884);
                FullScreenLoaderKt.FullScreenLoader(null, composer, 0);
            } else {
                composerImpl.a0(29372254);
            }
            composerImpl.p(false);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
