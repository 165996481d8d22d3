/*
 * Handles the answer from a delete confirmation. A true answer deletes the current workflow
 * through the view model, logs it, and then calls $callback with false. A false answer does
 * nothing.
 */
package com.zoho.android.documentscanner.compose.views;

import com.zoho.android.documentscanner.utils.Log;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteWorkFlowCallback implements Function1 {

    public final int $id;
    public final WorkFlowActionViewModel $model;
    public final Function1 $callback;

    public DeleteWorkFlowCallback(WorkFlowActionViewModel workFlowActionViewModel, Function1 function1, int i) {
        this.$id = i;
        this.$model = workFlowActionViewModel;
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$id;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Function1 function1 = this.$callback;
        WorkFlowActionViewModel workFlowActionViewModel = this.$model;
        switch (i) {
            case 0:
                // Only a confirmed answer acts. The deletion runs before $callback is given false,
                // so the view model has already started removing the workflow when the callback
                // sees false.
                if (booleanValue) {
                    Log.Companion.getClass();
                    Log.Companion.logDebug("DocScanSync", "deleteWorkFlow called 2");
                    workFlowActionViewModel.deleteWorkFlow();
                    function1.invoke(false);
                    break;
                }
                break;
            // The default branch matches case 0 step for step, so $id does not change the result.
            default:
                if (booleanValue) {
                    Log.Companion.getClass();
                    Log.Companion.logDebug("DocScanSync", "deleteWorkFlow called 2");
                    workFlowActionViewModel.deleteWorkFlow();
                    function1.invoke(false);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
