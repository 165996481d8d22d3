/*
 * An app-compat text field whose focus is gated and whose back key is reported early. requestFocus
 * succeeds only after setAcceptFocus(true) and only while TextLayoutManager reports edit mode, so
 * callers must set both before focusing it. dispatchKeyEventPreIme sees keys before the soft
 * keyboard handles them, which lets a listener set through setEventListener react to the back key
 * while the field has focus.
 */
package com.zoho.sheet.android.ocr.custom;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zoho.sheet.android.ocr.sheetview.TextLayoutManager;
import com.zoho.sign.sdk.repository.RepositoryUtils;

public class CustomEditText extends AppCompatEditText {

    public final static String TAG = CustomEditText.class.getSimpleName();

    /**
     * Starts false, so the field takes no focus until setAcceptFocus(true) is called.
     */
    boolean acceptFocus = false;

    /**
     * Callback for the back key; it is invoked only while the field has focus.
     */
    public interface EventListener {
        void onKeyBack();
    }

    EventListener eventListener;

    static final InputFilter[] NO_FILTER = new InputFilter[0];

    // Replaces line breaks with spaces so the text stays on one line
    InputFilter[] filter = new InputFilter[]{new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Converting to a String drops any spans on the inserted text; each newline maps to
            // exactly one space, so the length of the inserted text is unchanged.
            return source.toString().replace('\n', ' ');
        }
    }};

    public CustomEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        int keyCode = event.getKeyCode();
        RepositoryUtils.logDebugWithNumber(keyCode, "dispatchKeyEventPreIme: ", TAG);
        // Every branch, back key or not, focused or not, ends in the superclass call, so the
        // default pre-IME result is always returned and the listener call is only a side effect.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (hasFocus()) {
                    if (eventListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        // Fires once per press, on ACTION_UP only.
                        eventListener.onKeyBack();
                    }
                    return super.dispatchKeyEventPreIme(event);
                } else {
                    return super.dispatchKeyEventPreIme(event);
                }
            default:
                return super.dispatchKeyEventPreIme(event);
        }
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        Log.d(TAG, "requestFocus: " + acceptFocus);
        // Both the local flag and the edit mode reported by TextLayoutManager must hold; otherwise
        // super is never called, the view stays unfocused and the caller sees the request refused.
        if (acceptFocus && TextLayoutManager.isInEditMode()) {
            return super.requestFocus(direction, previouslyFocusedRect);
        } else {
            return false;
        }
    }

    public void setAcceptFocus(boolean acceptFocus) {
        this.acceptFocus = acceptFocus;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
}
