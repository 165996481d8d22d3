package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One entry in the Tts language list: a title, a selected mark and a parent layout.
 */
public final class ItemTtsLanguageListBinding implements Event2 {
    public final LinearLayout langListItemParent;
    public final AppCompatImageView listItemSelected;
    public final CustomTextView listItemTitle;
    private final LinearLayout rootView;

    /**
     * langListItemParent is passed separately from rootView, so the caller decides whether the two
     * are the same LinearLayout.
     */
    public ItemTtsLanguageListBinding(LinearLayout rootView, LinearLayout langListItemParent, AppCompatImageView listItemSelected, CustomTextView listItemTitle) {
        this.rootView = rootView;
        this.langListItemParent = langListItemParent;
        this.listItemSelected = listItemSelected;
        this.listItemTitle = listItemTitle;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
