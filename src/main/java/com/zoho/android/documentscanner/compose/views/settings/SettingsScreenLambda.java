/*
 * One Function2 class serves three composable call sites. Each constructor fixes kind to 0, 1 or 2
 * and packs its arguments into shared Object fields. invoke switches on kind and casts the fields
 * back. Kind 0 builds a SettingsScreenContent2 top bar and a SettingsContent body for A1_2.a, kind
 * 1 calls emailWfActionView, and kind 2 calls X_2.a. A field holds a different type for each kind,
 * so every cast in invoke must match the constructor that set that field.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import K0.A1_2;

import N0.k0_2;

import android.content.Context;

import com.zoho.android.documentscanner.compose.elements.SettingsScreenContent2;
import com.zoho.android.documentscanner.compose.views.settings.workflowactionitems.EmailWfActionItemKt;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;

import app.interop.X_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenLambda implements Function2 {
    public final int kind;
    /**
     * The callback shared by all kinds. Kind 0 passes it to both the top bar and the body.
     */
    public final Function1 onClick;
    /**
     * Holds a SettingsViewModel for kind 0, a List for kind 1 and a qb.I_2 for kind 2.
     */
    public final Object viewModel;
    public final boolean flag;
    /**
     * Holds a k.o_2 for kind 0, a String for kind 1 and a d1.s_2 for kind 2.
     */
    public final Object activity;
    /**
     * Holds the e.m launcher for kind 0, a Function1 for kind 1 and a qb.H_2 for kind 2.
     */
    public final Object onAction;
    /**
     * Holds a Context for kind 0, a Function1 for kind 1 and an nb.e_2 for kind 2.
     */
    public final Object context;
    /**
     * Holds a k0_2 state for kind 0 and a Function1 for kinds 1 and 2.
     */
    public final Object stateHolder;

    public SettingsScreenLambda(k0_2 mutableState, Context context, SettingsViewModel settingsViewModel, e.m launcher, k.o_2 activity, Function1 function1, boolean z) {
        this.kind = 0;
        this.onClick = function1;
        this.viewModel = settingsViewModel;
        this.flag = z;
        this.activity = activity;
        this.onAction = launcher;
        this.context = context;
        this.stateHolder = mutableState;
    }

    public SettingsScreenLambda(List list, boolean z, String str, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.kind = 1;
        this.viewModel = list;
        this.flag = z;
        this.activity = str;
        this.onClick = function1;
        this.onAction = function12;
        this.context = function13;
        this.stateHolder = function14;
    }

    /**
     * screenState goes into viewModel and composeState into activity; kind 2 of invoke reads them
     * back from those fields.
     */
    public SettingsScreenLambda(qb.I_2 screenState, d1.s_2 composeState, boolean z, qb.H_2 callbacks, nb.e_2 config, Function1 function1, Function1 function12, int i) {
        this.kind = 2;
        this.viewModel = screenState;
        this.activity = composeState;
        this.flag = z;
        this.onAction = callbacks;
        this.context = config;
        this.onClick = function1;
        this.stateHolder = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        N0.n_2 composer = (N0.n_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                N0.N_2 composerImpl = (N0.N_2) composer;
                // Emit the scaffold unless this group can be skipped
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    Function1 function1 = this.onClick;
                    X0.q_2 topBar = X0.r_2.e(-40874966, new SettingsScreenContent2(function1), composer);
                    k0_2 mutableState = (k0_2) this.stateHolder;
                    // These casts rely on the first constructor storing the launcher in onAction
                    // and the k.o_2 in activity. SettingsContent receives them back in its own
                    // parameter order.
                    A1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, X0.r_2.e(478742901, new SettingsContent(mutableState, (Context) this.context, (SettingsViewModel) this.viewModel, (e.m) this.onAction, (k.o_2) this.activity, function1, this.flag), composer), composer, 805306416, 509);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int updateChangedFlags = N0.j_2.Q(1);
                EmailWfActionItemKt.emailWfActionView((List) this.viewModel, this.flag, (String) this.activity, this.onClick, (Function1) this.onAction, (Function1) this.context, (Function1) this.stateHolder, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The flags argument is derived from the constant 57, whereas kind 1 uses 1.
                X_2.a((qb.I_2) this.viewModel, (d1.s_2) this.activity, this.flag, (qb.H_2) this.onAction, (nb.e_2) this.context, this.onClick, (Function1) this.stateHolder, composer, N0.j_2.Q(57));
                return Unit.INSTANCE;
        }
    }
}
