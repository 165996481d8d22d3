/*
 * Inflates the layout_business_card_pager_item layout and binds its FrameLayout root together with
 * the ImageView whose id is businessCardImage. Both inflate overloads inflate the root detached
 * and then hand it to the private bind. bind looks the image up among the root's descendants and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBusinessCardPagerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView businessCardImage;

    public LayoutBusinessCardPagerItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView businessCardImage) {
        this.rootView = rootView;
        this.businessCardImage = businessCardImage;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds before attaching, so when the image view is missing the exception is thrown and the
     * parent is left unchanged. With attachToParent true the parent must be non-null, since
     * addView is called on it directly.
     */
    public static LayoutBusinessCardPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_business_card_pager_item, parent, false);
        LayoutBusinessCardPagerItemBinding binding = bind(root);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    /**
     * Variant for a ViewPager parent: the parent only supplies layout params during inflation, and
     * the root is returned without any addView.
     */
    @NonNull
    public static LayoutBusinessCardPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewPager parent) {
        View root = inflater.inflate(R.layout.layout_business_card_pager_item, parent, false);
        return bind(root);
    }

    @NonNull
    private static LayoutBusinessCardPagerItemBinding bind(@NonNull View root) {
        int id;
        // A missing view breaks out of this labeled block with its id, which skips the return and
        // reaches the throw below.
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself.
            ImageView businessCardImage = (ImageView) ViewBindings.findChildViewById(root, R.id.businessCardImage);
            if (businessCardImage == null) {
                id = R.id.businessCardImage;
                break missingId;
            }

            return new LayoutBusinessCardPagerItemBinding((FrameLayout) root, businessCardImage);
        }
        // getResourceName gives the full package:type/entry form, so the message names the missing
        // id in full.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
