/*
 * Inflates layout_edit_after_scan_bottom_sheet and binds its LinearLayout root with a Button
 * (btnDone), a MaterialSwitch (switchEditAfterScan) and two CustomTextViews (tvEditAfterScan,
 * tvEditAfterScanDesc). The inflate overloads funnel into bind, which verifies the four ids in
 * order before constructing the binding. The constructor is public, so a binding can also be
 * assembled from views a caller already holds.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutEditAfterScanBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final MaterialSwitch switchEditAfterScan;

    @NonNull
    public final CustomTextView tvEditAfterScan;

    @NonNull
    public final CustomTextView tvEditAfterScanDesc;

    /**
     * Takes the four children in the same order bind finds them. Nothing here checks that they
     * belong to rootView.
     */
    public LayoutEditAfterScanBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDone, @NonNull MaterialSwitch switchEditAfterScan,
            @NonNull CustomTextView tvEditAfterScan, @NonNull CustomTextView tvEditAfterScanDesc) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.switchEditAfterScan = switchEditAfterScan;
        this.tvEditAfterScan = tvEditAfterScan;
        this.tvEditAfterScanDesc = tvEditAfterScanDesc;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root is returned on its own.
     */
    public static LayoutEditAfterScanBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEditAfterScanBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached before bind runs, so with attachToParent true a missing child still
        // leaves the view in the parent when the exception propagates.
        View root = inflater.inflate(R.layout.layout_edit_after_scan_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutEditAfterScanBottomSheetBinding bind(View rootView) {
        // The order of checks decides the message: btnDone first, then switchEditAfterScan, then
        // the two text views.
        View btnDoneView = rootView.findViewById(R.id.btnDone);
        if (btnDoneView == null) {
            throw new NullPointerException("Missing required view with ID: btnDone");
        }
        View switchEditAfterScanView = rootView.findViewById(R.id.switchEditAfterScan);
        if (switchEditAfterScanView == null) {
            throw new NullPointerException("Missing required view with ID: switchEditAfterScan");
        }
        View tvEditAfterScanView = rootView.findViewById(R.id.tvEditAfterScan);
        if (tvEditAfterScanView == null) {
            throw new NullPointerException("Missing required view with ID: tvEditAfterScan");
        }
        View tvEditAfterScanDescView = rootView.findViewById(R.id.tvEditAfterScanDesc);
        if (tvEditAfterScanDescView == null) {
            throw new NullPointerException("Missing required view with ID: tvEditAfterScanDesc");
        }
        // Each cast throws ClassCastException if the layout puts a different view type under that
        // id.
        return new LayoutEditAfterScanBottomSheetBinding((LinearLayout) rootView, (Button) btnDoneView, (MaterialSwitch) switchEditAfterScanView, (CustomTextView) tvEditAfterScanView, (CustomTextView) tvEditAfterScanDescView);
    }
}
