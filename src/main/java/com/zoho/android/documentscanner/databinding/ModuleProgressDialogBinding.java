/*
 * Holds typed references to the root RelativeLayout, the progress bar and the two text views of
 * the progress-dialog layout, so callers reach them without repeated lookups. The single static
 * inflate builds it: it inflates the layout with no parent, looks the three children up in a fixed
 * order, and creates the binding only when all three exist; otherwise it throws an exception
 * naming the first id that was not found.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBindings;

public final class ModuleProgressDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;
    
    public final ContentLoadingProgressBar contentProgress;
    
    public final AppCompatTextView percentageView;
    
    public final AppCompatTextView titleText;
    
    public ModuleProgressDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ContentLoadingProgressBar contentProgress,
            @NonNull AppCompatTextView percentageView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.contentProgress = contentProgress;
        this.percentageView = percentageView;
        this.titleText = titleText;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's own layout_ attributes produce no LayoutParams, so
     * whoever adds the view later sets its size.
     */
    @NonNull
    public static ModuleProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.module_progress_dialog, null, false);
        // id always holds the id about to be checked, so a failed lookup reports exactly that one;
        // e.g. a missing percentage_view leaves id at R.id.percentage_view when the code below
        // runs.
        int id = R.id.contentProgress;
        ContentLoadingProgressBar contentProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.contentProgress);
        if (contentProgress != null) {
            id = R.id.percentage_view;
            AppCompatTextView percentageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.percentage_view);
            if (percentageView != null) {
                id = R.id.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
                if (titleText != null) {
                    return new ModuleProgressDialogBinding((RelativeLayout) rootView, contentProgress, percentageView, titleText);
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so this message is longer than
        // the bare names the other bindings print.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
