package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of the edit tool list, with an icon and a title. Both are final and set only by the
 * constructor.
 */
public final class ItemEditToolBinding implements Event2 {
    private final LinearLayout rootView;
    public final ImageView toolIcon;
    public final TextView toolTitle;

    public ItemEditToolBinding(LinearLayout rootView, ImageView toolIcon, TextView toolTitle) {
        this.rootView = rootView;
        this.toolIcon = toolIcon;
        this.toolTitle = toolTitle;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
