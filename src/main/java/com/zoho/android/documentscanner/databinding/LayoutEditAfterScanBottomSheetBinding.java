package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Bottom sheet holding the edit-after-scan switch, its title and description texts, and a done
 * button.
 */
public final class LayoutEditAfterScanBottomSheetBinding implements Event2 {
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
     * Arguments are assigned by name, so callers must follow this order: root, button, switch,
     * title, description.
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

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
