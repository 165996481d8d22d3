package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Trash document cell with separate locked and selected layouts. rootView is a plain View with no
 * more specific layout type.
 */
public final class TrashDocumentItemBinding implements Event2 {
    public AppCompatImageView docGridLockImage;

    public RelativeLayout lockedTrashDocumentListLayout;

    public CardView trashDocumentLayout;
    public CustomTextView trashDocumentName;
    public AppCompatImageView trashDocumentSelectImage;
    public ImageView trashDocImage;
    public RelativeLayout selectedTrashDocumentListLayout;

    private View rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
