/*
 * Inflates layout_document_list_menu and binds its CardView root with ten child views: eight
 * LinearLayouts and two dividers kept as plain View. Each inflate overload ends in bind, which
 * looks the ten ids up one at a time and throws on the first that is missing. Only when all ten
 * are found does it call the private constructor, with every reference except the dividers cast to
 * its field type.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class LayoutDocumentListMenuBinding implements ViewBinding {
    @NonNull
    private CardView rootView;

    @NonNull
    public LinearLayout gridLayout;

    @NonNull
    public LinearLayout gridListLayout;

    /**
     * Held as plain View, so the layout may use any view type for this id without a cast failing.
     */
    @NonNull
    public View gridListDivider;

    @NonNull
    public LinearLayout importPdfLayout;

    @NonNull
    public LinearLayout listLayout;

    @NonNull
    public LinearLayout sortLayout;

    /**
     * Like gridListDivider, this is bound without a cast.
     */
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

    /**
     * Parameter order matches the field order and the order in which bind passes the views. Adding
     * a view means changing all three together.
     */
    private LayoutDocumentListMenuBinding(CardView rootView, LinearLayout gridLayout, LinearLayout gridListLayout, View gridListDivider, LinearLayout importPdfLayout, LinearLayout listLayout, LinearLayout sortLayout, View sortDivider, LinearLayout syncNowLayout, LinearLayout tagsLayout, LinearLayout trashLayout) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
        this.gridListLayout = gridListLayout;
        this.gridListDivider = gridListDivider;
        this.importPdfLayout = importPdfLayout;
        this.listLayout = listLayout;
        this.sortLayout = sortLayout;
        this.sortDivider = sortDivider;
        this.syncNowLayout = syncNowLayout;
        this.tagsLayout = tagsLayout;
        this.trashLayout = trashLayout;
    }

    /**
     * Convenience form with no parent and no attach.
     */
    public static LayoutDocumentListMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDocumentListMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // without attaching it. The explicit addView that follows does the attaching, before
        // binding.
        View root = inflater.inflate(R.layout.layout_document_list_menu, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutDocumentListMenuBinding bind(View rootView) {
        // Lookups run in alphabetical order of id, and the exception names the first id missing in
        // this order. For example, with both sortLayout and trashLayout absent, it names
        // sortLayout.
        View gridLayoutView = rootView.findViewById(R.id.gridLayout);
        if (gridLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: gridLayout");
        }
        View gridListLayoutView = rootView.findViewById(R.id.gridListLayout);
        if (gridListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: gridListLayout");
        }
        View gridListDividerView = rootView.findViewById(R.id.gridListDivider);
        if (gridListDividerView == null) {
            throw new NullPointerException("Missing required view with ID: gridListDivider");
        }
        View importPdfLayoutView = rootView.findViewById(R.id.importPdfLayout);
        if (importPdfLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: importPdfLayout");
        }
        View listLayoutView = rootView.findViewById(R.id.listLayout);
        if (listLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: listLayout");
        }
        View sortLayoutView = rootView.findViewById(R.id.sortLayout);
        if (sortLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: sortLayout");
        }
        View sortDividerView = rootView.findViewById(R.id.sortDivider);
        if (sortDividerView == null) {
            throw new NullPointerException("Missing required view with ID: sortDivider");
        }
        View syncNowLayoutView = rootView.findViewById(R.id.syncNowLayout);
        if (syncNowLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: syncNowLayout");
        }
        View tagsLayoutView = rootView.findViewById(R.id.tagsLayout);
        if (tagsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: tagsLayout");
        }
        View trashLayoutView = rootView.findViewById(R.id.trashLayout);
        if (trashLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: trashLayout");
        }
        // A ClassCastException here means an id exists but on a view of another type. The two
        // dividers are the only arguments passed without a cast.
        return new LayoutDocumentListMenuBinding((CardView) rootView, (LinearLayout) gridLayoutView, (LinearLayout) gridListLayoutView, gridListDividerView, (LinearLayout) importPdfLayoutView, (LinearLayout) listLayoutView, (LinearLayout) sortLayoutView, sortDividerView, (LinearLayout) syncNowLayoutView, (LinearLayout) tagsLayoutView, (LinearLayout) trashLayoutView);
    }
}
