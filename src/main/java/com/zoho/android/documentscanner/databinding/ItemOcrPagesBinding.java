/*
 * Binds the item_ocr_pages layout: a RelativeLayout root holding a CardView and a
 * ScrollableEditText. inflate builds the tree and calls bind, which finds ocrPagesCardView and
 * then pageOcr by id. It throws at the first one absent and only then creates the binding through
 * its private constructor. The fields are not final, so holders of a binding can replace them
 * later.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.ScrollableEditText;

public final class ItemOcrPagesBinding implements ViewBinding {
    public CardView ocrPagesCardView;
    public ScrollableEditText pageOcr;
    private RelativeLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private ItemOcrPagesBinding(RelativeLayout rootView, CardView ocrPagesCardView, ScrollableEditText pageOcr) {
        this.rootView = rootView;
        this.ocrPagesCardView = ocrPagesCardView;
        this.pageOcr = pageOcr;
    }

    public static ItemOcrPagesBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ItemOcrPagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; addView below attaches the root at most once when asked.
        View root = inflater.inflate(R.layout.item_ocr_pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemOcrPagesBinding bind(View rootView) {
        View ocrPagesCardViewView = rootView.findViewById(R.id.ocrPagesCardView);
        if (ocrPagesCardViewView == null) {
            throw new NullPointerException("Missing required view with ID: ocrPagesCardView");
        }
        View pageOcrView = rootView.findViewById(R.id.pageOcr);
        if (pageOcrView == null) {
            throw new NullPointerException("Missing required view with ID: pageOcr");
        }
        // A pageOcr view of another class fails the cast here.
        return new ItemOcrPagesBinding((RelativeLayout) rootView, (CardView) ocrPagesCardViewView, (ScrollableEditText) pageOcrView);
    }
}
