/*
 * Hides the editor's page-number indicator in two steps. An instance with selector 0 fades the
 * activity's pageNoParent view to transparent over 1000 ms. When that animation ends, it runs a
 * second instance with selector 1, which sets the view to GONE so it leaves the layout.
 */
package com.zoho.sign.sdk.editor;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class EditorViewHider implements Runnable {
    public final int selector;
    public final KeyEvent.Callback target;

    public EditorViewHider(KeyEvent.Callback callback, int i) {
        this.selector = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyEvent.Callback callback = this.target;
        switch (this.selector) {
            case 0:
                int i2 = ZSSDKEditorActivity.DEFAULT_INDEX;
                // The selector-1 branch later casts this view to MaterialCardView, so pageNoParent
                // must be one.
                View view = ((ZSSDKEditorActivity) callback).getBinding().pageNoParent;
                view.animate().alpha(0.0f).setDuration(1000L).withEndAction(new EditorViewHider(view, 1)).start();
                return;
            default:
                int i3 = ZSSDKEditorActivity.DEFAULT_INDEX;
                ((MaterialCardView) callback).setVisibility(View.GONE);
                return;
        }
    }
}
