/*
 * Result callback for the workflow action screen. It takes a Boolean that says whether the user
 * confirmed, logs it, sets the host activity's result and finishes the activity. A confirmed
 * result carries a workflow under the "WORK_FLOW_PARENT" extra. A declined one returns
 * RESULT_CANCELED with no data.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.app.Activity;
import android.content.Intent;

import com.zoho.android.documentscanner.database.model.WorkFlow;
import com.zoho.android.documentscanner.utils.Log;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class WorkFlowResultCallback implements Function1 {
    public final WorkFlow workFlow;
    public final WorkFlowActionComposeFragment fragment;

    public WorkFlowResultCallback(WorkFlow workFlow, WorkFlowActionComposeFragment workFlowActionComposeFragment) {
        this.workFlow = workFlow;
        this.fragment = workFlowActionComposeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean confirmed = ((Boolean) obj).booleanValue();
        int i = WorkFlowActionComposeFragment.$stable;
        WorkFlow workFlow = this.workFlow;
        WorkFlowActionComposeFragment workFlowActionComposeFragment = this.fragment;
        Log.Companion.getClass();
        Log.Companion.logDebug("DocScanSync", "WorkFlowActionComposeFragment navigateBack " + confirmed);
        if (confirmed) {
            Intent intent = new Intent();
            // The stored workflow is read on the calling thread.
            WorkFlow workFlow2 = workFlowActionComposeFragment.createdWorkflow(workFlow);
            // When the fragment finds no created workflow, the workflow captured at construction
            // is returned instead, so the extra is filled whenever createdWorkflow returns null.
            if (workFlow2 == null) {
                workFlow2 = workFlow;
            }
            intent.putExtra("WORK_FLOW_PARENT", workFlow2);
            workFlowActionComposeFragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            workFlowActionComposeFragment.requireActivity().setResult(Activity.RESULT_CANCELED);
        }
        // Finishing runs in both branches after setResult, so the chosen result is the one
        // delivered. requireActivity throws if the fragment is already detached.
        workFlowActionComposeFragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
