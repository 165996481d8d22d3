package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.ScrollableEditText;

/**
 * One OCR page: a card view and a ScrollableEditText holding the page text, under a RelativeLayout
 * root.
 */
public final class ItemOcrPagesBinding implements Event2 {
    public CardView ocrPagesCardView;
    public ScrollableEditText pageOcr;
    private RelativeLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
