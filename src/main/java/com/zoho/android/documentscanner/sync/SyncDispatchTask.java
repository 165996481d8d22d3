package com.zoho.android.documentscanner.sync;

import E6.d0_2;
import E6.m0_2;
import E6.o0_2;
import E6.p_2;

import java.util.concurrent.CopyOnWriteArraySet;

import m4.l;

import y7.u_2;

public final class SyncDispatchTask implements Runnable {
    // 0: notify the sync handler, otherwise: rendered-first-frame dispatch
    public final int kind;
    public final Object target;
    public final long value;
    public final Object data;

    /**
     * kind is fixed by the constructor used, so target and data always match the casts in run.
     */
    public SyncDispatchTask(SyncHandler target, long value, String data) {
        this.kind = 0; this.target = target; this.value = value; this.data = data;
    }
    public SyncDispatchTask(l target, Object data, long value) {
        this.kind = 1; this.target = target; this.data = data; this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SyncHandler.notifyListeners((SyncHandler) target, value, (String) data);
                break;
            default:
                l dispatcher = (l) target;
                int i = u_2.a;
                o0_2 player = ((m0_2) dispatcher.c).a;
                F6.b_2 analytics = player.r;
                F6.c_2 eventTime = analytics.f();
                // Event code 1027 is passed through unchanged, and the analytics event fires even
                // when the listeners below are skipped.
                analytics.g(eventTime, 1027, new p_2(eventTime, data, value));
                // This is a reference comparison, so listeners fire only when data is the very
                // object held in player.C.
                if (player.C == data) {
                    for (d0_2 listener : (CopyOnWriteArraySet<d0_2>) player.h) {
                        listener.onRenderedFirstFrame();
                    }
                }
                break;
        }
    }
}
