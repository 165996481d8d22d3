/*
 * Stores the nine arguments of a CustomTextFieldKt.CustomTextField call and passes them on in the
 * same order each time it is invoked with an n_2. The fields are final and set only by the
 * constructor, so every call receives identical inputs; only the n_2 argument varies.
 */
package com.zoho.android.documentscanner.compose.elements;

import C0.k0_2;
import C0.l0_2;

import N0.j_2;
import N0.n_2;

import N1.N_2;

import S1.t_2;

import d1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomTextFieldContent implements Function2 {
    public final N_2 action;
    public final s_2 actionLabel;
    public final l0_2 colors;
    public final t_2 contentDescription;
    public final Function2 icon;
    public final IndicatorLine iconId;
    public final k0_2 options;
    public final Function2 stringResId;
    public final Function1 tint;

    /**
     * Parameters arrive in a different order than the fields are declared; each is copied to its
     * like-named field, and invoke passes them back in this constructor order.
     */
    public CustomTextFieldContent(s_2 actionLabel, t_2 contentDescription, N_2 action, IndicatorLine iconId, Function1 tint, Function2 icon, Function2 stringResId, l0_2 colors, k0_2 options, int flags) {
        this.actionLabel = actionLabel;
        this.contentDescription = contentDescription;
        this.action = action;
        this.iconId = iconId;
        this.tint = tint;
        this.icon = icon;
        this.stringResId = stringResId;
        this.colors = colors;
        this.options = options;
    }

    /**
     * changedArg must be a non-null Integer because it is unboxed, yet its value is not forwarded;
     * the final argument is j_2.Q(14352391) on every call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        com.zoho.android.documentscanner.compose.elements.CustomTextFieldContent self = this;
        composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        CustomTextFieldKt.CustomTextField(self.actionLabel, self.contentDescription, self.action, self.iconId, self.tint, self.icon, self.stringResId, self.colors, self.options, composer, j_2.Q(14352391));
        return Unit.INSTANCE;
    }
}
