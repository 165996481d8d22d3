package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One language entry, holding its name and the selectedIcon image.
 */
public final class ItemLanguageBinding implements Event2 {
    public TextView languageName;
    private LinearLayout rootView;
    public ImageView selectedIcon;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
