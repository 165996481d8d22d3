/*
 * Inflates list_item_tick under a parent and binds its LinearLayout root with an ImageView
 * (listItemSelected), a CustomTextView (listItemTitle) and a second LinearLayout
 * (ocrLanguageLayout). The lookups are written inline in inflate, which is the only factory. The
 * root is never attached to the parent, and it is exposed twice, as rootView and as
 * langListItemParent.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ListItemTickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, cast once in inflate and stored under this name.
     */
    @NonNull
    public final LinearLayout langListItemParent;

    @NonNull
    public final ImageView listItemSelected;

    @NonNull
    public final CustomTextView listItemTitle;

    @NonNull
    public final LinearLayout ocrLanguageLayout;

    public ListItemTickBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout langListItemParent, @NonNull ImageView listItemSelected,
            @NonNull CustomTextView listItemTitle, @NonNull LinearLayout ocrLanguageLayout) {
        this.rootView = rootView;
        this.langListItemParent = langListItemParent;
        this.listItemSelected = listItemSelected;
        this.listItemTitle = listItemTitle;
        this.ocrLanguageLayout = ocrLanguageLayout;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout params. The returned root stays detached and is not added to
     * the parent here.
     */
    @NonNull
    public static ListItemTickBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_tick, parent, false);
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // before any id is checked.
        LinearLayout langListItemParent = (LinearLayout) root;
        int id;
        // Each missing child breaks out with its id, in the order listItemSelected, listItemTitle,
        // ocrLanguageLayout. For example, with the title and ocrLanguageLayout both absent, the id
        // recorded is listItemTitle.
        missingId: {
            // findChildViewById searches only the descendants of the root, so the root's own id
            // cannot match.
            ImageView listItemSelected = (ImageView) ViewBindings.findChildViewById(root, R.id.listItemSelected);
            if (listItemSelected == null) {
                id = R.id.listItemSelected;
                break missingId;
            }

            CustomTextView listItemTitle = (CustomTextView) ViewBindings.findChildViewById(root, R.id.listItemTitle);
            if (listItemTitle == null) {
                id = R.id.listItemTitle;
                break missingId;
            }

            LinearLayout ocrLanguageLayout = (LinearLayout) ViewBindings.findChildViewById(root,
                    R.id.ocrLanguageLayout);
            if (ocrLanguageLayout == null) {
                id = R.id.ocrLanguageLayout;
                break missingId;
            }

            return new ListItemTickBinding((LinearLayout) root, langListItemParent, listItemSelected,
                    listItemTitle, ocrLanguageLayout);
        }
        // The full resource name from getResourceName goes into the message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
