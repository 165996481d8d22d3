/*
 * Wraps one of three onboarding composables as a Function2 lambda so it can be passed around as
 * composable content. Each variant forwards the same five captured values: the primary, secondary
 * and tertiary actions, the flag for the tertiary option and the close callback. Variant 0 draws
 * OnboardingActionsLayout, variant 1 draws OnboardingActions, and every other value draws
 * OnboardingActionButtons.
 */
package com.zoho.android.documentscanner.compose.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewOnboardingAction implements Function2 {
    // selects which onboarding action composable is drawn
    public final int variant;
    public final Function0<Unit> $onPrimaryAction;
    public final Function0<Unit> $onSecondaryAction;
    public final Function0<Unit> $onTertiaryAction;
    public final boolean $showTertiaryOption;
    public final Function0<Unit> $onClose;

    public NewOnboardingAction(Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, boolean z, Function0<Unit> function04,
            int i, int variant) {
        this.variant = variant;
        this.$onPrimaryAction = function0;
        this.$onSecondaryAction = function02;
        this.$onTertiaryAction = function03;
        this.$showTertiaryOption = z;
        this.$onClose = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    // The incoming flags are only cast to Integer and dropped, and a null value
                    // fails here through getClass.
                    N0.n_2 composer = (N0.n_2) o;
                    ((Integer) o1).getClass();
                    // The composable receives N0.j_2.Q(1) as its changed argument instead of the
                    // incoming flags, so every call passes the same value whatever the caller
                    // sent.
                    int changed = N0.j_2.Q(1);
                    NewOnboardingViewKt.OnboardingActionsLayout(this.$onPrimaryAction, this.$onSecondaryAction, this.$onTertiaryAction, this.$showTertiaryOption, this.$onClose, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    N0.n_2 composer = (N0.n_2) o;
                    ((Integer) o1).getClass();
                    int changed = N0.j_2.Q(1);
                    NewOnboardingViewKt.OnboardingActions(this.$onPrimaryAction, this.$onSecondaryAction, this.$onTertiaryAction, this.$showTertiaryOption, this.$onClose, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    N0.n_2 composer = (N0.n_2) o;
                    ((Integer) o1).getClass();
                    int changed = N0.j_2.Q(1);
                    NewOnboardingViewKt.OnboardingActionButtons(this.$onPrimaryAction, this.$onSecondaryAction, this.$onTertiaryAction, this.$showTertiaryOption, this.$onClose, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
