/*
 * Wraps a Kotlin no-argument callback as a click listener: each click runs the callback once and
 * ignores the clicked view.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    // 0-4 = ZSSDKAddRecipientFragment, otherwise ZSSDKAddWitnessRecipientFragment
    public final int mode;
    /**
     * The callback's Unit result is discarded.
     */
    public final Function0<Unit> callback;

    public FunctionClickListener(int mode, Function0<Unit> callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // A null callback is only noticed here, as a NullPointerException on click, not at
        // construction.
        Function0<Unit> callback = this.callback;
        // Every case, the default included, makes the same invoke call, so mode has no effect on
        // behaviour.
        switch (mode) {
            case 0:
                callback.invoke();
                break;
            case 1:
                callback.invoke();
                break;
            case 2:
                callback.invoke();
                break;
            case 3:
                callback.invoke();
                break;
            case 4:
                callback.invoke();
                break;
            case 5:
                callback.invoke();
                break;
            case 6:
                callback.invoke();
                break;
            case 7:
                callback.invoke();
                break;
            default:
                callback.invoke();
                break;
        }
    }
}
