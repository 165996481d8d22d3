/*
 * Draws the workflow action item list and gives it a click handler built from the captured
 * context, workflow, view model, launcher, lazy holders and callbacks. On each call it checks
 * whether any of those inputs changed. Only then, or when nothing is remembered yet, it builds a
 * new SettingsNavigationLambda2 and stores it. Calls with unchanged inputs therefore hand the list
 * the same handler object.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.N_2;
import N0.k0_2;
import N0.n_2;

import android.content.Context;

import com.zoho.android.documentscanner.compose.SettingsNavigationLambda2;
import com.zoho.android.documentscanner.compose.elements.WorkFlowActionItemsKt;
import com.zoho.android.documentscanner.database.model.WorkFlow;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkFlowActionItemsLambda implements Function2 {
    public final Function0 callback;
    public final Context context;
    public final e.m state;
    public final Lazy lazyItems$delegate;
    public final Lazy lazyState$delegate;
    public final Function1 onItemClick;
    public final Lazy lazyWorkFlow$delegate;
    /**
     * Handed to the click handler but not part of the change check below, so a different holder
     * alone does not rebuild the handler.
     */
    public final k0_2 stateHolder;
    public final WorkFlowActionViewModel viewModel;
    public final WorkFlow workFlow;

    public WorkFlowActionItemsLambda(k0_2 stateHolder, Context context, WorkFlow workFlow, WorkFlowActionViewModel workFlowActionViewModel, e.m launcher, Lazy lazyItems, Lazy lazyState, Lazy lazyWorkFlow, Function0 callback, Function1 onItemClick) {
        this.context = context;
        this.viewModel = workFlowActionViewModel;
        this.workFlow = workFlow;
        this.callback = callback;
        this.state = launcher;
        this.lazyItems$delegate = lazyItems;
        this.lazyState$delegate = lazyState;
        this.onItemClick = onItemClick;
        this.lazyWorkFlow$delegate = lazyWorkFlow;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        int changed = ((Integer) p2).intValue();
        N_2 composerImpl = (N_2) composer;
        // Same mask test as the settings top bars: changed = 2 gives 0 and false, and in that case
        // V is called instead of drawing the list.
        if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
            // Uses bitwise | rather than ||, so all nine calls run on every pass with no
            // short-circuit; h is applied to the plain objects and f to the two function values.
            boolean inputsChanged = composerImpl.h(this.context) | composerImpl.h(this.viewModel) | composerImpl.h(this.workFlow) | composerImpl.f(this.callback) | composerImpl.h(this.state) | composerImpl.h(this.lazyItems$delegate) | composerImpl.h(this.lazyState$delegate) | composerImpl.f(this.onItemClick) | composerImpl.h(this.lazyWorkFlow$delegate);
            Object remembered = composerImpl.P();
            // Recreate the item callback only when an input changed or nothing is remembered yet.
            if (inputsChanged || remembered == N0.m.a) {
                remembered = new SettingsNavigationLambda2(this.stateHolder, this.context, this.workFlow, this.viewModel, this.state, this.lazyItems$delegate, this.lazyState$delegate, this.lazyWorkFlow$delegate, this.callback, this.onItemClick);
                composerImpl.l0(remembered);
            }
            WorkFlowActionItemsKt.WorkFlowActionItems((Function1) remembered, composer, 0);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
