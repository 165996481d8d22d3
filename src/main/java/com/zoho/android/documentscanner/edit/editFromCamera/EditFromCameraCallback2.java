/*
 * No-argument function the activity uses as an alert action, with mode choosing the step. Modes 0
 * and 1 each launch a different block of the retake alert on a new IO-dispatched coroutine scope.
 * Mode 2 handles a cancel. Any other mode returns the result of the activity's alert-result
 * handler.
 */
package com.zoho.android.documentscanner.edit.editFromCamera;

import kotlinx.coroutines.CoroutineScopeKt;

import api.responsemeta.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class EditFromCameraCallback2 implements Function0 {

    // Selects which activity action this function runs
    public final int mode;
    public final EditFromCameraActivity activity;

    public EditFromCameraCallback2(EditFromCameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditFromCameraActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                int stable = EditFromCameraActivity.$stable;
                // A fresh CoroutineScope on Dispatchers.IO is created for each call and not
                // stored, so nothing in this class can cancel the launched work; invoke returns
                // Unit without waiting for it.
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null,
                        new EditFromCameraActivity$showRetakeAlert$2$1(this$0, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                int stable = EditFromCameraActivity.$stable;
                // The launch is the same as in mode 0 but runs the retake alert's other coroutine
                // block.
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null,
                        new EditFromCameraActivity$showRetakeAlert$4$1(this$0, null), 3);
                return Unit.INSTANCE;
            }
            case 2:
                EditFromCameraActivity.handleAlertCancel(this$0);
                return Unit.INSTANCE;
            default:
                // Only this branch returns the handler's own result instead of Unit.
                return EditFromCameraActivity.handleAlertResult(this$0);
        }
    }
}
