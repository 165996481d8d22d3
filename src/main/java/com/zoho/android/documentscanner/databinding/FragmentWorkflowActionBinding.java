package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binds a list, thirteen CustomTextView key labels, a LinearLayout, a nested toolbar binding and a
 * RelativeLayout. All of them are final once constructed.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentWorkflowActionBinding implements a_2 {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView flowActionRecycler;

    @NonNull
    public final CustomTextView keyDate;

    @NonNull
    public final CustomTextView keyDay;

    @NonNull
    public final CustomTextView keyDeviceModel;

    @NonNull
    public final CustomTextView keyDocScanner;

    @NonNull
    public final CustomTextView keyDocument;

    @NonNull
    public final CustomTextView keyHour;

    @NonNull
    public final CustomTextView keyMinutes;

    @NonNull
    public final CustomTextView keyMonth;

    @NonNull
    public final CustomTextView keyReceipt;

    @NonNull
    public final CustomTextView keySeconds;

    @NonNull
    public final CustomTextView keyTime;

    @NonNull
    public final CustomTextView keyYear;

    @NonNull
    public final CustomTextView keyZohoScanner;

    @NonNull
    public final LinearLayout nameTempRecyclerNew;

    // Nested binding rather than a View.
    @NonNull
    public final AppToolBarBinding toolbarWorkFlow;

    // Shares the RelativeLayout type with rootView; nothing here checks that they differ.
    @NonNull
    public final RelativeLayout workFlowActionCoordinate;

    // Parameters follow alphabetical name order, from keyDate through keyZohoScanner. Because the
    // thirteen labels share a type, a misordered argument compiles and binds the wrong label.
    public FragmentWorkflowActionBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RecyclerView flowActionRecycler,
        @NonNull CustomTextView keyDate,
        @NonNull CustomTextView keyDay,
        @NonNull CustomTextView keyDeviceModel,
        @NonNull CustomTextView keyDocScanner,
        @NonNull CustomTextView keyDocument,
        @NonNull CustomTextView keyHour,
        @NonNull CustomTextView keyMinutes,
        @NonNull CustomTextView keyMonth,
        @NonNull CustomTextView keyReceipt,
        @NonNull CustomTextView keySeconds,
        @NonNull CustomTextView keyTime,
        @NonNull CustomTextView keyYear,
        @NonNull CustomTextView keyZohoScanner,
        @NonNull LinearLayout nameTempRecyclerNew,
        @NonNull AppToolBarBinding toolbarWorkFlow,
        @NonNull RelativeLayout workFlowActionCoordinate
    ) {
        this.rootView = rootView;
        this.flowActionRecycler = flowActionRecycler;
        this.keyDate = keyDate;
        this.keyDay = keyDay;
        this.keyDeviceModel = keyDeviceModel;
        this.keyDocScanner = keyDocScanner;
        this.keyDocument = keyDocument;
        this.keyHour = keyHour;
        this.keyMinutes = keyMinutes;
        this.keyMonth = keyMonth;
        this.keyReceipt = keyReceipt;
        this.keySeconds = keySeconds;
        this.keyTime = keyTime;
        this.keyYear = keyYear;
        this.keyZohoScanner = keyZohoScanner;
        this.nameTempRecyclerNew = nameTempRecyclerNew;
        this.toolbarWorkFlow = toolbarWorkFlow;
        this.workFlowActionCoordinate = workFlowActionCoordinate;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
