package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Header cell for a row: one text view inside a RelativeLayout root.
 */
public final class ItemHeaderRowBinding implements Event2 {
    private RelativeLayout rootView;
    public TextView tvText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
