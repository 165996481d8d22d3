/*
 * Binds an already inflated layout whose CardView root holds an ImageView with id
 * businessCardPreviewImage. There is no inflate method, so the caller inflates the layout and
 * passes the root to bind.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBusinessCardPreviewPagerItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: the root card is exposed twice, under this name and through
     * getRootView.
     */
    @NonNull
    public final CardView businessCardPreviewCard;

    @NonNull
    public final ImageView businessCardPreviewImage;

    public LayoutBusinessCardPreviewPagerItemBinding(@NonNull CardView rootView,
            @NonNull CardView businessCardPreviewCard, @NonNull ImageView businessCardPreviewImage) {
        this.rootView = rootView;
        this.businessCardPreviewCard = businessCardPreviewCard;
        this.businessCardPreviewImage = businessCardPreviewImage;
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
    public static LayoutBusinessCardPreviewPagerItemBinding bind(@NonNull View rootView) {
        CardView businessCardPreviewCard = (CardView) rootView;
        int id;
        // When the image is missing, the block is left with its id, and the NullPointerException
        // below names that id in full resource form.
        missingId: {
            ImageView businessCardPreviewImage = (ImageView) ViewBindings.findChildViewById(rootView,
                    R.id.businessCardPreviewImage);
            if (businessCardPreviewImage == null) {
                id = R.id.businessCardPreviewImage;
                break missingId;
            }

            return new LayoutBusinessCardPreviewPagerItemBinding((CardView) rootView, businessCardPreviewCard,
                    businessCardPreviewImage);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
