package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * There is no constructor and the fields are not final. Any caller can reassign the public fields.
 */
public final class FragmentIAPBinding implements Event2 {
    public TextView featureDetails;
    public Guideline guideline20;
    public LinearLayoutCompat parent;
    private ConstraintLayout rootView;

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
