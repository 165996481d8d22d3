/*
 * Binds the item_ocr_pages_new layout, whose root is a CardView containing a ScrollView, a
 * FrameLayout, a CustomEditText and a CustomTextView. There is one inflate method and no separate
 * bind. inflate creates the tree, looks up the four children through
 * ViewBindings.findChildViewById in a fixed order, and builds the binding only when all four are
 * found. The root CardView fills both rootView and ocrPagesCardView.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemOcrPagesNewBinding implements ViewBinding {
    public final CardView ocrPagesCardView;
    public final ScrollView ocrScrollView;
    public final CustomEditText pageOcrNew;
    public final FrameLayout pageOcrNewFl;
    public final CustomTextView pageOcrNewTv;
    private final CardView rootView;

    public ItemOcrPagesNewBinding(CardView rootView, CardView ocrPagesCardView, ScrollView ocrScrollView, CustomEditText pageOcrNew, FrameLayout pageOcrNewFl, CustomTextView pageOcrNewTv) {
        this.rootView = rootView;
        this.ocrPagesCardView = ocrPagesCardView;
        this.ocrScrollView = ocrScrollView;
        this.pageOcrNew = pageOcrNew;
        this.pageOcrNewFl = pageOcrNewFl;
        this.pageOcrNewTv = pageOcrNewTv;
    }

    /**
     * The view is inflated against viewGroup for layout params but is never attached here.
     */
    public static ItemOcrPagesNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_ocr_pages_new, viewGroup, false);
        // Cast before any lookup, so a root of another type fails with ClassCastException rather
        // than the missing-view error.
        CardView cardView = (CardView) view;
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.ocr_scroll_view;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.ocr_scroll_view);
        if (scrollView != null) {
            i = R.id.page_ocr_new;
            CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(view, R.id.page_ocr_new);
            if (customEditText != null) {
                i = R.id.page_ocr_new_fl;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.page_ocr_new_fl);
                if (frameLayout != null) {
                    i = R.id.page_ocr_new_tv;
                    CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.page_ocr_new_tv);
                    if (customTextView != null) {
                        // cardView is passed twice, so rootView and ocrPagesCardView always refer
                        // to the same object.
                        return new ItemOcrPagesNewBinding(cardView, cardView, scrollView, customEditText, frameLayout, customTextView);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName expands the last id stored in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final CardView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
