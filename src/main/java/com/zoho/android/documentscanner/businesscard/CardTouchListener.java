/*
 * Touch listener whose behaviour is fixed by a mode set at construction. Mode 0 stops the parent
 * from intercepting a gesture as it starts and consumes move events. Mode 1 consumes every event,
 * and any other mode consumes only move events.
 */
package com.zoho.android.documentscanner.businesscard;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.zoho.android.documentscanner.fragments.SketchNoteFragment;
import com.zoho.android.documentscanner.utils.CenterSelectorView;

public final class CardTouchListener implements View.OnTouchListener {
    public final int mode;

    public CardTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                CardImagePreviewAnimator.Companion companion =
                        CardImagePreviewAnimator.Companion;
                // getActionMasked drops the pointer-index bits, so the comparisons below see only
                // the action code.
                int action = event.getActionMasked();
                boolean result = false;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        result = true;
                    }
                } else {
                    // On ACTION_DOWN the parent, if present, is told not to intercept the rest of
                    // this gesture, so a scrolling parent cannot take it over; the down event
                    // itself is still returned as not consumed.
                    ViewParent parent = v.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return result;
            case 1:
                SketchNoteFragment.Companion companion2 =
                        SketchNoteFragment.Companion;
                return true;
            default:
                int i = CenterSelectorView.$stable;
                // Only ACTION_MOVE is consumed here; every other action falls through to the
                // view's own handling.
                return event.getAction() == MotionEvent.ACTION_MOVE;
        }
    }
}
