/*
 * Forwards every drag event on the view it is attached to ZSSDKCreatorActivity.handleDragEvent,
 * whichever view fired it.
 */
package com.zoho.sign.sdk.creator;

import android.view.DragEvent;
import android.view.View;

/**
 * Drag listener that forwards drag events to ZSSDKCreatorActivity.
 */
public final class CreatorActivityDragListener implements View.OnDragListener {
    public final ZSSDKCreatorActivity activity;

    public CreatorActivityDragListener(ZSSDKCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // The handler's boolean goes straight back to Android, which uses it to decide whether
        // this view keeps receiving the drag.
        return ZSSDKCreatorActivity.handleDragEvent(this.activity, event);
    }
}
