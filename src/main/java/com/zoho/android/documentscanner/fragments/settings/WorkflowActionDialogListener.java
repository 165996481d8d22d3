/*
 * Dialog button listener for the workflow action fragment, with the action code fixed per dialog.
 * Code 0 starts the delete work in a coroutine on the IO dispatcher. Code 1 records an analytics
 * event and then runs the fragment's dialog action. Any other code runs the fragment's confirm
 * handler. The clicked button index is never read.
 */
package com.zoho.android.documentscanner.fragments.settings;

import Md.CoroutineScopeFactory;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

import api.responsemeta.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

public final class WorkflowActionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WorkflowActionFragment fragment;

    public WorkflowActionDialogListener(WorkflowActionFragment workflowActionFragment, int i) {
        this.action = i;
        this.fragment = workflowActionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WorkflowActionFragment workflowActionFragment = this.fragment;
        switch (this.action) {
            case 0:
                int i2 = WorkflowActionFragment.$stable;
                // A new scope is created for each click and the delete work runs on the IO
                // dispatcher, off the main thread. The click returns before deletion completes.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.getIO()), null, null, new WorkflowActionFragment$buildDeleteAlertDialog$1$1(workflowActionFragment, null), 3);
                break;
            case 1:
                int i3 = WorkflowActionFragment.$stable;
                Analytics analytics = Analytics.INSTANCE;
                ZAEvents.SETTINGS_WORKFLOW.INSTANCE.getClass();
                String event = ZAEvents.SETTINGS_WORKFLOW.getDialogActionEvent();
                analytics.getClass();
                Analytics.trackEvent(event);
                // The event is recorded before the action runs, so it is logged even if handling
                // fails.
                workflowActionFragment.handleDialogAction();
                break;
            default:
                // Every code other than 0 and 1 reaches the confirm handler.
                WorkflowActionFragment.handleDialogConfirm(workflowActionFragment);
                break;
        }
    }
}
