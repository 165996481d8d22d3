/*
 * Holds four untyped values and, when invoked, casts them to the parameter types of one of two
 * calls chosen by classId. classId 0 treats them as two Strings, a Function1 and a Function0 for
 * SearchBarKt.SearchBar; any other id treats icon as an a_2 and calls its method a with the other
 * three values. The casts happen only inside invoke, so a value of the wrong type fails there and
 * not in the constructor.
 */
package com.zoho.android.documentscanner.compose.elements;

import A1.l;

import N0.j_2;
import N0.n_2;

import d1.s_2;

import kc.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSlot implements Function2 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Object action;
    public final Object actionLabel;
    public final Object contentDescription;
    public final Object icon;

    public ComposeSlot(Object icon, Object action, Object actionLabel, Object contentDescription, int flags, int classId) {
        this.classId = classId;
        this.icon = icon;
        this.action = action;
        this.actionLabel = actionLabel;
        this.contentDescription = contentDescription;
    }

    /**
     * The changed Integer is unboxed but not passed on; each branch supplies its own fixed value
     * through j_2.Q, 1 for the search bar and 200071 for the a_2 call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer;
        switch (this.classId) {
            case 0:
                composer = (n_2) composerArg;
                ((Integer) changedArg).intValue();
                SearchBarKt.SearchBar((String) this.icon, (String) this.action, (Function1) this.actionLabel, (Function0) this.contentDescription, composer, j_2.Q(1));
                return Unit.INSTANCE;
            default:
                composer = (n_2) composerArg;
                ((Integer) changedArg).intValue();
                ((a_2) this.icon).a((s_2) this.action, this.actionLabel, (l) this.contentDescription, composer, j_2.Q(200071));
                return Unit.INSTANCE;
        }
    }
}
