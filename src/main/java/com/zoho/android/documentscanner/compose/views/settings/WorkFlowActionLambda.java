/*
 * An action bound to a WorkFlowViewModel. kind 0 calls deleteSelectedWorkFlows and any other kind
 * calls clearSelection.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkFlowActionLambda implements Function0 {
    public final int kind;
    public final WorkFlowViewModel model;

    public WorkFlowActionLambda(WorkFlowViewModel workFlowViewModel, int i) {
        this.kind = i;
        this.model = workFlowViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // The view model is read once per call. A null model throws when invoke runs, not when the
        // object is constructed.
        WorkFlowViewModel workFlowViewModel = this.model;
        switch (i) {
            case 0:
                workFlowViewModel.deleteSelectedWorkFlows();
                return Unit.INSTANCE;
            default:
                workFlowViewModel.clearSelection();
                return Unit.INSTANCE;
        }
    }
}
