/*
 * Inflates summarization_bottom_sheet and binds three LinearLayout children and a CustomTextView
 * found under its LinearLayout root. bind looks the four ids up in the order copySummary, main,
 * shareSummary, summarizedText. It throws naming the first one that is absent, and otherwise casts
 * the views into final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SummarizationBottomSheetBinding implements ViewBinding {
    public final LinearLayout copySummary;
    /**
     * Found under the id main. findViewById checks the root first, so this is the root itself when
     * the root carries that id, and a descendant otherwise.
     */
    public final LinearLayout main;
    private final LinearLayout rootView;
    public final LinearLayout shareSummary;
    public final CustomTextView summarizedText;

    /**
     * Public constructor that stores its arguments without checks. bind is the path that validates
     * them.
     */
    public SummarizationBottomSheetBinding(LinearLayout rootView, LinearLayout copySummary, LinearLayout main, LinearLayout shareSummary, CustomTextView summarizedText) {
        this.rootView = rootView;
        this.copySummary = copySummary;
        this.main = main;
        this.shareSummary = shareSummary;
        this.summarizedText = summarizedText;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SummarizationBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SummarizationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters, and attaching happens by hand afterwards. A
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.summarization_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SummarizationBottomSheetBinding bind(View rootView) {
        View copySummaryView = rootView.findViewById(R.id.copySummary);
        if (copySummaryView == null) {
            throw new NullPointerException("Missing required view with ID: copySummary");
        }
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        View shareSummaryView = rootView.findViewById(R.id.shareSummary);
        if (shareSummaryView == null) {
            throw new NullPointerException("Missing required view with ID: shareSummary");
        }
        View summarizedTextView = rootView.findViewById(R.id.summarizedText);
        if (summarizedTextView == null) {
            throw new NullPointerException("Missing required view with ID: summarizedText");
        }
        // A ClassCastException here means a view exists under the id but has a different class,
        // for example summarizedText not being a CustomTextView.
        return new SummarizationBottomSheetBinding((LinearLayout) rootView, (LinearLayout) copySummaryView, (LinearLayout) mainView, (LinearLayout) shareSummaryView, (CustomTextView) summarizedTextView);
    }
}
