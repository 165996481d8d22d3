/*
 * Captures the arguments of one ChipVerticalGrid call so they can be passed on later, together
 * with whatever n_2 is supplied as the first argument of invoke.
 */
package com.zoho.android.documentscanner.compose.elements;

import N0.j_2;
import N0.n_2;

import X0.q_2;

import d1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipVerticalGridContent implements Function2 {
    public final q_2 action;
    public final s_2 actionLabel;
    public final float contentDescription;

    public ChipVerticalGridContent(s_2 actionLabel, float contentDescription, q_2 action, int flags) {
        this.actionLabel = actionLabel;
        this.contentDescription = contentDescription;
        this.action = action;
    }

    /**
     * The first argument must be an n_2 and the second a non-null Integer, or a cast or unboxing
     * exception is thrown; the Integer is read but not passed on, and the last argument is always
     * j_2.Q(433).
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        com.zoho.android.documentscanner.compose.elements.ChipVerticalGridContent self = this;
        composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        ChipVerticalGridKt.ChipVerticalGrid(self.actionLabel, self.contentDescription, self.action, composer, j_2.Q(433));
        return Unit.INSTANCE;
    }
}
