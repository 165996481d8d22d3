package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * View holder for the rating screen. Every widget field is public and non-final and there is no
 * constructor, so the fields are filled by direct assignment.
 */
public final class ActivityRatingBinding implements Event2 {

    private RelativeLayout rootView;

    public Button sendFeedbackBtn, rateUsBtn, sendFeedbackBtn1, rateUsBtn1, dontAskBtn;

    public CustomTextView rateTitle, description;

    public ImageView icon;

    public RelativeLayout ratingContainer;

    public LinearLayout smileyContainer, happyOptions, sadOptions, maskLayout;

    public AppCompatImageView happyBtn, sadBtn;

    @Override
    public View getRoot() {
        return rootView;
    }

}
