/*
 * Binds a LinearLayout item holding a CustomTextView and an ImageView. Both inflate overloads pass
 * the inflated tree to bind, which checks the two ids in order and stores the views in final
 * fields.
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

import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class ItemBusinessCardLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView languageName;

    @NonNull
    public final ImageView selectedTick;

    // Stores the views unchecked; only bind guarantees both children exist.
    public ItemBusinessCardLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView languageName, @NonNull ImageView selectedTick) {
        this.rootView = rootView;
        this.languageName = languageName;
        this.selectedTick = selectedTick;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Inflates without a parent, so the item gets no container layout params and is never
    // attached.
    public static ItemBusinessCardLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // When attachToParent is true, parent must be non-null for addView. Otherwise it only shapes
    // the item's layout params.
    public static ItemBusinessCardLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_business_card_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemBusinessCardLanguageBinding bind(View rootView) {
        View languageNameView = rootView.findViewById(R.id.language_name);
        if (languageNameView == null) {
            throw new NullPointerException("Missing required view with ID: language_name");
        }
        View selectedTickView = rootView.findViewById(R.id.selectedTick);
        if (selectedTickView == null) {
            throw new NullPointerException("Missing required view with ID: selectedTick");
        }
        // The root must be a LinearLayout, the name view a CustomTextView and the tick an
        // ImageView, or the matching cast throws ClassCastException.
        return new ItemBusinessCardLanguageBinding((LinearLayout) rootView, (CustomTextView) languageNameView, (ImageView) selectedTickView);
    }
}
