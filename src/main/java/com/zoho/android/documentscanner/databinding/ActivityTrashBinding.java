package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * There is no constructor, and the fields are non-final. trashFragmentContainer is public and is
 * assigned directly.
 */
public final class ActivityTrashBinding implements Event2 {
    private ConstraintLayout rootView;
    public FrameLayout trashFragmentContainer;

    @Override
    public View getRoot() {
        return rootView;
    }
}
