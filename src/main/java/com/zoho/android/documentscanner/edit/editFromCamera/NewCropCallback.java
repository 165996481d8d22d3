/*
 * No-argument function for the crop screen whose mode selects one of three actions. Mode 0 builds
 * a new EngineCropView on the activity and returns it. Mode 1 finishes the activity. Any other
 * mode cancels the crop and closes the screen.
 */
package com.zoho.android.documentscanner.edit.editFromCamera;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zoho.android.documentscanner.scanengine.EngineCropView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewCropCallback implements Function0 {

    // 0: creates the crop view, 1: closes the screen, otherwise cancels with a message
    public final int mode;
    public final NewCropActivity activity;

    public NewCropCallback(NewCropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewCropActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                int stable = NewCropActivity.$stable;
                // Each call creates a new view; nothing here caches it, so callers that need one
                // instance must keep the returned object.
                return new EngineCropView(this$0);
            }
            case 1: {
                int stable = NewCropActivity.$stable;
                this$0.finish();
                return Unit.INSTANCE;
            }
            default: {
                int stable = NewCropActivity.$stable;
                // The cancel path shows a short toast from a string resource, then sets
                // RESULT_CANCELED with an empty intent.
                Toast.makeText(this$0, this$0.getString(2131951840), Toast.LENGTH_SHORT).show();
                // The result must be set before finish so that the calling activity receives the
                // cancel.
                this$0.setResult(Activity.RESULT_CANCELED, new Intent());
                this$0.finish();
                // The transition override follows finish so it applies to this activity's closing
                // animation.
                this$0.overridePendingTransition(2130772082, 2130772076);
                return Unit.INSTANCE;
            }
        }
    }
}
