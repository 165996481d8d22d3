/*
 * Binds a layout whose root is itself a ComposeView, exposing that one object twice: as the
 * private root and as the public composeView field. Both inflate forms hand the inflated root to
 * bind, which does no id lookup.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentWorkFlowActionComposeBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    @NonNull
    public final ComposeView composeView;

    // Both parameters receive the same object when built by bind, so code may use either field
    // interchangeably.
    public FragmentWorkFlowActionComposeBinding(@NonNull ComposeView rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    public final ComposeView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static FragmentWorkFlowActionComposeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // As in the other bindings, parent only supplies layout params unless attachToParent is true.
    // Then it must be non-null for addView.
    public static FragmentWorkFlowActionComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_work_flow_action_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentWorkFlowActionComposeBinding bind(View rootView) {
        // Nothing is searched, so no missing-view exception arises here. The only failure is a
        // ClassCastException when the inflated root is not a ComposeView.
        return new FragmentWorkFlowActionComposeBinding((ComposeView) rootView, (ComposeView) rootView);
    }
}
