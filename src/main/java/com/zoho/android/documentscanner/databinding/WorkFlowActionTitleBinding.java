package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Title section of a workflow. It pairs an editable name field with a text label.
 */
public final class WorkFlowActionTitleBinding implements a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final CustomEditText workFlowNameTitle;

    @NonNull
    public final CustomTextView workTitleTextView;

    /**
     * rootView and titleLayout are both LinearLayouts. Passing them in swapped order compiles, so
     * the root must stay first.
     */
    public WorkFlowActionTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleLayout,
                                       @NonNull CustomEditText workFlowNameTitle,
                                       @NonNull CustomTextView workTitleTextView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.workFlowNameTitle = workFlowNameTitle;
        this.workTitleTextView = workTitleTextView;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
