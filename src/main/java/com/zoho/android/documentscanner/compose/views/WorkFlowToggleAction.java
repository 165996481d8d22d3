/*
 * Toggles a workflow editor's expanded state on click and saves when leaving the true state. When
 * the state is true, it first runs the optional callback held in the second state, then saves the
 * view model's workflow items, and sends TRUE to $onToggle if the view model reports a new
 * workflow. The state is then flipped in every case. Both variants run the same steps.
 */
package com.zoho.android.documentscanner.compose.views;

import N0.k0_2;

import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkFlowToggleAction implements Function0 {
    public final int variant;
    public final WorkFlowActionViewModel $workFlowActionViewModel;
    public final Function1 $onToggle;
    public final k0_2 $expandedState;
    public final k0_2 $onExpandCallback;

    public WorkFlowToggleAction(WorkFlowActionViewModel workFlowActionViewModel,
                         Function1 function1, k0_2 mutableState,
                         k0_2 mutableState2, int variant) {
        this.variant = variant;
        this.$workFlowActionViewModel = workFlowActionViewModel;
        this.$onToggle = function1;
        this.$expandedState = mutableState;
        this.$onExpandCallback = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    k0_2 mutableState = this.$expandedState;
                    // Saving happens only when the state starts as true. A true state saves and
                    // becomes false, while a false state just becomes true.
                    if ((Boolean) mutableState.getValue()) {
                        // The stored callback may be null, and the save still runs in that case.
                        Function0 value = (Function0) this.$onExpandCallback.getValue();
                        if (value != null) {
                            value.invoke();
                        }
                        WorkFlowActionViewModel workFlowActionViewModel = this.$workFlowActionViewModel;
                        workFlowActionViewModel.saveWorkFlowItems();
                        // isNewWorkFlow is called after saveWorkFlowItems, so it answers for the
                        // view model as it stands after the save.
                        if (workFlowActionViewModel.isNewWorkFlow()) {
                            this.$onToggle.invoke(Boolean.TRUE);
                        }
                    }
                    // The value is read again rather than reused from the first read. If the
                    // callback or $onToggle changed the state, the flip applies to that newer
                    // value.
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    k0_2 mutableState = this.$expandedState;
                    // Same steps as variant 0: run the stored callback, save, possibly signal
                    // TRUE, then flip.
                    if ((Boolean) mutableState.getValue()) {
                        Function0 value = (Function0) this.$onExpandCallback.getValue();
                        if (value != null) {
                            value.invoke();
                        }
                        WorkFlowActionViewModel workFlowActionViewModel = this.$workFlowActionViewModel;
                        workFlowActionViewModel.saveWorkFlowItems();
                        if (workFlowActionViewModel.isNewWorkFlow()) {
                            this.$onToggle.invoke(Boolean.TRUE);
                        }
                    }
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
