/*
 * Builds a binding for a RelativeLayout that holds a RecyclerView, an empty-state CustomTextView
 * and an included toolbar wrapped in AppToolBarBinding. There is no bind method. A single inflate
 * method does the inflation and all the lookups itself, using integer resource ids and a labelled
 * block, so that any missing view leaves through one shared throw at the end.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentTranslationLanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView langList;

    @NonNull
    public final CustomTextView noLanguageTextView;

    @NonNull
    public final AppToolBarBinding translateSettingToolbar;

    // The toolbar binding comes before the text view here, an order that differs from the field
    // declarations. Callers must follow this parameter order, not the field order.
    public FragmentTranslationLanguageBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RecyclerView langList,
        @NonNull AppToolBarBinding translateSettingToolbar,
        @NonNull CustomTextView noLanguageTextView
    ) {
        this.rootView = rootView;
        this.langList = langList;
        this.noLanguageTextView = noLanguageTextView;
        this.translateSettingToolbar = translateSettingToolbar;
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

    // Inflates with no parent, so the root gets no container layout params. This class offers
    // neither an attach overload nor a bind for an existing view.
    @NonNull
    public static FragmentTranslationLanguageBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558685, null, false);
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = 2131363392;
            RecyclerView langList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (langList == null) {
                break missingId;
            }

            id = 2131363693;
            CustomTextView noLanguageTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (noLanguageTextView == null) {
                break missingId;
            }

            id = 2131364870;
            // Kept as a plain View because it only serves as the anchor for the
            // AppToolBarBinding.bind call that follows.
            View translateSettingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (translateSettingToolbar == null) {
                break missingId;
            }
            AppToolBarBinding binding_translateSettingToolbar = AppToolBarBinding.bind(translateSettingToolbar);

            return new FragmentTranslationLanguageBinding((RelativeLayout) rootView, langList,
                    binding_translateSettingToolbar, noLanguageTextView);
        }
        // Reached only through a break, with id still holding the failed lookup. The name is
        // resolved from resources at throw time, so the message carries the full resource name the
        // platform reports for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
