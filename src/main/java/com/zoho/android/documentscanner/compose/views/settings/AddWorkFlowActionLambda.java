/*
 * Wraps one call to AddWFActionDialogViewKt.saveToStorageDirectory as a no-argument callback. The
 * constructor captures the context, view model, workflow, completion callback, row index and the
 * two lazy path and name holders, so the call can run later. Both switch branches make the
 * identical call with identical arguments, so the variant value does not change behaviour, and
 * invoke always returns Unit.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import android.content.Context;

import com.zoho.android.documentscanner.database.model.WorkFlow;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddWorkFlowActionLambda implements Function0 {
    public final int variant;
    public final Function0 callback;
    public final Context context;
    public final WorkFlowActionViewModel viewModel;
    public final WorkFlow workFlow;
    public final int index;
    /**
     * Passed on as the Lazy holder rather than a resolved value, so any read of the path happens
     * inside saveToStorageDirectory.
     */
    public final Lazy filePath$delegate;
    public final Lazy fileName$delegate;

    public AddWorkFlowActionLambda(int index, Context context, WorkFlowActionViewModel workFlowActionViewModel, WorkFlow workFlow, Function0 callback, Lazy filePath, Lazy fileName, int variant) {
        this.variant = variant;
        this.index = index;
        this.context = context;
        this.viewModel = workFlowActionViewModel;
        this.workFlow = workFlow;
        this.callback = callback;
        this.filePath$delegate = filePath;
        this.fileName$delegate = fileName;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AddWFActionDialogViewKt.saveToStorageDirectory(this.context, this.viewModel, this.workFlow, this.callback, this.filePath$delegate, this.fileName$delegate, this.index);
                return Unit.INSTANCE;
            default:
                AddWFActionDialogViewKt.saveToStorageDirectory(this.context, this.viewModel, this.workFlow, this.callback, this.filePath$delegate, this.fileName$delegate, this.index);
                return Unit.INSTANCE;
        }
    }
}
