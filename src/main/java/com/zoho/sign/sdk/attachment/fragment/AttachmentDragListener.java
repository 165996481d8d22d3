/*
 * Passes every drag event on the view to the activity's handleDragEvent and returns its boolean to
 * the framework.
 */
package com.zoho.sign.sdk.attachment.fragment;

import android.view.DragEvent;
import android.view.View;

/**
 * Forwards drag events to the attachment activity.
 */
public final class AttachmentDragListener implements View.OnDragListener {

    public final ZSSDKAttachmentActivity activity;

    public AttachmentDragListener(ZSSDKAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
       // On the drag-start event, false tells the framework this view wants no more events for
       // that drag.
       return activity.handleDragEvent(event);
    }
}
