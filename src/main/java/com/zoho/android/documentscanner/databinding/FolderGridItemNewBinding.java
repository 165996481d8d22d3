package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to the views of one folder grid cell so callers skip repeated lookups.
 * Instances come only from the constructor; nothing in this class inflates or checks the views, so
 * any field may be null if the caller passed null.
 */
public final class FolderGridItemNewBinding implements Event2 {

    private final LinearLayout rootView;

    public final TextView childCount;

    public final CustomTextView folderCreatedDateGrid;

    public final RelativeLayout folderLockGrid;

    public final CustomEditText folderNameEditTextGrid;

    public final CustomTextView folderNameGrid;

    public final RelativeLayout folderSelectGrid;

    /**
     * Each preview kind comes in four numbered copies, kept as separate fields rather than an
     * array. Code that fills slots by position must map 1 to 4 onto these fields itself.
     */
    public final CardView innerDocGrid1;

    public final CardView innerDocGrid2;

    public final CardView innerDocGrid3;

    public final CardView innerDocGrid4;

    public final AppCompatImageView innerDocImageGrid1;

    public final AppCompatImageView innerDocImageGrid2;

    public final AppCompatImageView innerDocImageGrid3;

    public final AppCompatImageView innerDocImageGrid4;

    public final AppCompatImageView innerDocLockGrid1;

    public final AppCompatImageView innerDocLockGrid2;

    public final AppCompatImageView innerDocLockGrid3;

    public final AppCompatImageView innerDocLockGrid4;

    public final RelativeLayout innerFolderGrid1;

    public final RelativeLayout innerFolderGrid2;

    public final RelativeLayout innerFolderGrid3;

    public final RelativeLayout innerFolderGrid4;

    public final RelativeLayout innerFolderLockGrid1;

    public final RelativeLayout innerFolderLockGrid2;

    public final RelativeLayout innerFolderLockGrid3;

    public final RelativeLayout innerFolderLockGrid4;

    /**
     * Stores every argument as given, with no null or type checks. Many parameters share a type,
     * so a swapped argument still compiles and silently wires the wrong view. Keep the call order
     * in step with this list.
     */
    public FolderGridItemNewBinding(LinearLayout rootView,
            TextView childCount, CustomTextView folderCreatedDateGrid,
            RelativeLayout folderLockGrid, CustomEditText folderNameEditTextGrid,
            CustomTextView folderNameGrid, RelativeLayout folderSelectGrid,
            CardView innerDocGrid1, CardView innerDocGrid2,
            CardView innerDocGrid3, CardView innerDocGrid4,
            AppCompatImageView innerDocImageGrid1,
            AppCompatImageView innerDocImageGrid2,
            AppCompatImageView innerDocImageGrid3,
            AppCompatImageView innerDocImageGrid4,
            AppCompatImageView innerDocLockGrid1,
            AppCompatImageView innerDocLockGrid2,
            AppCompatImageView innerDocLockGrid3,
            AppCompatImageView innerDocLockGrid4,
            RelativeLayout innerFolderGrid1, RelativeLayout innerFolderGrid2,
            RelativeLayout innerFolderGrid3, RelativeLayout innerFolderGrid4,
            RelativeLayout innerFolderLockGrid1,
            RelativeLayout innerFolderLockGrid2,
            RelativeLayout innerFolderLockGrid3,
            RelativeLayout innerFolderLockGrid4) {
        this.rootView = rootView;
        this.childCount = childCount;
        this.folderCreatedDateGrid = folderCreatedDateGrid;
        this.folderLockGrid = folderLockGrid;
        this.folderNameEditTextGrid = folderNameEditTextGrid;
        this.folderNameGrid = folderNameGrid;
        this.folderSelectGrid = folderSelectGrid;
        this.innerDocGrid1 = innerDocGrid1;
        this.innerDocGrid2 = innerDocGrid2;
        this.innerDocGrid3 = innerDocGrid3;
        this.innerDocGrid4 = innerDocGrid4;
        this.innerDocImageGrid1 = innerDocImageGrid1;
        this.innerDocImageGrid2 = innerDocImageGrid2;
        this.innerDocImageGrid3 = innerDocImageGrid3;
        this.innerDocImageGrid4 = innerDocImageGrid4;
        this.innerDocLockGrid1 = innerDocLockGrid1;
        this.innerDocLockGrid2 = innerDocLockGrid2;
        this.innerDocLockGrid3 = innerDocLockGrid3;
        this.innerDocLockGrid4 = innerDocLockGrid4;
        this.innerFolderGrid1 = innerFolderGrid1;
        this.innerFolderGrid2 = innerFolderGrid2;
        this.innerFolderGrid3 = innerFolderGrid3;
        this.innerFolderGrid4 = innerFolderGrid4;
        this.innerFolderLockGrid1 = innerFolderLockGrid1;
        this.innerFolderLockGrid2 = innerFolderLockGrid2;
        this.innerFolderLockGrid3 = innerFolderLockGrid3;
        this.innerFolderLockGrid4 = innerFolderLockGrid4;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Fulfils Event2 by handing out the same root as a plain View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
