/*
 * Holds a name, an action callback and a type code, and draws one of two workflow action rows when
 * invoked with a composer. Type 0 selects NameTemplateWFActionView and every other type value
 * selects WorkFlowTitleItem; both get the same name, callback and j_2.Q(1).
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems;

import N0.j_2;
import N0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionItemContent implements Function2 {
    public final int $type;
    public final String $name;
    public final Function1 $onAction;

    // changed is not used
    public ActionItemContent(String name, int changed, int type, Function1 onAction) {
        this.$type = type;
        this.$name = name;
        this.$onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.$type;
        Object composerObject = composerArg;
        ((Integer) changedArg).intValue();
        if (type == 0) {
            n_2 composer = (n_2) composerObject;
            NameTemplateActionViewKt.NameTemplateWFActionView(this.$name, this.$onAction, composer, j_2.Q(1));
            return Unit.INSTANCE;
        }
        n_2 composer2 = (n_2) composerObject;
        WorkFlowTitleItemKt.WorkFlowTitleItem(this.$name, this.$onAction, composer2, j_2.Q(1));
        return Unit.INSTANCE;
    }
}
