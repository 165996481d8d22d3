/*
 * Runs the apply step of a workflow action list when its control is clicked. Variants 0 and 1 call
 * WorkFlowActionListView2Kt.applyWorkFlowActionChanges. Variant 2 and every other value call
 * WorkFlowActionListViewKt.applyWorkFlowActions. Each call gets the view model, the change
 * callback, two state holders and the context. Variants 1 and above 2 apply only while
 * $expandedState holds true, and otherwise send FALSE to the change callback without applying.
 */
package com.zoho.android.documentscanner.compose.views;

import N0.k0_2;

import android.content.Context;

import com.zoho.android.documentscanner.compose.views.settings.WorkFlowActionListViewKt;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkFlowActionClick implements Function0 {
    // 0 and 1 use the second list view, 1 and above 2 first check the expanded state
    public final int variant;
    public final WorkFlowActionViewModel $workFlowActionViewModel;
    public final Function1 $onChange;
    public final k0_2 $expandedState;
    public final Context $context;
    public final k0_2 $selectedState;

    /**
     * Both constructors set the same five fields plus the variant, just from a different parameter
     * order.
     */
    public WorkFlowActionClick(WorkFlowActionViewModel workFlowActionViewModel,
                        Function1 function1, k0_2 mutableState,
                        Context context, k0_2 mutableState2, int variant) {
        this.variant = variant;
        this.$workFlowActionViewModel = workFlowActionViewModel;
        this.$onChange = function1;
        this.$expandedState = mutableState;
        this.$context = context;
        this.$selectedState = mutableState2;
    }

    public WorkFlowActionClick(Function1 function1, k0_2 mutableState,
                        WorkFlowActionViewModel workFlowActionViewModel, k0_2 mutableState2,
                        Context context, int variant) {
        this.variant = variant;
        this.$onChange = function1;
        this.$expandedState = mutableState;
        this.$workFlowActionViewModel = workFlowActionViewModel;
        this.$selectedState = mutableState2;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Passes $expandedState third and $selectedState last.
                    WorkFlowActionListView2Kt.applyWorkFlowActionChanges(this.$workFlowActionViewModel, this.$onChange, this.$expandedState, this.$context, this.$selectedState);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    k0_2 expandedState = this.$expandedState;
                    // The state value is cast to Boolean, so a null value fails on unboxing.
                    if ((Boolean) expandedState.getValue()) {
                        // Here the two states trade places compared with variant 0: $selectedState
                        // goes third and the checked $expandedState goes last.
                        WorkFlowActionListView2Kt.applyWorkFlowActionChanges(this.$workFlowActionViewModel, this.$onChange, this.$selectedState, this.$context, expandedState);
                    } else {
                        // When the state is false only the callback is told, and neither state
                        // holder is changed here.
                        this.$onChange.invoke(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    WorkFlowActionListViewKt.applyWorkFlowActions(this.$workFlowActionViewModel, this.$onChange, this.$expandedState, this.$context, this.$selectedState);
                    return Unit.INSTANCE;
                }
            default:
                {
                    k0_2 expandedState = this.$expandedState;
                    if ((Boolean) expandedState.getValue()) {
                        // Same swapped argument order as variant 1, here with the first list
                        // view's helper.
                        WorkFlowActionListViewKt.applyWorkFlowActions(this.$workFlowActionViewModel, this.$onChange, this.$selectedState, this.$context, expandedState);
                    } else {
                        this.$onChange.invoke(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
