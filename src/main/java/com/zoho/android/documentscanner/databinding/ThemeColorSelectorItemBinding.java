package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Theme color choice made of a circle swatch, its parent view and a tick. The fields are not
 * final.
 */
public final class ThemeColorSelectorItemBinding implements Event2 {
    private LinearLayout rootView;
    public LinearLayout themeCircle;
    public LinearLayout themeColorParentView;
    public AppCompatImageView themeTick;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
