package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.TextView;

/**
 * One paper size option. The root is a TextView, and title is a separate field.
 */
public final class ItemPaperSizeBinding implements Event2 {
    private TextView rootView;
    public TextView title;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
