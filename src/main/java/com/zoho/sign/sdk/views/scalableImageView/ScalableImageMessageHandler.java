/*
 * Dispatches Handler messages by the kind fixed at construction: kind 0 hands each message to
 * ZSSDKScalableImageView.a, and any other kind works on a TileRequestQueue. For the queue, message
 * 0 takes each pending entry that has c set and d clear and delivers its result to the
 * ResultDispatcher, stopping once another message 0 is queued. Message 1 calls b and then a,
 * delivers every entry that has c set, empties the set and sets the queue's a to true.
 */
package com.zoho.sign.sdk.views.scalableImageView;

import app.dispatch2.ConstantSupplier;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import tiles.TileRequestQueue;

import requests.DataResult;
import requests.UpdateEvent;
import requests.ResultDispatcher;
import requests.PendingRequest;
import requests.HandlerHolder;

/**
 * The target must be a ZSSDKScalableImageView when kind is 0 and a TileRequestQueue otherwise, or
 * the casts throw ClassCastException.
 */
public final class ScalableImageMessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public ScalableImageMessageHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ZSSDKScalableImageView.a((ZSSDKScalableImageView) obj, message);
                return true;
            default:
                TileRequestQueue tileRequestQueue = (TileRequestQueue) obj;
                int i2 = message.what;
                ResultDispatcher resultDispatcher = (ResultDispatcher) tileRequestQueue.d;
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) tileRequestQueue.e;
                if (i2 == 0) {
                    // CopyOnWriteArraySet iterates a snapshot, so entries added or removed during
                    // delivery neither throw nor appear in this pass.
                    for (PendingRequest pendingRequest : (Iterable<PendingRequest>)copyOnWriteArraySet) {
                        if (!pendingRequest.d && pendingRequest.c) {
                            DataResult dataResult = pendingRequest.b.b();
                            // Swapping the supplier and clearing c right after the read means a
                            // later message 0 skips this entry unless c is set again.
                            pendingRequest.b = new ConstantSupplier(13);
                            pendingRequest.c = false;
                            resultDispatcher.g(pendingRequest.a, dataResult);
                        }
                        // Stop early when another message 0 is already queued
                        if (((HandlerHolder) tileRequestQueue.c).a.hasMessages(0)) {
                            // The remaining entries are left for the message 0 that is already
                            // queued.
                            break;
                        }
                    }
                } else if (i2 == 1) {
                    tileRequestQueue.b(message.arg1, (UpdateEvent) message.obj);
                    tileRequestQueue.a();
                    Iterator it2 = copyOnWriteArraySet.iterator();
                    while (it2.hasNext()) {
                        PendingRequest pendingRequest2 = (PendingRequest) it2.next();
                        // With d set, the message 0 branch skips this entry from now on.
                        pendingRequest2.d = true;
                        if (pendingRequest2.c) {
                            DataResult dataResult2 = pendingRequest2.b.b();
                            resultDispatcher.g(pendingRequest2.a, dataResult2);
                        }
                    }
                    // Each entry has been delivered or dropped at this point, so the whole set is
                    // emptied in one step.
                    copyOnWriteArraySet.clear();
                    tileRequestQueue.a = true;
                }
                return true;
        }
    }
}
