/*
 * Provides three fixed icon slots selected by classId, each a two-argument function taking an n_2
 * and an Integer of changed bits. Every branch first passes bit 0 of those bits, and whether the
 * low two bits differ from 2, to composerImpl.S, and calls V when it returns false. Id 0 gives
 * r_2.b a painter with the text BackButton and a tint from a colour-scheme field, id 1 makes no
 * further call, and any other id gives v_2.a a painter with the text MoreOption and ThemeKt's
 * content colour.
 */
package com.zoho.android.documentscanner.compose.elements;

import H0.v_2;

import K0.T_2;
import K0.V_2;

import N0.N_2;
import N0.k1_2;
import N0.n_2;

import com.zoho.android.documentscanner.compose.ui.theme.ThemeKt;

import api.responsemeta.t3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.r_2;
import o1.b_2;
import k1.m;

public final class TopBarIcons implements Function2 {
    // Selects which lambda body invoke runs.
    public final int classId;

    /**
     * Nothing else is captured, so classId alone determines what invoke does and instances with
     * equal ids behave the same.
     */
    public TopBarIcons(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                int changed = (Integer) changedArg;
                ComposableSingletons$SearchBarKt singletons = ComposableSingletons$SearchBarKt.INSTANCE;
                N_2 composerImpl = (N_2) composer;
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    b_2 painter = t3_2.a(2131231149, composer, 6);
                    k1_2 colorSchemeLocal = V_2.a;
                    // The tint is the j field of the T_2 obtained from composerImpl.j with the key
                    // V_2.a; it is wrapped with the int 5 in an m before going to r_2.b.
                    long tint = ((T_2) composerImpl.j(colorSchemeLocal)).j;
                    r_2.b(painter, "BackButton", null, null, null, 0.0F, new m(tint, 5), composer, 0x38, 0x3c);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 composer = (n_2) composerArg;
                int changed = (Integer) changedArg;
                ComposableSingletons$SettingsTopBarKt singletons = ComposableSingletons$SettingsTopBarKt.INSTANCE;
                N_2 composerImpl = (N_2) composer;
                // Even when S returns true this branch makes no further call, so the slot stays
                // empty.
                if (!composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                int changed = (Integer) changedArg;
                N_2 composerImpl = (N_2) composer;
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    b_2 painter = t3_2.a(2131231317, composer, 0);
                    k1_2 colorSchemeLocal = V_2.a;
                    // The colour here comes from ThemeKt.getContentColor applied to the same T_2
                    // value, not from a raw field as in case 0.
                    v_2.a(painter, "MoreOption", null, ThemeKt.getContentColor((T_2) composerImpl.j(colorSchemeLocal), composer), composer, 0x38, 4);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
