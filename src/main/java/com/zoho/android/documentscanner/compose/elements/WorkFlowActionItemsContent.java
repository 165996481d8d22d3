/*
 * Binds two ints and a Function0 for WorkFlowActionItemsKt.WorkFlowActionItem and calls it when
 * invoked with an n_2; the fixed value 55 goes to j_2.Q whatever Integer is passed.
 */
package com.zoho.android.documentscanner.compose.elements;

import N0.j_2;
import N0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkFlowActionItemsContent implements Function2 {
    public final int action;
    public final int contentDescription;
    public final Function0 icon;

    public WorkFlowActionItemsContent(int action, int contentDescription, Function0 icon, int flags) {
        this.action = action;
        this.contentDescription = contentDescription;
        this.icon = icon;
    }

    /**
     * changedArg must be a non-null Integer; the call receives action, contentDescription and icon
     * in that order, matching the constructor, while the flags parameter was never stored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        com.zoho.android.documentscanner.compose.elements.WorkFlowActionItemsContent self = this;
        composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        WorkFlowActionItemsKt.WorkFlowActionItem(self.action, self.contentDescription, self.icon, composer, j_2.Q(55));
        return Unit.INSTANCE;
    }
}
