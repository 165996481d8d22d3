package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Folder menu card with shortcut, grid, list, import, lock, sort and trash rows. Only the lock row
 * also exposes its icon and text, so it can be restyled.
 */
public final class LayoutFolderContentMenuBinding implements Event2 {
    @NonNull
    private CardView rootView;

    @NonNull
    public LinearLayout addShortcutLayout;

    @NonNull
    public LinearLayout gridLayout;

    @NonNull
    public LinearLayout importPdfLayout;

    @NonNull
    public LinearLayout listLayout;

    @NonNull
    public ImageView lockIcon;

    @NonNull
    public LinearLayout lockLayout;

    @NonNull
    public CustomTextView lockText;

    @NonNull
    public LinearLayout sortLayout;

    @NonNull
    public LinearLayout trashLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
