/*
 * Serves two callback interfaces from one target object whose type depends on the use. onFailure
 * always casts the target to GoogleClientService and forwards the stored flag together with the
 * exception, ignoring kind. u casts the target by kind, queues a new o_2 task on an executor field
 * of that target, and returns a label string.
 */
package com.zoho.android.documentscanner.services.gdrive;

import com.google.firebase.messaging.o_2;

import e2.h_2;
import e2.i_2;

import x.e0_2;
import x.q0_2;

public final class GoogleCallbackHandler implements p8.d_2, i_2 {
    // The field "kind" indicates the lambda function kind
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public GoogleCallbackHandler(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public void onFailure(Exception e) {
        GoogleClientService.onRequestFailure((GoogleClientService) target, enabled, e);
    }

    @Override
    public Object u(h_2 p0) {
        // Kind 1 casts the target to e0_2, and every other kind, 0 included, casts it to q0_2, so
        // a kind that does not match the target's type throws ClassCastException.
        switch (kind) {
            case 1:
                e0_2 control = (e0_2) target;
                o_2 flashTask = new o_2(control, enabled, p0, 2);
                control.b.execute(flashTask);
                return "enableExternalFlashAeMode";
            default:
                q0_2 torchControl = (q0_2) target;
                // The argument order and the trailing int differ from the kind 1 branch: here p0
                // comes before the flag and the int is 3, not 2.
                o_2 torchTask = new o_2(torchControl, p0, enabled, 3);
                torchControl.d.execute(torchTask);
                // The label carries the flag, so enabled set to true returns "enableTorch: true".
                return "enableTorch: " + enabled;
        }
    }
}
