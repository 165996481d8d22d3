package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Trash folder cell with locked and selected layouts and a workflow mark. rootView and
 * trashFolderGridMainLayout are both plain View fields, held separately.
 */
public final class TrashFolderItemBinding implements Event2 {
    public AppCompatImageView folderNotch;

    public AppCompatImageView lockedFolderImage1;
    public RelativeLayout lockedTrashFolderListLayout;

    public RelativeLayout rlTrashFolderBg;
    private View rootView;

    public RelativeLayout selectedTrashFolderListLayout;

    public View trashFolderGridMainLayout;
    public AppCompatImageView trashFolderImage;
    public CustomTextView trashFolderName;
    public AppCompatImageView workFlowMark;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
