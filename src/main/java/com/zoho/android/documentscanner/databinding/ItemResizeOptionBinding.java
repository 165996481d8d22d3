package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One resize option that shows only a title. Both views are final and set once by the constructor.
 */
public final class ItemResizeOptionBinding implements Event2 {
    public final TextView optionTitle;
    private final LinearLayout rootView;

    public ItemResizeOptionBinding(LinearLayout rootView, TextView optionTitle) {
        this.rootView = rootView;
        this.optionTitle = optionTitle;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
