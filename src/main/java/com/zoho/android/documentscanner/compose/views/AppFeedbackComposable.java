/*
 * Draws the app feedback entry of the settings screen as two nested composable lambdas that share
 * the same seven captured values. The constructor chosen fixes the variant. Variant 0 lays out
 * SettingsTopBar and gives it a variant 1 copy of itself as its action content. Variant 1 calls
 * r1_2.i with a click handler, an AppFeedbackButtonClick built from the same captures, and keeps
 * that handler across passes until a capture changes. Both variants return Unit, as Function2
 * callers expect.
 */
package com.zoho.android.documentscanner.compose.views;

import K0.r1_2;

import N0.N_2;
import N0.k0_2;

import android.content.Context;

import com.zoho.android.documentscanner.compose.elements.SettingsTopBarKt;
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;

import api.responsemeta.v3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppFeedbackComposable implements Function2 {
    // 0 draws the settings top bar, any other value draws its action with the remembered click handler
    public final int variant;
    /**
     * Captured values are final and are copied unchanged into the nested variant 1 instance, so
     * both variants see the same context, view models, states and dismiss callback.
     */
    public final Context $context;
    public final AppFeedbackViewModel $appFeedbackViewModel;
    public final i1.m $lifecycleOwner;
    public final k0_2 $composerState;
    public final k0_2 $feedbackState;
    public final SettingsViewModel $settingsViewModel;
    public final Function0<Unit> $onDismiss;

    public AppFeedbackComposable(Context context, AppFeedbackViewModel appFeedbackViewModel,
                          i1.m lifecycleOwner, k0_2 mutableState, k0_2 mutableState2, SettingsViewModel settingsViewModel,
                          Function0<Unit> function0) {
        // Fixed at 1, because this is the constructor variant 0 calls when it builds the action
        // content.
        this.variant = 1;
        this.$context = context;
        this.$appFeedbackViewModel = appFeedbackViewModel;
        this.$lifecycleOwner = lifecycleOwner;
        this.$composerState = mutableState;
        this.$feedbackState = mutableState2;
        this.$settingsViewModel = settingsViewModel;
        this.$onDismiss = function0;
    }

    public AppFeedbackComposable(Function0<Unit> function0, Context context, AppFeedbackViewModel appFeedbackViewModel,
                          i1.m lifecycleOwner, k0_2 mutableState, k0_2 mutableState2, SettingsViewModel settingsViewModel) {
        // Fixed at 0. The two constructors take the same types, so only the parameter order, with
        // the callback first here, tells them apart.
        this.variant = 0;
        this.$onDismiss = function0;
        this.$context = context;
        this.$appFeedbackViewModel = appFeedbackViewModel;
        this.$lifecycleOwner = lifecycleOwner;
        this.$composerState = mutableState;
        this.$feedbackState = mutableState2;
        this.$settingsViewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    // The first argument is cast to the composer and the second to the
                    // changed-flags integer, so a null or non-Integer second argument fails on the
                    // cast or unboxing.
                    N0.n_2 composer = (N0.n_2) o;
                    int changed = (Integer) o1;
                    N_2 composerImpl = (N_2) composer;
                    // S receives the low bit of the flags and whether the two low bits differ from
                    // 2. For example, changed = 2 gives 0 and false, and changed = 3 gives 1 and
                    // true. When S returns false the body is skipped and V is called instead.
                    if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                        String title = v3_2.b(composer, 2131952175);
                        // Builds the action content as a variant 1 instance with the same captures
                        // and passes it through X0.r_2.e together with a fixed key and the
                        // composer.
                        X0.q_2 composableLambda = X0.r_2.e(1538736913, new AppFeedbackComposable(this.$context, this.$appFeedbackViewModel, this.$lifecycleOwner, this.$composerState, this.$feedbackState, this.$settingsViewModel, this.$onDismiss), composer);
                        // The same $onDismiss goes to the top bar directly and also reaches the
                        // nested action through its captures.
                        SettingsTopBarKt.SettingsTopBar(title, 0, 0L, composableLambda, this.$onDismiss, composer, 3072, 6);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    N0.n_2 composer = (N0.n_2) o;
                    int changed = (Integer) o1;
                    N_2 composerImpl = (N_2) composer;
                    if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                        Context context = this.$context;
                        // All seven captures are checked and joined with the non-short-circuit |,
                        // so every h or f call still runs on each pass after one of them has
                        // reported true.
                        boolean inputsChanged = composerImpl.h(context);
                        AppFeedbackViewModel appFeedbackViewModel = this.$appFeedbackViewModel;
                        inputsChanged = inputsChanged | composerImpl.h(appFeedbackViewModel);
                        i1.m lifecycleOwner = this.$lifecycleOwner;
                        inputsChanged = inputsChanged | composerImpl.h(lifecycleOwner);
                        k0_2 composerState = this.$composerState;
                        inputsChanged = inputsChanged | composerImpl.f(composerState);
                        k0_2 feedbackState = this.$feedbackState;
                        inputsChanged = inputsChanged | composerImpl.f(feedbackState);
                        SettingsViewModel settingsViewModel = this.$settingsViewModel;
                        inputsChanged = inputsChanged | composerImpl.h(settingsViewModel);
                        Function0<Unit> onDismiss = this.$onDismiss;
                        inputsChanged = inputsChanged | composerImpl.f(onDismiss);
                        // reuse the remembered click handler unless one of its inputs changed
                        Object remembered = composerImpl.P();
                        // A new handler is made when any check reported true or when P returned
                        // the N0.m.a object. Otherwise the object from P is reused, which keeps
                        // the same handler instance across passes.
                        if (inputsChanged || remembered == N0.m.a) {
                            AppFeedbackButtonClick onClick = new AppFeedbackButtonClick(context, appFeedbackViewModel, lifecycleOwner, composerState, feedbackState, settingsViewModel, onDismiss);
                            // The new handler is passed to l0 and is also used directly for this
                            // pass.
                            composerImpl.l0(onClick);
                            remembered = onClick;
                        }
                        Function0 onClick = (Function0) remembered;
                        // The handler is cast back to Function0 because P returns Object. r1_2.i
                        // receives it along with the shared button content and fixed integer
                        // arguments.
                        r1_2.i(onClick, null, false, null, null, ComposableSingletons$AppFeedbackViewKt.getButtonContent(), composer,
                                1572864, 62);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
