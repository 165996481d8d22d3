/*
 * Turns a click on a creator-screen view into one ZSSDKCreatorActivity action, picked by the
 * integer mode fixed at construction, so one listener class can serve many buttons. onClick
 * ignores which view was clicked and branches on mode alone: modes 0 to 10 each map to one action,
 * and any other value falls to handleDefaultClick.
 */
package com.zoho.sign.sdk.creator;

import android.view.View;

/**
 * Click listener that dispatches to a ZSSDKCreatorActivity handler chosen by mode.
 */
public final class CreatorActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; a value outside 0 to 10, such as -1 or 11, reaches the default
     * branch.
     */
    public final int mode;
    public final ZSSDKCreatorActivity activity;

    public CreatorActivityClickListener(ZSSDKCreatorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ZSSDKCreatorActivity.handleNextClick(this.activity);
                break;
            case 1:
                ZSSDKCreatorActivity.handleBackClick(this.activity);
                break;
            case 2:
                ZSSDKCreatorActivity.handleAddRecipientClick(this.activity);
                break;
            case 3:
                ZSSDKCreatorActivity.handleAddFieldClick(this.activity);
                break;
            case 4:
                this.activity.handleSendClick();
                break;
            case 5: // back click
                // Mode 5 goes through the activity's OnBackPressedDispatcher, so registered back
                // callbacks get the press before the default back handling.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 6:
                ZSSDKCreatorActivity.handleSaveClick(this.activity);
                break;
            case 7:
                ZSSDKCreatorActivity.handleUploadClick(this.activity);
                break;
            case 8:
                ZSSDKCreatorActivity.handleFieldsClick(this.activity);
                break;
            case 9:
                ZSSDKCreatorActivity.handleDeleteClick(this.activity);
                break;
            case 10:
                ZSSDKCreatorActivity.handleRetryClick(this.activity);
                break;
            default:
                ZSSDKCreatorActivity.handleDefaultClick(this.activity);
                break;
        }
    }
}
