/*
 * Dispatches clicks on the drawing pad screen to `ZSSDKDrawingPadActivity`. The actions are
 * clearing, going back, saving, or choosing one of four options in the activity's view model.
 */
package com.zoho.sign.sdk.profile.fragments;

import android.view.View;

public final class DrawingPadClickListener implements View.OnClickListener {
    public final int kind;
    public final ZSSDKDrawingPadActivity activity;

    public DrawingPadClickListener(ZSSDKDrawingPadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZSSDKDrawingPadActivity activity = this.activity;
        // Kinds 0, 1 and 2 clear the drawing, go back and save. Kinds 3 to 6 select options 0 to
        // 3, so the option is the kind minus 3; for example, kind 5 selects option 2.
        switch (this.kind) {
            case 0:
                ZSSDKDrawingPadActivity.clearDrawingView(activity);
                return;
            case 1: {
                ZSSDKDrawingPadActivity.Companion companion = ZSSDKDrawingPadActivity.Companion;
                // Dispatching the back press, rather than calling finish, lets callbacks
                // registered on the dispatcher handle it.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2:
                ZSSDKDrawingPadActivity.saveDrawing(activity);
                return;
            case 3: {
                ZSSDKDrawingPadActivity.Companion companion = ZSSDKDrawingPadActivity.Companion;
                activity.getViewModel().selectOption(0);
                return;
            }
            case 4: {
                ZSSDKDrawingPadActivity.Companion companion = ZSSDKDrawingPadActivity.Companion;
                activity.getViewModel().selectOption(1);
                return;
            }
            case 5: {
                ZSSDKDrawingPadActivity.Companion companion = ZSSDKDrawingPadActivity.Companion;
                activity.getViewModel().selectOption(2);
                return;
            }
            // Any kind not matched above, including values above 6, selects option 3.
            default: {
                ZSSDKDrawingPadActivity.Companion companion = ZSSDKDrawingPadActivity.Companion;
                activity.getViewModel().selectOption(3);
                return;
            }
        }
    }
}
