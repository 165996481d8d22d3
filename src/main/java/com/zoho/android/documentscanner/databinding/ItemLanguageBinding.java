/*
 * Binds the item_language layout: a LinearLayout root with a TextView and an ImageView. bind looks
 * up the text view under the id language_name, which differs from the field name languageName,
 * then selectedIcon, and throws at the first absent id. The private constructor makes bind the
 * only way to get an instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemLanguageBinding implements ViewBinding {
    public TextView languageName;
    private LinearLayout rootView;
    public ImageView selectedIcon;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private ItemLanguageBinding(LinearLayout rootView, TextView languageName, ImageView selectedIcon) {
        this.rootView = rootView;
        this.languageName = languageName;
        this.selectedIcon = selectedIcon;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        // Null parent, no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below on request and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemLanguageBinding bind(View rootView) {
        // The error message also uses language_name, the resource id, not the field name.
        View languageNameView = rootView.findViewById(R.id.language_name);
        if (languageNameView == null) {
            throw new NullPointerException("Missing required view with ID: language_name");
        }
        View selectedIconView = rootView.findViewById(R.id.selectedIcon);
        if (selectedIconView == null) {
            throw new NullPointerException("Missing required view with ID: selectedIcon");
        }
        return new ItemLanguageBinding((LinearLayout) rootView, (TextView) languageNameView, (ImageView) selectedIconView);
    }
}
