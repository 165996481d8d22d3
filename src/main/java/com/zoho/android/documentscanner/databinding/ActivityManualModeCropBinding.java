/*
 * Holds typed references to the views of the manual crop screen layout, which has a RelativeLayout
 * root. inflate creates the layout and delegates to bind, so both entry points share the same
 * checks. bind looks up each required view by ID, in the same order as the fields, and either
 * builds the holder or throws with the name of the first missing ID. The included bottom sheet is
 * wrapped in its own CropPreferenceBottomSheetBinding rather than kept as a raw view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityManualModeCropBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain View, so callers get no narrower type for it.
     */
    @NonNull
    public final View View03;

    @NonNull
    public final AppCompatImageView decrementBrightness;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final AppCompatImageView imgRotateClick;

    @NonNull
    public final AppCompatImageView imgShowFilters;

    @NonNull
    public final AppCompatImageView incrementBrightness;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llBottomToolsSave;

    @NonNull
    public final LinearLayout llRetake;

    @NonNull
    public final FrameLayout manualCropLayout;

    /**
     * This is the root view itself, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout manualTransitionsContainer;

    /**
     * A nested binding for the included bottom sheet; its own views are reached through this
     * object.
     */
    @NonNull
    public final CropPreferenceBottomSheetBinding prefLytPopUp;

    @NonNull
    public final RelativeLayout rlDone;

    @NonNull
    public final RelativeLayout rlEditTools;

    @NonNull
    public final RelativeLayout rlRotate;

    @NonNull
    public final RelativeLayout rlSave;

    @NonNull
    public final RelativeLayout rlScanNext;

    @NonNull
    public final LinearLayout seekLayout;

    @NonNull
    public final RelativeLayout topControls;

    @NonNull
    public final CustomTextView tvDone;

    @NonNull
    public final CustomTextView tvReset;

    @NonNull
    public final CustomTextView tvRetake;

    @NonNull
    public final CustomTextView tvSave;

    /**
     * Private, so only bind creates instances, and by then every view has passed its null check.
     */
    private ActivityManualModeCropBinding(@NonNull RelativeLayout rootView, @NonNull View View03,
            @NonNull AppCompatImageView decrementBrightness, @NonNull RecyclerView filterRecycler,
            @NonNull AppCompatImageView imgRotateClick, @NonNull AppCompatImageView imgShowFilters,
            @NonNull AppCompatImageView incrementBrightness, @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayout llBottomToolsSave, @NonNull LinearLayout llRetake,
            @NonNull FrameLayout manualCropLayout,
            @NonNull RelativeLayout manualTransitionsContainer,
            @NonNull CropPreferenceBottomSheetBinding prefLytPopUp, @NonNull RelativeLayout rlDone,
            @NonNull RelativeLayout rlEditTools, @NonNull RelativeLayout rlRotate,
            @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlScanNext,
            @NonNull LinearLayout seekLayout, @NonNull RelativeLayout topControls,
            @NonNull CustomTextView tvDone, @NonNull CustomTextView tvReset,
            @NonNull CustomTextView tvRetake, @NonNull CustomTextView tvSave) {
        this.rootView = rootView;
        this.View03 = View03;
        this.decrementBrightness = decrementBrightness;
        this.filterRecycler = filterRecycler;
        this.imgRotateClick = imgRotateClick;
        this.imgShowFilters = imgShowFilters;
        this.incrementBrightness = incrementBrightness;
        this.ivBack = ivBack;
        this.llBottomToolsSave = llBottomToolsSave;
        this.llRetake = llRetake;
        this.manualCropLayout = manualCropLayout;
        this.manualTransitionsContainer = manualTransitionsContainer;
        this.prefLytPopUp = prefLytPopUp;
        this.rlDone = rlDone;
        this.rlEditTools = rlEditTools;
        this.rlRotate = rlRotate;
        this.rlSave = rlSave;
        this.rlScanNext = rlScanNext;
        this.seekLayout = seekLayout;
        this.topControls = topControls;
        this.tvDone = tvDone;
        this.tvReset = tvReset;
        this.tvRetake = tvRetake;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualModeCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualModeCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_manual_mode_crop, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManualModeCropBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out to report its ID.
        int id;
        // Leaving this labelled block by break keeps the failing ID in id, so the code after the
        // block can name it in the error.
        missingId: {
            id = R.id.View03;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself.
            View View03 = ViewBindings.findChildViewById(rootView, id);
            if (View03 == null) {
                break missingId;
            }

            id = R.id.decrement_brightness;
            // The result type is inferred from the variable, so a view with this ID but of another
            // class throws ClassCastException here instead of breaking out.
            AppCompatImageView decrementBrightness = ViewBindings.findChildViewById(rootView, id);
            if (decrementBrightness == null) {
                break missingId;
            }

            id = R.id.filter_recycler;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }

            id = R.id.img_rotate_click;
            AppCompatImageView imgRotateClick = ViewBindings.findChildViewById(rootView, id);
            if (imgRotateClick == null) {
                break missingId;
            }

            id = R.id.img_show_filters;
            AppCompatImageView imgShowFilters = ViewBindings.findChildViewById(rootView, id);
            if (imgShowFilters == null) {
                break missingId;
            }

            id = R.id.increment_brightness;
            AppCompatImageView incrementBrightness = ViewBindings.findChildViewById(rootView, id);
            if (incrementBrightness == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom_tools_save;
            LinearLayout llBottomToolsSave = ViewBindings.findChildViewById(rootView, id);
            if (llBottomToolsSave == null) {
                break missingId;
            }

            id = R.id.ll_retake;
            LinearLayout llRetake = ViewBindings.findChildViewById(rootView, id);
            if (llRetake == null) {
                break missingId;
            }

            id = R.id.manual_cropLayout;
            FrameLayout manualCropLayout = ViewBindings.findChildViewById(rootView, id);
            if (manualCropLayout == null) {
                break missingId;
            }

            // No lookup is done; the root is cast directly, so a root of another type fails with
            // ClassCastException, not the missing-view error.
            RelativeLayout manualTransitionsContainer = (RelativeLayout) rootView;

            id = R.id.pref_lyt_pop_up;
            View prefLytPopUp = ViewBindings.findChildViewById(rootView, id);
            if (prefLytPopUp == null) {
                break missingId;
            }
            // Binding the include repeats these checks on its own views and can throw its own
            // missing-view error.
            CropPreferenceBottomSheetBinding binding_prefLytPopUp = CropPreferenceBottomSheetBinding.bind(prefLytPopUp);

            id = R.id.rl_done;
            RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
            if (rlDone == null) {
                break missingId;
            }

            id = R.id.rl_edit_tools;
            RelativeLayout rlEditTools = ViewBindings.findChildViewById(rootView, id);
            if (rlEditTools == null) {
                break missingId;
            }

            id = R.id.rl_rotate;
            RelativeLayout rlRotate = ViewBindings.findChildViewById(rootView, id);
            if (rlRotate == null) {
                break missingId;
            }

            id = R.id.rl_save;
            RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
            if (rlSave == null) {
                break missingId;
            }

            id = R.id.rl_scan_next;
            RelativeLayout rlScanNext = ViewBindings.findChildViewById(rootView, id);
            if (rlScanNext == null) {
                break missingId;
            }

            id = R.id.seek_layout;
            LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
            if (seekLayout == null) {
                break missingId;
            }

            // This ID comes from another package's R class, so the view in the layout must carry
            // that ID.
            id = com.zoho.scanner.R.id.top_controls;
            RelativeLayout topControls = ViewBindings.findChildViewById(rootView, id);
            if (topControls == null) {
                break missingId;
            }

            id = R.id.tv_done;
            CustomTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_retake;
            CustomTextView tvRetake = ViewBindings.findChildViewById(rootView, id);
            if (tvRetake == null) {
                break missingId;
            }

            id = R.id.tv_save;
            // The last check; reaching the return means all 21 looked-up views were found.
            CustomTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, with the bottom sheet's
            // binding passed in place of its view.
            return new ActivityManualModeCropBinding((RelativeLayout) rootView, View03,
                    decrementBrightness, filterRecycler, imgRotateClick, imgShowFilters,
                    incrementBrightness, ivBack, llBottomToolsSave, llRetake, manualCropLayout,
                    manualTransitionsContainer, binding_prefLytPopUp, rlDone, rlEditTools, rlRotate,
                    rlSave, rlScanNext, seekLayout, topControls, tvDone, tvReset, tvRetake, tvSave);
        }
        // getResourceName turns the stored ID into the "package:id/name" form; for example, a
        // missing tv_reset produces a message ending in "id/tv_reset".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
