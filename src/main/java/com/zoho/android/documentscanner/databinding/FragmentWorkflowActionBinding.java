/*
 * Binds a RelativeLayout view that holds a RecyclerView, thirteen CustomTextView fields named
 * key-something, a LinearLayout, an included toolbar wrapped in AppToolBarBinding, and a
 * RelativeLayout found by its own id. Both inflate overloads route to bind. bind performs
 * seventeen lookups in field order, throws at the first absent id, then casts and builds the
 * object in one constructor call. Because every key view is a separate required id, removing any
 * one from the layout makes binding fail for the whole screen.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentWorkflowActionBinding implements ViewBinding {
    // Private root, exposed typed through getRootView and as a plain View through getRoot.
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView flowActionRecycler;

    // The thirteen CustomTextView fields from here on are all bound the same way. Each needs its
    // own id in the layout, and each must be a CustomTextView or the cast in bind throws.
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

    // Held as a LinearLayout. bind casts the view found under this id to that type, so the layout
    // must declare a LinearLayout or a subclass there.
    @NonNull
    public final LinearLayout nameTempRecyclerNew;

    // A nested binding made from the included view under the toolbar id, not the raw view itself.
    @NonNull
    public final AppToolBarBinding toolbarWorkFlow;

    // Found by id lookup. It is the same object as rootView only if the root carries this id,
    // because findViewById also checks the view it is called on.
    @NonNull
    public final RelativeLayout workFlowActionCoordinate;

    // Eighteen parameters stored without checks in declaration order. Swapping two CustomTextView
    // arguments compiles without error but binds the wrong views, so callers outside bind must
    // keep the order exactly.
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

    // Inflates with no parent, so the root gets no container layout params.
    public static FragmentWorkflowActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // attachToParent true requires a non-null parent, because the root is added to it after
    // inflation.
    public static FragmentWorkflowActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_workflow_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentWorkflowActionBinding bind(View rootView) {
        // Every lookup below is independent and runs in field order. A missing id ends the method
        // immediately, so the ids after it are never searched.
        View flowActionRecyclerView = rootView.findViewById(R.id.flow_action_recycler);
        if (flowActionRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: flow_action_recycler");
        }
        View keyDateView = rootView.findViewById(R.id.key_date);
        if (keyDateView == null) {
            throw new NullPointerException("Missing required view with ID: key_date");
        }
        View keyDayView = rootView.findViewById(R.id.key_day);
        if (keyDayView == null) {
            throw new NullPointerException("Missing required view with ID: key_day");
        }
        View keyDeviceModelView = rootView.findViewById(R.id.key_device_model);
        if (keyDeviceModelView == null) {
            throw new NullPointerException("Missing required view with ID: key_device_model");
        }
        View keyDocScannerView = rootView.findViewById(R.id.key_doc_scanner);
        if (keyDocScannerView == null) {
            throw new NullPointerException("Missing required view with ID: key_doc_scanner");
        }
        View keyDocumentView = rootView.findViewById(R.id.key_document);
        if (keyDocumentView == null) {
            throw new NullPointerException("Missing required view with ID: key_document");
        }
        View keyHourView = rootView.findViewById(R.id.key_hour);
        if (keyHourView == null) {
            throw new NullPointerException("Missing required view with ID: key_hour");
        }
        View keyMinutesView = rootView.findViewById(R.id.key_minutes);
        if (keyMinutesView == null) {
            throw new NullPointerException("Missing required view with ID: key_minutes");
        }
        View keyMonthView = rootView.findViewById(R.id.key_month);
        if (keyMonthView == null) {
            throw new NullPointerException("Missing required view with ID: key_month");
        }
        View keyReceiptView = rootView.findViewById(R.id.key_receipt);
        if (keyReceiptView == null) {
            throw new NullPointerException("Missing required view with ID: key_receipt");
        }
        View keySecondsView = rootView.findViewById(R.id.key_seconds);
        if (keySecondsView == null) {
            throw new NullPointerException("Missing required view with ID: key_seconds");
        }
        View keyTimeView = rootView.findViewById(R.id.key_time);
        if (keyTimeView == null) {
            throw new NullPointerException("Missing required view with ID: key_time");
        }
        View keyYearView = rootView.findViewById(R.id.key_year);
        if (keyYearView == null) {
            throw new NullPointerException("Missing required view with ID: key_year");
        }
        View keyZohoScannerView = rootView.findViewById(R.id.keyZohoScanner);
        if (keyZohoScannerView == null) {
            throw new NullPointerException("Missing required view with ID: keyZohoScanner");
        }
        View nameTempRecyclerNewView = rootView.findViewById(R.id.name_temp_recycler_new);
        if (nameTempRecyclerNewView == null) {
            throw new NullPointerException("Missing required view with ID: name_temp_recycler_new");
        }
        // Only the existence of the included toolbar view is checked; its inner views are handled
        // by AppToolBarBinding.bind when the constructor arguments are evaluated.
        View toolbarWorkFlowView = rootView.findViewById(R.id.toolbar_work_flow);
        if (toolbarWorkFlowView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_work_flow");
        }
        View workFlowActionCoordinateView = rootView.findViewById(R.id.workFlowActionCoordinate);
        if (workFlowActionCoordinateView == null) {
            throw new NullPointerException("Missing required view with ID: workFlowActionCoordinate");
        }
        // All casts and the nested toolbar bind run here, after the seventeen lookups. Arguments
        // evaluate left to right, so a type mismatch throws ClassCastException at the first wrong
        // cast and nothing is returned.
        return new FragmentWorkflowActionBinding((RelativeLayout) rootView, (RecyclerView) flowActionRecyclerView, (CustomTextView) keyDateView, (CustomTextView) keyDayView, (CustomTextView) keyDeviceModelView, (CustomTextView) keyDocScannerView, (CustomTextView) keyDocumentView, (CustomTextView) keyHourView, (CustomTextView) keyMinutesView, (CustomTextView) keyMonthView, (CustomTextView) keyReceiptView, (CustomTextView) keySecondsView, (CustomTextView) keyTimeView, (CustomTextView) keyYearView, (CustomTextView) keyZohoScannerView, (LinearLayout) nameTempRecyclerNewView, AppToolBarBinding.bind(toolbarWorkFlowView), (RelativeLayout) workFlowActionCoordinateView);
    }
}
