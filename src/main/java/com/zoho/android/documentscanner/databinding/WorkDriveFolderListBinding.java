package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WorkDriveFolderListBinding implements a_2 {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    public AppCompatImageView cloudFolder;

    @NonNull
    public CustomTextView cloudFolderName;

    @NonNull
    public LinearLayout contentFrame;

    @NonNull
    public RelativeLayout navigateFolder;

    @NonNull
    public LinearLayout teamFolderLayout;

    @NonNull
    public CustomTextView teamFolderName;

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
