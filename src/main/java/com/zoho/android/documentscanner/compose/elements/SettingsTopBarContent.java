/*
 * Defers a SettingsTopBarKt.SettingsTopBar call with a String, an int, a long, a Function2 and a
 * Function0, supplying the n_2 when invoked. tint is ORed with 1 before reaching j_2.Q, and the
 * int field action goes through unchanged as the trailing argument.
 */
package com.zoho.android.documentscanner.compose.elements;

import N0.j_2;
import N0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsTopBarContent implements Function2 {
    public final int action;
    public final String actionLabel;
    public final Function2 contentDescription;
    public final int iconId;
    public final int tint;
    public final Function0 tint2;
    public final long tint3;

    /**
     * Constructor order differs from field order; the int named action holds no callback and only
     * becomes the final int argument of SettingsTopBar.
     */
    public SettingsTopBarContent(String actionLabel, int iconId, long tint3, Function2 contentDescription, Function0 tint2, int tint, int action) {
        this.actionLabel = actionLabel;
        this.iconId = iconId;
        this.tint3 = tint3;
        this.contentDescription = contentDescription;
        this.tint2 = tint2;
        this.tint = tint;
        this.action = action;
    }

    /**
     * changedArg is unboxed and dropped. Example: tint 0 becomes 0 | 1 = 1 for j_2.Q, and tint 3
     * stays 3.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        com.zoho.android.documentscanner.compose.elements.SettingsTopBarContent self = this;
        composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        SettingsTopBarKt.SettingsTopBar(self.actionLabel, self.iconId, self.tint3, self.contentDescription, self.tint2, composer, j_2.Q(self.tint | 0x1), self.action);
        return Unit.INSTANCE;
    }
}
