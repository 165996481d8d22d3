package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.TextView;

/**
 * Spinner row binding; getRoot exposes rootView, not the public text1 field.
 */
public final class SpinnerCustomBinding implements Event2 {
    private TextView rootView;

    public TextView text1;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
