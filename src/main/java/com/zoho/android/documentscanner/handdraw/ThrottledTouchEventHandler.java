/*
 * Forwards motion events to an Updatable at most once per interval, dropping events that arrive
 * too soon after the last forwarded one.
 */
package com.zoho.android.documentscanner.handdraw;

import android.view.MotionEvent;

import com.zoho.android.documentscanner.interfaces.Updatable;

class ThrottledTouchEventHandler {
    private long lastPassedEventTime = 0L;
    private int minInterval = 16;
    private Updatable updatable;

    public ThrottledTouchEventHandler(
            Updatable updatable
    ) {
        this.updatable = updatable;
    }

    public final void handleEvent(MotionEvent motionEvent) {
        if(updatable == null) return;

        long time = System.currentTimeMillis();
        long diff = time - lastPassedEventTime;

        // The comparison is strict: with minInterval 16 and the last pass at 1000 ms, an event at
        // 1016 is dropped and one at 1017 passes. Dropped events leave the timestamp unchanged.
        if (diff > minInterval) {
            lastPassedEventTime = time;
            updatable.onMotionUpdate(motionEvent);
        }
    }
}
