/*
 * Backs the lazily created members of one workflow execution. The code fixed at construction picks
 * a factory for a cloud or notebook service, a storage file writer, an alert dialog builder, an
 * email intent or the view binding. Code 6 instead builds a dialog from the builder the execution
 * already exposes.
 */
package com.zoho.android.documentscanner.settings.workflow;

import kotlin.jvm.functions.Function0;

public final class WorkFlowExecutionSupplier implements Function0 {
    public final int type;
    public final WorkFlowExecution execution;

    public WorkFlowExecutionSupplier(WorkFlowExecution workFlowExecution, int i) {
        this.type = i;
        this.execution = workFlowExecution;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return WorkFlowExecution.createZohoExpenseService(this.execution);
            case 1:
                return WorkFlowExecution.createNotebookService(this.execution);
            case 2:
                return WorkFlowExecution.createStorageFileWriter(this.execution);
            case 3:
                return WorkFlowExecution.createAlertDialogBuilder(this.execution);
            case 4:
                return WorkFlowExecution.createEmailIntent(this.execution);
            case 5:
                return WorkFlowExecution.inflateBinding(this.execution);
            case 6:
                // create returns a new AlertDialog from the builder each time code 6 is invoked.
                return this.execution.getAlertDialogBuilder().create();
            case 7:
                return WorkFlowExecution.createGoogleService(this.execution);
            case 8:
                return WorkFlowExecution.createDropBoxService(this.execution);
            case 9:
                return WorkFlowExecution.createOneDriveService(this.execution);
            // Code 10, and any value outside 0 to 9 including negatives, reaches the work-drive
            // service factory.
            default:
                return WorkFlowExecution.createZohoWorkDriveService(this.execution);
        }
    }
}
