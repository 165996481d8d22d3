/*
 * Responds to a boolean answer about leaving or discarding a workflow, depending on whether it is
 * new. On true, a workflow the view model reports as new is deleted and $callback receives false.
 * An existing workflow is kept: $state is set to false and the view model reloads it, discarding
 * unsaved edits on screen. A false answer changes nothing.
 */
package com.zoho.android.documentscanner.compose.views;

import N0.k0_2;

import com.zoho.android.documentscanner.utils.Log;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteWorkFlowHandler implements Function1 {

    public final int $id;
    public final WorkFlowActionViewModel $model;
    public final Function1 $callback;
    public final k0_2 $state;

    public DeleteWorkFlowHandler(WorkFlowActionViewModel workFlowActionViewModel, Function1 function1, k0_2 state, int i) {
        this.$id = i;
        this.$model = workFlowActionViewModel;
        this.$callback = function1;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$id;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        WorkFlowActionViewModel workFlowActionViewModel = this.$model;
        Function1 function1 = this.$callback;
        k0_2 mutableState = this.$state;
        switch (i) {
            case 0:
                if (booleanValue) {
                    // isNewWorkFlow decides between removing the draft entirely and restoring the
                    // saved copy. Deleting an existing workflow here would lose stored data.
                    if (workFlowActionViewModel.isNewWorkFlow()) {
                        workFlowActionViewModel.deleteWorkFlow();
                        Log.Companion.getClass();
                        Log.Companion.logDebug("DocScanSync", "deleteWorkFlow called 1");
                        function1.invoke(false);
                        break;
                    } else {
                        // $state is set to false before refreshWorkFlow runs, and $callback is not
                        // called on this path.
                        mutableState.setValue(false);
                        workFlowActionViewModel.refreshWorkFlow();
                        break;
                    }
                }
                break;
            // Any $id other than 0 runs the same steps as case 0.
            default:
                if (booleanValue) {
                    if (workFlowActionViewModel.isNewWorkFlow()) {
                        workFlowActionViewModel.deleteWorkFlow();
                        Log.Companion.getClass();
                        Log.Companion.logDebug("DocScanSync", "deleteWorkFlow called 1");
                        function1.invoke(false);
                        break;
                    } else {
                        mutableState.setValue(false);
                        workFlowActionViewModel.refreshWorkFlow();
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
