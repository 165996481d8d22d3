package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * View holder for the common action bar; getRoot exposes its root RelativeLayout as a plain View.
 */
public final class ActionbarCommonActivityBinding implements Event2 {
    private RelativeLayout rootView;
    public CustomTextView caption;
    public CustomEditText searchTxt;
    public CustomTextView subheading;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
