/*
 * One View.OnKeyListener serves four kinds of owner, picked by mode: the target is cast to the
 * type that mode expects, and the key event goes to that owner's delete-key or editor-key
 * handling.
 */
package com.zoho.android.documentscanner.applock;

import android.view.KeyEvent;
import android.view.View;

import com.zoho.android.documentscanner.tags.TagsInfoView;
import com.zoho.android.documentscanner.widgets.AddTagView;

public final class SwitchKeyListener implements View.OnKeyListener {
    public final int mode;
    /**
     * Must match the mode (PinFragment for 0, SixDigitPinFragment for 1, TagsInfoView for 2,
     * AddTagView otherwise), or the cast in onKey throws ClassCastException.
     */
    public final Object target;

    public SwitchKeyListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        Object t = target;
        switch (mode) {
            case 0:
                return PinFragment.handlePinDeleteKey((PinFragment) t, v, keyCode);
            case 1:
                return ((SixDigitPinFragment) t).getPinDeleteKeyListener().onKey(v, keyCode, event);
            case 2:
                return ((TagsInfoView) t).onDeleteKeyPressed(keyCode, event);
            // This path always reports the key as not consumed, so the view's default key handling
            // still runs after onEditorKey.
            default:
                ((AddTagView) t).onEditorKey(keyCode, event);
                return false;
        }
    }
}
