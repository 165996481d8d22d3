package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Trash list row for a business card, with a round contact image, name, company and a selection
 * overlay.
 */
public final class TrashBusinessCardListItemBinding implements Event2 {
    private final LinearLayout rootView;
    public final CustomTextView trashContactCompanyList;
    public final CircleImageView trashContactImageIV;
    public final CustomTextView trashContactNameList;
    public final RelativeLayout trashContactSelectOverlay;

    /**
     * Name and company are both CustomTextView, so their positions must match the parameter names.
     * A swap compiles without any warning.
     */
    public TrashBusinessCardListItemBinding(LinearLayout rootView, CustomTextView trashContactCompanyList, CircleImageView trashContactImageIV, CustomTextView trashContactNameList, RelativeLayout trashContactSelectOverlay) {
        this.rootView = rootView;
        this.trashContactCompanyList = trashContactCompanyList;
        this.trashContactImageIV = trashContactImageIV;
        this.trashContactNameList = trashContactNameList;
        this.trashContactSelectOverlay = trashContactSelectOverlay;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
