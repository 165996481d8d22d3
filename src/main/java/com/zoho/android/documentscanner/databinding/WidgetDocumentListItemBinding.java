/*
 * Inflates widget_document_list_item and binds a thumbnail image and a name text under its
 * RelativeLayout root. The root is stored a second time as widgetItemParentLayout. bind looks the
 * two ids up, throws naming the first one absent, and casts them for the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WidgetDocumentListItemBinding implements ViewBinding {

    private RelativeLayout rootView;

    public ImageView widgetDocumentImage;

    /**
     * Not looked up: bind fills it with the root, so it equals getRoot.
     */
    public RelativeLayout widgetItemParentLayout;

    public TextView widgetItemTv;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind, directly or through inflate, is the only way to build one.
     */
    private WidgetDocumentListItemBinding(RelativeLayout rootView, ImageView widgetDocumentImage, RelativeLayout widgetItemParentLayout, TextView widgetItemTv) {
        this.rootView = rootView;
        this.widgetDocumentImage = widgetDocumentImage;
        this.widgetItemParentLayout = widgetItemParentLayout;
        this.widgetItemTv = widgetItemTv;
    }

    public static WidgetDocumentListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetDocumentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only. Attaching with a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.widget_document_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WidgetDocumentListItemBinding bind(View rootView) {
        // The resource ids differ from the field names: image_document_thumbnail fills
        // widgetDocumentImage, and textview_document_name fills widgetItemTv. Error messages use
        // the id spelling.
        View widgetDocumentImageView = rootView.findViewById(R.id.image_document_thumbnail);
        if (widgetDocumentImageView == null) {
            throw new NullPointerException("Missing required view with ID: image_document_thumbnail");
        }
        View widgetItemTvView = rootView.findViewById(R.id.textview_document_name);
        if (widgetItemTvView == null) {
            throw new NullPointerException("Missing required view with ID: textview_document_name");
        }
        // Both casts of the root require a RelativeLayout. The thumbnail must be an ImageView and
        // the name a TextView, or a ClassCastException is thrown.
        return new WidgetDocumentListItemBinding((RelativeLayout) rootView, (ImageView) widgetDocumentImageView, (RelativeLayout) rootView, (TextView) widgetItemTvView);
    }
}
