package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One orientation option with a title. root and rootView are separate fields.
 */
public final class ItemOrientationOptionBinding implements Event2 {
    public LinearLayout root;
    private LinearLayout rootView;
    public TextView title;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
