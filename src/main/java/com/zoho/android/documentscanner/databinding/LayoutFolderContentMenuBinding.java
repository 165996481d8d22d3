/*
 * Inflates layout_folder_content_menu and binds its CardView root with nine children: seven
 * LinearLayouts, an ImageView (lockIcon) and a CustomTextView (lockText). Both inflate overloads
 * call bind, which finds the nine ids one after another and throws a NullPointerException naming
 * the first that is absent. When all nine are found, bind passes them to the private constructor.
 * Several ids, such as gridLayout, sortLayout and trashLayout, are also used by the document list
 * menu binding, but each lookup is limited to its own root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutFolderContentMenuBinding implements ViewBinding {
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

    /**
     * lockIcon, lockLayout and lockText are three separate views, each found by its own id.
     */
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

    /**
     * Private: bind is the only caller. Its argument order must match this parameter list, which
     * runs alphabetically by id.
     */
    private LayoutFolderContentMenuBinding(CardView rootView, LinearLayout addShortcutLayout, LinearLayout gridLayout, LinearLayout importPdfLayout, LinearLayout listLayout, ImageView lockIcon, LinearLayout lockLayout, CustomTextView lockText, LinearLayout sortLayout, LinearLayout trashLayout) {
        this.rootView = rootView;
        this.addShortcutLayout = addShortcutLayout;
        this.gridLayout = gridLayout;
        this.importPdfLayout = importPdfLayout;
        this.listLayout = listLayout;
        this.lockIcon = lockIcon;
        this.lockLayout = lockLayout;
        this.lockText = lockText;
        this.sortLayout = sortLayout;
        this.trashLayout = trashLayout;
    }

    /**
     * Inflates with no parent and no attach.
     */
    public static LayoutFolderContentMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFolderContentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params. The optional addView
        // comes after, before binding.
        View root = inflater.inflate(R.layout.layout_folder_content_menu, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutFolderContentMenuBinding bind(View rootView) {
        // Ids are checked alphabetically. For example, with lockIcon and trashLayout both missing,
        // the message names lockIcon.
        View addShortcutLayoutView = rootView.findViewById(R.id.addShortcutLayout);
        if (addShortcutLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: addShortcutLayout");
        }
        View gridLayoutView = rootView.findViewById(R.id.gridLayout);
        if (gridLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: gridLayout");
        }
        View importPdfLayoutView = rootView.findViewById(R.id.importPdfLayout);
        if (importPdfLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: importPdfLayout");
        }
        View listLayoutView = rootView.findViewById(R.id.listLayout);
        if (listLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: listLayout");
        }
        View lockIconView = rootView.findViewById(R.id.lockIcon);
        if (lockIconView == null) {
            throw new NullPointerException("Missing required view with ID: lockIcon");
        }
        View lockLayoutView = rootView.findViewById(R.id.lockLayout);
        if (lockLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockLayout");
        }
        View lockTextView = rootView.findViewById(R.id.lockText);
        if (lockTextView == null) {
            throw new NullPointerException("Missing required view with ID: lockText");
        }
        View sortLayoutView = rootView.findViewById(R.id.sortLayout);
        if (sortLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: sortLayout");
        }
        View trashLayoutView = rootView.findViewById(R.id.trashLayout);
        if (trashLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: trashLayout");
        }
        // Every view is cast to its field type, so a type change in the layout surfaces here as a
        // ClassCastException.
        return new LayoutFolderContentMenuBinding((CardView) rootView, (LinearLayout) addShortcutLayoutView, (LinearLayout) gridLayoutView, (LinearLayout) importPdfLayoutView, (LinearLayout) listLayoutView, (ImageView) lockIconView, (LinearLayout) lockLayoutView, (CustomTextView) lockTextView, (LinearLayout) sortLayoutView, (LinearLayout) trashLayoutView);
    }
}
