/*
 * Inflates trash_folder_item and binds eight looked-up children, namely images, RelativeLayouts
 * and a name text, beneath a root kept as a plain View. The root fills both rootView and
 * trashFolderGridMainLayout. bind checks all eight ids in order, throws on the first one absent,
 * and casts the views for the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class TrashFolderItemBinding implements ViewBinding {
    public AppCompatImageView folderNotch;

    public AppCompatImageView lockedFolderImage1;
    public RelativeLayout lockedTrashFolderListLayout;

    public RelativeLayout rlTrashFolderBg;
    /**
     * Declared as View and stored without a cast, so the root may be of any view class.
     */
    private View rootView;

    public RelativeLayout selectedTrashFolderListLayout;

    /**
     * Not looked up: bind passes the root here as well, so this field is the same object getRoot
     * returns.
     */
    public View trashFolderGridMainLayout;
    public AppCompatImageView trashFolderImage;
    public CustomTextView trashFolderName;
    public AppCompatImageView workFlowMark;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, and its parameter list puts trashFolderGridMainLayout between the selected layout
     * and the folder image. bind supplies rootView in that position.
     */
    private TrashFolderItemBinding(View rootView, AppCompatImageView folderNotch, AppCompatImageView lockedFolderImage1, RelativeLayout lockedTrashFolderListLayout, RelativeLayout rlTrashFolderBg, RelativeLayout selectedTrashFolderListLayout, View trashFolderGridMainLayout, AppCompatImageView trashFolderImage, CustomTextView trashFolderName, AppCompatImageView workFlowMark) {
        this.rootView = rootView;
        this.folderNotch = folderNotch;
        this.lockedFolderImage1 = lockedFolderImage1;
        this.lockedTrashFolderListLayout = lockedTrashFolderListLayout;
        this.rlTrashFolderBg = rlTrashFolderBg;
        this.selectedTrashFolderListLayout = selectedTrashFolderListLayout;
        this.trashFolderGridMainLayout = trashFolderGridMainLayout;
        this.trashFolderImage = trashFolderImage;
        this.trashFolderName = trashFolderName;
        this.workFlowMark = workFlowMark;
    }

    public static TrashFolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrashFolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only determines layout parameters. Attaching with a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.trash_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TrashFolderItemBinding bind(View rootView) {
        // The eight checks run in field order. With folderNotch present but lockedFolderImage1 and
        // workFlowMark missing, the message names lockedFolderImage1.
        View folderNotchView = rootView.findViewById(R.id.folderNotch);
        if (folderNotchView == null) {
            throw new NullPointerException("Missing required view with ID: folderNotch");
        }
        View lockedFolderImage1View = rootView.findViewById(R.id.lockedFolderImage1);
        if (lockedFolderImage1View == null) {
            throw new NullPointerException("Missing required view with ID: lockedFolderImage1");
        }
        View lockedTrashFolderListLayoutView = rootView.findViewById(R.id.lockedTrashFolderListLayout);
        if (lockedTrashFolderListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockedTrashFolderListLayout");
        }
        View rlTrashFolderBgView = rootView.findViewById(R.id.rlTrashFolderBg);
        if (rlTrashFolderBgView == null) {
            throw new NullPointerException("Missing required view with ID: rlTrashFolderBg");
        }
        View selectedTrashFolderListLayoutView = rootView.findViewById(R.id.selectedTrashFolderListLayout);
        if (selectedTrashFolderListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: selectedTrashFolderListLayout");
        }
        View trashFolderImageView = rootView.findViewById(R.id.trashFolderImage);
        if (trashFolderImageView == null) {
            throw new NullPointerException("Missing required view with ID: trashFolderImage");
        }
        View trashFolderNameView = rootView.findViewById(R.id.trashFolderName);
        if (trashFolderNameView == null) {
            throw new NullPointerException("Missing required view with ID: trashFolderName");
        }
        View workFlowMarkView = rootView.findViewById(R.id.workFlowMark);
        if (workFlowMarkView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowMark");
        }
        // The root appears twice without a cast. Every child is cast to its field type and throws
        // ClassCastException if its class differs, for example rlTrashFolderBg not being a
        // RelativeLayout.
        return new TrashFolderItemBinding(rootView, (AppCompatImageView) folderNotchView, (AppCompatImageView) lockedFolderImage1View, (RelativeLayout) lockedTrashFolderListLayoutView, (RelativeLayout) rlTrashFolderBgView, (RelativeLayout) selectedTrashFolderListLayoutView, rootView, (AppCompatImageView) trashFolderImageView, (CustomTextView) trashFolderNameView, (AppCompatImageView) workFlowMarkView);
    }
}
