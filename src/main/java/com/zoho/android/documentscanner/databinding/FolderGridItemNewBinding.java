/*
 * Wraps the folder_grid_item_new layout so callers reach its views through typed final fields
 * instead of repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id in turn, stops at the first one absent, then casts every
 * view to its field's type and calls the constructor. The root is a LinearLayout. The layout
 * carries five numbered sets of four views each (card, image, lock image, folder layout, folder
 * lock layout), indexed 1 to 4. An instance holds only view references, set once, and keeps no
 * other state.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Every field is final and set only by the constructor, so a binding stays tied to the one tree it
 * was made from. To get views for a new tree, inflate or bind again.
 */
public final class FolderGridItemNewBinding implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout. getRootView hands it out with that type and getRoot
     * as a plain View; both return this same object.
     */
    private final LinearLayout rootView;

    /**
     * The only text field typed as plain TextView. bind casts the childCount view to TextView, so
     * any TextView subclass in the layout passes the cast.
     */
    public final TextView childCount;

    public final CustomTextView folderCreatedDateGrid;

    /**
     * folderLockGrid and folderSelectGrid are cast to RelativeLayout in bind. Changing either tag
     * in the layout to another ViewGroup type makes bind throw ClassCastException.
     */
    public final RelativeLayout folderLockGrid;

    /**
     * The layout supplies two name widgets, this CustomEditText and folderNameGrid below. The
     * binding holds both and sets no visibility or text on either.
     */
    public final CustomEditText folderNameEditTextGrid;

    public final CustomTextView folderNameGrid;

    public final RelativeLayout folderSelectGrid;

    /**
     * innerDocGrid1 to innerDocGrid4 form one set of four CardViews, and the same 1 to 4 suffix
     * runs through the image, lock image and folder sets below. There is no array, so code that
     * walks the slots by number must pick each field by name.
     */
    public final CardView innerDocGrid1;

    public final CardView innerDocGrid2;

    public final CardView innerDocGrid3;

    public final CardView innerDocGrid4;

    /**
     * First of four image views that bind casts to AppCompatImageView. An ImageView of another
     * class at this id would throw ClassCastException.
     */
    public final AppCompatImageView innerDocImageGrid1;

    public final AppCompatImageView innerDocImageGrid2;

    public final AppCompatImageView innerDocImageGrid3;

    public final AppCompatImageView innerDocImageGrid4;

    /**
     * Lock images use the same 1 to 4 numbering as the image and card fields above, and each is a
     * separate required view.
     */
    public final AppCompatImageView innerDocLockGrid1;

    public final AppCompatImageView innerDocLockGrid2;

    public final AppCompatImageView innerDocLockGrid3;

    public final AppCompatImageView innerDocLockGrid4;

    /**
     * The innerFolderGrid and innerFolderLockGrid sets are RelativeLayouts, four of each. Like
     * every other field here, each is required: removing one id from the layout makes bind throw.
     */
    public final RelativeLayout innerFolderGrid1;

    public final RelativeLayout innerFolderGrid2;

    public final RelativeLayout innerFolderGrid3;

    public final RelativeLayout innerFolderGrid4;

    public final RelativeLayout innerFolderLockGrid1;

    public final RelativeLayout innerFolderLockGrid2;

    public final RelativeLayout innerFolderLockGrid3;

    public final RelativeLayout innerFolderLockGrid4;

    /**
     * Stores views already found and typed, without any null check. A caller that skips bind must
     * supply every view itself. The parameter order matches the call in bind, so adding a view
     * means changing both places together.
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
     * Returns the same object as getRoot, typed as LinearLayout so callers can use layout-specific
     * methods without a cast.
     */
    public final LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Fulfils ViewBinding by handing out the same root as a plain View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. With a null parent the inflater has no ViewGroup to
     * build layout params from, so the root's layout_ attributes are not applied until it is added
     * somewhere.
     */
    public static FolderGridItemNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderGridItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout root itself rather than the
        // parent. Attaching is done by hand below, which keeps root pointing at the item view for
        // bind.
        View root = inflater.inflate(R.layout.folder_grid_item_new, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after any addView. A missing id therefore throws only after the root has
        // already joined the parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FolderGridItemNewBinding bind(View rootView) {
        // Lookups run in this fixed order, so when several ids are absent the message names the
        // earliest one. For example, with both childCount and folderNameGrid gone it reports
        // childCount.
        View childCountView = rootView.findViewById(R.id.childCount);
        if (childCountView == null) {
            throw new NullPointerException("Missing required view with ID: childCount");
        }
        View folderCreatedDateGridView = rootView.findViewById(R.id.folderCreatedDateGrid);
        if (folderCreatedDateGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderCreatedDateGrid");
        }
        View folderLockGridView = rootView.findViewById(R.id.folderLockGrid);
        if (folderLockGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderLockGrid");
        }
        View folderNameEditTextGridView = rootView.findViewById(R.id.folderNameEditTextGrid);
        if (folderNameEditTextGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderNameEditTextGrid");
        }
        View folderNameGridView = rootView.findViewById(R.id.folderNameGrid);
        if (folderNameGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderNameGrid");
        }
        View folderSelectGridView = rootView.findViewById(R.id.folderSelectGrid);
        if (folderSelectGridView == null) {
            throw new NullPointerException("Missing required view with ID: folderSelectGrid");
        }
        // Each numbered slot is checked on its own, with no loop over the suffix. A fifth slot
        // would need a new field, constructor parameter, lookup and constructor argument.
        View innerDocGrid1View = rootView.findViewById(R.id.innerDocGrid1);
        if (innerDocGrid1View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocGrid1");
        }
        View innerDocGrid2View = rootView.findViewById(R.id.innerDocGrid2);
        if (innerDocGrid2View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocGrid2");
        }
        View innerDocGrid3View = rootView.findViewById(R.id.innerDocGrid3);
        if (innerDocGrid3View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocGrid3");
        }
        View innerDocGrid4View = rootView.findViewById(R.id.innerDocGrid4);
        if (innerDocGrid4View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocGrid4");
        }
        View innerDocImageGrid1View = rootView.findViewById(R.id.innerDocImageGrid1);
        if (innerDocImageGrid1View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocImageGrid1");
        }
        View innerDocImageGrid2View = rootView.findViewById(R.id.innerDocImageGrid2);
        if (innerDocImageGrid2View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocImageGrid2");
        }
        View innerDocImageGrid3View = rootView.findViewById(R.id.innerDocImageGrid3);
        if (innerDocImageGrid3View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocImageGrid3");
        }
        View innerDocImageGrid4View = rootView.findViewById(R.id.innerDocImageGrid4);
        if (innerDocImageGrid4View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocImageGrid4");
        }
        View innerDocLockGrid1View = rootView.findViewById(R.id.innerDocLockGrid1);
        if (innerDocLockGrid1View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocLockGrid1");
        }
        View innerDocLockGrid2View = rootView.findViewById(R.id.innerDocLockGrid2);
        if (innerDocLockGrid2View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocLockGrid2");
        }
        View innerDocLockGrid3View = rootView.findViewById(R.id.innerDocLockGrid3);
        if (innerDocLockGrid3View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocLockGrid3");
        }
        View innerDocLockGrid4View = rootView.findViewById(R.id.innerDocLockGrid4);
        if (innerDocLockGrid4View == null) {
            throw new NullPointerException("Missing required view with ID: innerDocLockGrid4");
        }
        View innerFolderGrid1View = rootView.findViewById(R.id.innerFolderGrid1);
        if (innerFolderGrid1View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderGrid1");
        }
        View innerFolderGrid2View = rootView.findViewById(R.id.innerFolderGrid2);
        if (innerFolderGrid2View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderGrid2");
        }
        View innerFolderGrid3View = rootView.findViewById(R.id.innerFolderGrid3);
        if (innerFolderGrid3View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderGrid3");
        }
        View innerFolderGrid4View = rootView.findViewById(R.id.innerFolderGrid4);
        if (innerFolderGrid4View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderGrid4");
        }
        View innerFolderLockGrid1View = rootView.findViewById(R.id.innerFolderLockGrid1);
        if (innerFolderLockGrid1View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderLockGrid1");
        }
        View innerFolderLockGrid2View = rootView.findViewById(R.id.innerFolderLockGrid2);
        if (innerFolderLockGrid2View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderLockGrid2");
        }
        View innerFolderLockGrid3View = rootView.findViewById(R.id.innerFolderLockGrid3);
        if (innerFolderLockGrid3View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderLockGrid3");
        }
        View innerFolderLockGrid4View = rootView.findViewById(R.id.innerFolderLockGrid4);
        if (innerFolderLockGrid4View == null) {
            throw new NullPointerException("Missing required view with ID: innerFolderLockGrid4");
        }
        // Casts happen only here, after every id is known to exist. A view present with an
        // unexpected type throws ClassCastException rather than NullPointerException, and rootView
        // itself must be a LinearLayout.
        return new FolderGridItemNewBinding((LinearLayout) rootView, (TextView) childCountView, (CustomTextView) folderCreatedDateGridView, (RelativeLayout) folderLockGridView, (CustomEditText) folderNameEditTextGridView, (CustomTextView) folderNameGridView, (RelativeLayout) folderSelectGridView, (CardView) innerDocGrid1View, (CardView) innerDocGrid2View, (CardView) innerDocGrid3View, (CardView) innerDocGrid4View, (AppCompatImageView) innerDocImageGrid1View, (AppCompatImageView) innerDocImageGrid2View, (AppCompatImageView) innerDocImageGrid3View, (AppCompatImageView) innerDocImageGrid4View, (AppCompatImageView) innerDocLockGrid1View, (AppCompatImageView) innerDocLockGrid2View, (AppCompatImageView) innerDocLockGrid3View, (AppCompatImageView) innerDocLockGrid4View, (RelativeLayout) innerFolderGrid1View, (RelativeLayout) innerFolderGrid2View, (RelativeLayout) innerFolderGrid3View, (RelativeLayout) innerFolderGrid4View, (RelativeLayout) innerFolderLockGrid1View, (RelativeLayout) innerFolderLockGrid2View, (RelativeLayout) innerFolderLockGrid3View, (RelativeLayout) innerFolderLockGrid4View);
    }
}
