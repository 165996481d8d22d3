package com.zoho.android.documentscanner.fragments.settings;

import android.content.Intent;

import com.zoho.android.documentscanner.database.model.WorkFlow;
import com.zoho.android.documentscanner.utils.Log;

import api.responsemeta.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

/**
 * Receives the confirm flag when the workflow action screen closes. The host activity is finished
 * on both paths.
 */
public final class WorkFlowResultCallback implements Function1 {
    public final WorkFlow workFlow;
    public final WorkFlowActionComposeFragment fragment;

    public WorkFlowResultCallback(WorkFlow workFlow, WorkFlowActionComposeFragment workFlowActionComposeFragment) {
        this.workFlow = workFlow;
        this.fragment = workFlowActionComposeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean confirmed = ((Boolean) obj).booleanValue();
        int i = WorkFlowActionComposeFragment.$stable;
        WorkFlow workFlow = this.workFlow;
        WorkFlowActionComposeFragment workFlowActionComposeFragment = this.fragment;
        Log.Companion.getClass();
        Log.Companion.logDebug("DocScanSync", "WorkFlowActionComposeFragment navigateBack " + confirmed);
        if (confirmed) {
            Intent intent = new Intent();
            // runBlocking holds the calling thread until the IO-dispatched work returns.
            WorkFlow workFlow2 = (WorkFlow) CoroutineLauncher.runBlocking(Dispatchers.getIO(), new WorkFlowActionComposeFragment$onViewCreated$1$1$1$2$1$createdWorkflow$1(workFlowActionComposeFragment, workFlow, null));
            // A null result falls back to the workflow passed in, so the extra is never null.
            if (workFlow2 == null) {
                workFlow2 = workFlow;
            }
            intent.putExtra("WORK_FLOW_PARENT", workFlow2);
            // -1 is RESULT_OK and 0 is RESULT_CANCELED. The result must be set before finish() so
            // the caller receives it.
            workFlowActionComposeFragment.requireActivity().setResult(-1, intent);
        } else {
            workFlowActionComposeFragment.requireActivity().setResult(0);
        }
        workFlowActionComposeFragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
