/*
 * Crop-screen function for the preview flow whose mode selects one of three actions. Mode 0
 * returns a new EngineCropView on the activity. Mode 1 finishes the activity. Any other mode
 * cancels with a message and closes the screen, using the same string and transition resources as
 * the camera-flow crop callback.
 */
package com.zoho.android.documentscanner.edit.editFromPreview;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zoho.android.documentscanner.scanengine.EngineCropView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewNewCropCallback implements Function0 {

    // 0: creates the crop view, 1: closes the screen, otherwise cancels with a message
    public final int mode;
    public final PreviewNewCropActivity activity;

    public PreviewNewCropCallback(PreviewNewCropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PreviewNewCropActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                int stable = PreviewNewCropActivity.$stable;
                // A new view is built on every call, so repeated invocations give distinct
                // instances.
                return new EngineCropView(this$0);
            }
            case 1: {
                int stable = PreviewNewCropActivity.$stable;
                this$0.finish();
                return Unit.INSTANCE;
            }
            default: {
                int stable = PreviewNewCropActivity.$stable;
                // The toast is shown before finishing so it stays visible after the activity
                // closes.
                Toast.makeText(this$0, this$0.getString(2131951840), Toast.LENGTH_SHORT).show();
                // RESULT_CANCELED with an empty intent is set before finish, since a result set
                // afterwards does not reach the caller.
                this$0.setResult(Activity.RESULT_CANCELED, new Intent());
                this$0.finish();
                // The animation override is called immediately after finish so it applies to this
                // activity's exit transition.
                this$0.overridePendingTransition(2130772082, 2130772076);
                return Unit.INSTANCE;
            }
        }
    }
}
