package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Menu card with grid, list, sort, import, sync, tags and trash rows. The two dividers are plain
 * Views, not layouts.
 */
public final class LayoutDocumentListMenuBinding implements Event2 {
    @NonNull
    private CardView rootView;

    @NonNull
    public LinearLayout gridLayout;

    @NonNull
    public LinearLayout gridListLayout;

    @NonNull
    public View gridListDivider;

    @NonNull
    public LinearLayout importPdfLayout;

    @NonNull
    public LinearLayout listLayout;

    @NonNull
    public LinearLayout sortLayout;

    @NonNull
    public View sortDivider;

    @NonNull
    public LinearLayout syncNowLayout;

    @NonNull
    public LinearLayout tagsLayout;

    @NonNull
    public LinearLayout trashLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
