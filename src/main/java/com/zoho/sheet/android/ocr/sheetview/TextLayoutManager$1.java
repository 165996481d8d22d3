/*
 * Touch-interception hook bound to a TextLayoutManager. It intercepts exactly while the resolver
 * reports a handle, -1 meaning none.
 */
package com.zoho.sheet.android.ocr.sheetview;

import com.zoho.sheet.android.ocr.custom.InterceptTouchListener;

class TextLayoutManager$1 implements InterceptTouchListener {
    final TextLayoutManager this$0;

    public TextLayoutManager$1(TextLayoutManager textLayoutManager) {
        this.this$0 = textLayoutManager;
    }

    @Override
    public final boolean shouldIntercept() {
        return this.this$0.selectionManager.resolver.getCurrentPoint() != -1;
    }
}
