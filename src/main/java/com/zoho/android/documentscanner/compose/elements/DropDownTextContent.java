/*
 * Defers a DropDownTextKt.DropDownText call: six arguments plus two ints are stored, and invoke
 * supplies the n_2. The value handed to j_2.Q is built from the stored tint with its lowest bit
 * set, and tint2 is passed through unchanged as the last argument.
 */
package com.zoho.android.documentscanner.compose.elements;

import N0.j_2;
import N0.n_2;

import d1.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropDownTextContent implements Function2 {
    public final long action;
    public final s_2 actionLabel;
    public final List contentDescription;
    public final boolean icon;
    public final int iconId;
    public final Function1 stringResId;
    public final int tint;
    public final int tint2;

    /**
     * Each parameter goes to its like-named field; invoke passes them in this same order, with
     * tint and tint2 after the n_2.
     */
    public DropDownTextContent(s_2 actionLabel, boolean icon, int iconId, List contentDescription, Function1 stringResId, long action, int tint, int tint2) {
        this.actionLabel = actionLabel;
        this.icon = icon;
        this.iconId = iconId;
        this.contentDescription = contentDescription;
        this.stringResId = stringResId;
        this.action = action;
        this.tint = tint;
        this.tint2 = tint2;
    }

    /**
     * Example: a stored tint of 6 (binary 110) becomes 6 | 1 = 7 before j_2.Q, while an odd tint
     * such as 7 stays 7.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        com.zoho.android.documentscanner.compose.elements.DropDownTextContent self = this;
        composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        DropDownTextKt.DropDownText(self.actionLabel, self.icon, self.iconId, self.contentDescription, self.stringResId, self.action, composer, j_2.Q(self.tint | 0x1), self.tint2);
        return Unit.INSTANCE;
    }
}
