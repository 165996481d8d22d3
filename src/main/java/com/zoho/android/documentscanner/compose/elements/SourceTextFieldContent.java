/*
 * Captures the thirteen leading arguments of a SourceTextField2Kt.SourceTextField2 call plus two
 * trailing ints, and passes them on with the n_2 each time it is invoked. The order passed on
 * follows the constructor, not the field declarations, so tint5 comes right after tint and tint4
 * after that. tint7 is ORed with 1 before j_2.Q, and tint8 is appended as the final argument.
 */
package com.zoho.android.documentscanner.compose.elements;

import N0.j_2;
import N0.n_2;

import N1.N_2;

import d1.i_2;
import d1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SourceTextFieldContent implements Function2 {
    public final N_2 action;
    public final String actionLabel;
    public final Function1 colors;
    public final String contentDescription;
    public final boolean icon;
    public final Function1 iconId;
    public final i_2 stringResId;
    public final int tint;
    public final String tint2;
    public final long tint3;
    public final boolean tint4;
    public final int tint5;
    public final s_2 tint6;
    public final int tint7;
    public final int tint8;

    /**
     * Fifteen parameters, each copied into its same-named field with no checks, so any null
     * reference is carried through to SourceTextField2 unchanged.
     */
    public SourceTextFieldContent(String actionLabel, String contentDescription, N_2 action, Function1 iconId, boolean icon, int tint, int tint5, boolean tint4, String tint2, long tint3, i_2 stringResId, Function1 colors, s_2 tint6, int tint7, int tint8) {
        this.actionLabel = actionLabel;
        this.contentDescription = contentDescription;
        this.action = action;
        this.iconId = iconId;
        this.icon = icon;
        this.tint = tint;
        this.tint5 = tint5;
        this.tint4 = tint4;
        this.tint2 = tint2;
        this.tint3 = tint3;
        this.stringResId = stringResId;
        this.colors = colors;
        this.tint6 = tint6;
        this.tint7 = tint7;
        this.tint8 = tint8;
    }

    /**
     * changedArg is unboxed, which throws if it is null, but its value is not used. Example: tint7
     * = 4 yields 4 | 1 = 5 for j_2.Q, while tint8 goes through as is.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        com.zoho.android.documentscanner.compose.elements.SourceTextFieldContent self = this;
        composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        SourceTextField2Kt.SourceTextField2(self.actionLabel, self.contentDescription, self.action, self.iconId, self.icon, self.tint, self.tint5, self.tint4, self.tint2, self.tint3, self.stringResId, self.colors, self.tint6, composer, j_2.Q(self.tint7 | 0x1), self.tint8);
        return Unit.INSTANCE;
    }
}
