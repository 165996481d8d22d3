package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Widget list row with a document image and a text. widgetItemParentLayout is separate from
 * rootView.
 */
public final class WidgetDocumentListItemBinding implements Event2 {

    private RelativeLayout rootView;

    public ImageView widgetDocumentImage;

    public RelativeLayout widgetItemParentLayout;

    public TextView widgetItemTv;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
