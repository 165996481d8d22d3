/*
 * Inflates layout_contact_detail_card and binds its CardView root with the LinearLayout whose id
 * is items_container. The lookup is written inline in inflate rather than in a bind method. Apart
 * from the public constructor, inflate is the only way to obtain a binding.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutContactDetailCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout itemsContainer;

    public LayoutContactDetailCardBinding(@NonNull CardView rootView,
            @NonNull LinearLayout itemsContainer) {
        this.rootView = rootView;
        this.itemsContainer = itemsContainer;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContactDetailCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent's layout params; added to parent only when asked.
        View root = inflater.inflate(R.layout.layout_contact_detail_card, parent, false);
        // Attaching comes before the lookup, so the root stays in the parent even when
        // items_container is absent and the method throws. A null parent with attachToParent true
        // throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A missing container breaks out of this block with its id, and the code after the block
        // turns that id into the full resource name for the message.
        missingId: {
            LinearLayout itemsContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.items_container);
            if (itemsContainer == null) {
                id = R.id.items_container;
                break missingId;
            }

            // The cast needs the layout's root to be a CardView; any other root type throws
            // ClassCastException here.
            return new LayoutContactDetailCardBinding((CardView) root, itemsContainer);
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
