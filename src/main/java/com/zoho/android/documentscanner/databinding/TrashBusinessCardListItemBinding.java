/*
 * Inflates trash_business_card_list_item and binds two CustomTextViews, a CircleImageView and a
 * RelativeLayout overlay under its LinearLayout root. inflate creates the tree and optionally
 * attaches it, then hands it to bind. bind resolves the four ids in declaration order, throws
 * NullPointerException naming the first absent id, and casts the views into final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TrashBusinessCardListItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomTextView trashContactCompanyList;
    /**
     * Typed as CircleImageView, so the view under trashContactImageIV must be of that class or the
     * cast in bind fails.
     */
    public final CircleImageView trashContactImageIV;
    public final CustomTextView trashContactNameList;
    public final RelativeLayout trashContactSelectOverlay;

    /**
     * Public and unchecked. Callers building a binding directly are responsible for the classes
     * and non-null values they pass.
     */
    public TrashBusinessCardListItemBinding(LinearLayout rootView, CustomTextView trashContactCompanyList, CircleImageView trashContactImageIV, CustomTextView trashContactNameList, RelativeLayout trashContactSelectOverlay) {
        this.rootView = rootView;
        this.trashContactCompanyList = trashContactCompanyList;
        this.trashContactImageIV = trashContactImageIV;
        this.trashContactNameList = trashContactNameList;
        this.trashContactSelectOverlay = trashContactSelectOverlay;
    }

    /**
     * Typed variant of getRoot that returns the LinearLayout without a cast.
     */
    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TrashBusinessCardListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrashBusinessCardListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, because attachment is a separate step below.
        // A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.trash_business_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TrashBusinessCardListItemBinding bind(View rootView) {
        // Lookups run in the order company, image, name, overlay. A layout missing the image and
        // the overlay reports only trashContactImageIV, since that check comes first.
        View trashContactCompanyListView = rootView.findViewById(R.id.trashContactCompanyList);
        if (trashContactCompanyListView == null) {
            throw new NullPointerException("Missing required view with ID: trashContactCompanyList");
        }
        View trashContactImageIVView = rootView.findViewById(R.id.trashContactImageIV);
        if (trashContactImageIVView == null) {
            throw new NullPointerException("Missing required view with ID: trashContactImageIV");
        }
        View trashContactNameListView = rootView.findViewById(R.id.trashContactNameList);
        if (trashContactNameListView == null) {
            throw new NullPointerException("Missing required view with ID: trashContactNameList");
        }
        View trashContactSelectOverlayView = rootView.findViewById(R.id.trashContactSelectOverlay);
        if (trashContactSelectOverlayView == null) {
            throw new NullPointerException("Missing required view with ID: trashContactSelectOverlay");
        }
        // Each cast runs only after every null check has passed. A class mismatch, such as the
        // overlay not being a RelativeLayout, throws ClassCastException and no binding is
        // returned.
        return new TrashBusinessCardListItemBinding((LinearLayout) rootView, (CustomTextView) trashContactCompanyListView, (CircleImageView) trashContactImageIVView, (CustomTextView) trashContactNameListView, (RelativeLayout) trashContactSelectOverlayView);
    }
}
