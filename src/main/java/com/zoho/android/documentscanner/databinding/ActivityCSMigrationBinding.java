/*
 * Holds the views of the migration layout: three AppCompatImageView fields, a LinearLayout named
 * iconLayout, heading and description texts, and two Buttons. inflate creates the tree from
 * R.layout.activity_csmigration and hands it to bind. bind resolves eight ids in field order,
 * throws on the first absent one, and passes the cast views with the root to the public
 * constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityCSMigrationBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * arrowView, csView and scannerView share the AppCompatImageView type, so mixing them up in a
     * constructor call would compile without any warning.
     */
    public final AppCompatImageView arrowView;

    public final AppCompatImageView csView;

    public final CustomTextView descriptionText;

    public final CustomTextView headingText;

    public final LinearLayout iconLayout;

    /**
     * importCsBtn and notNowBtn are plain Buttons found under the snake_case ids import_cs_btn and
     * not_now_btn. The other ids here are camelCase.
     */
    public final Button importCsBtn;

    public final Button notNowBtn;

    public final AppCompatImageView scannerView;

    /**
     * Public and runs no checks. The eight views follow the root in field order.
     */
    public ActivityCSMigrationBinding(LinearLayout rootView, AppCompatImageView arrowView,
            AppCompatImageView csView, CustomTextView descriptionText, CustomTextView headingText,
            LinearLayout iconLayout, Button importCsBtn, Button notNowBtn,
            AppCompatImageView scannerView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.csView = csView;
        this.descriptionText = descriptionText;
        this.headingText = headingText;
        this.iconLayout = iconLayout;
        this.importCsBtn = importCsBtn;
        this.notNowBtn = notNowBtn;
        this.scannerView = scannerView;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityCSMigrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params during inflation. It receives the root through addView
     * only when attachToParent is true, and then it must be non-null.
     */
    public static ActivityCSMigrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_csmigration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCSMigrationBinding bind(View rootView) {
        // Local names add View to the field name, giving arrowViewView and scannerViewView. The id
        // strings in the messages match the XML ids.
        View arrowViewView = rootView.findViewById(R.id.arrowView);
        if (arrowViewView == null) {
            throw new NullPointerException("Missing required view with ID: arrowView");
        }
        View csViewView = rootView.findViewById(R.id.csView);
        if (csViewView == null) {
            throw new NullPointerException("Missing required view with ID: csView");
        }
        View descriptionTextView = rootView.findViewById(R.id.descriptionText);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: descriptionText");
        }
        View headingTextView = rootView.findViewById(R.id.headingText);
        if (headingTextView == null) {
            throw new NullPointerException("Missing required view with ID: headingText");
        }
        View iconLayoutView = rootView.findViewById(R.id.iconLayout);
        if (iconLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: iconLayout");
        }
        View importCsBtnView = rootView.findViewById(R.id.import_cs_btn);
        if (importCsBtnView == null) {
            throw new NullPointerException("Missing required view with ID: import_cs_btn");
        }
        View notNowBtnView = rootView.findViewById(R.id.not_now_btn);
        if (notNowBtnView == null) {
            throw new NullPointerException("Missing required view with ID: not_now_btn");
        }
        View scannerViewView = rootView.findViewById(R.id.scannerView);
        if (scannerViewView == null) {
            throw new NullPointerException("Missing required view with ID: scannerView");
        }
        // Casts run only after all eight checks pass. For example, a plain ImageView under csView
        // would throw ClassCastException here, because AppCompatImageView is a subclass of
        // ImageView, not a parent of it.
        return new ActivityCSMigrationBinding((LinearLayout) rootView, (AppCompatImageView) arrowViewView, (AppCompatImageView) csViewView, (CustomTextView) descriptionTextView, (CustomTextView) headingTextView, (LinearLayout) iconLayoutView, (Button) importCsBtnView, (Button) notNowBtnView, (AppCompatImageView) scannerViewView);
    }
}
