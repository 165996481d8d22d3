package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Row for one fax entry, with a divider View and no icon.
 */
public final class LayoutFaxBinding implements Event2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView fax;

    @NonNull
    public final CustomTextView faxType;

    @NonNull
    public final View itemDivider;

    /**
     * The divider comes before the root here. fax and faxType share a type, so swapping them
     * compiles without error.
     */
    public LayoutFaxBinding(@NonNull View itemDivider, @NonNull LinearLayout rootView,
            @NonNull CustomTextView fax, @NonNull CustomTextView faxType) {
        this.rootView = rootView;
        this.fax = fax;
        this.faxType = faxType;
        this.itemDivider = itemDivider;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
