/*
 * Sends a view click to one of several operations on the attachment activity, picked by the
 * integer given when the listener is built. One class serves several buttons: each instance holds
 * the activity and an action number, and onClick switches on that number on every click.
 */
package com.zoho.sign.sdk.attachment.fragment;

import android.view.View;

/**
 * Dispatches click actions of the attachment activity, selected by action index.
 */
public final class AttachmentClickListener implements View.OnClickListener {

    public final ZSSDKAttachmentActivity activity;

    public AttachmentClickListener(ZSSDKAttachmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final ZSSDKAttachmentActivity activity = this.activity;
        // Actions 0 to 2 call static helpers that take the activity, and 3 calls x2 on it. Action
        // 4 and any other value, negative ones included, go through the activity's back-press
        // dispatcher, so an unknown number acts as back.
        switch (action) {
            case 0:
                 ZSSDKAttachmentActivity.d2(activity);
                break;
            case 1:
                 ZSSDKAttachmentActivity.k2(activity);
                break;
            case 2:
                ZSSDKAttachmentActivity.h2(activity);
                break;
            case 3:
                 ZSSDKAttachmentActivity.Companion companion = ZSSDKAttachmentActivity.Companion;
                activity.x2();
                break;
            case 4:
                companion = ZSSDKAttachmentActivity.Companion;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                companion = ZSSDKAttachmentActivity.Companion;
                activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Set only in the constructor, so each instance always runs the same branch.
     */
    public final int action;
}
