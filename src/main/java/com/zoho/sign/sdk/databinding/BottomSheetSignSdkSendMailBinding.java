/*
 * Holds references to a send-mail bottom sheet rooted in a CoordinatorLayout. It covers a title, a
 * chip editor inside a text input container, a scrolling contact list, a progress indicator,
 * cancel and send buttons, and an empty-state view. Only the three-argument inflate exists, so
 * callers always pass a parent and say whether to attach. bind looks up each view by ID and wraps
 * the empty-state view in its own LayoutSearchNoDataBinding before calling the constructor.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.ZSSDKChipsView;

public final class BottomSheetSignSdkSendMailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton cancelEmailBtn;
    @NonNull
    public final NestedScrollView contactListScrollView;
    @NonNull
    public final ZSSDKChipsView emailChipEditor;
    @NonNull
    public final TextInputLayout emailContainer;
    @NonNull
    public final RecyclerView emailRecyclerView;
    /**
     * A nested binding for the empty-state view, which bind builds from the view found under
     * noContactEmptyView rather than storing that view itself.
     */
    @NonNull
    public final LayoutSearchNoDataBinding noContactEmptyView;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final MaterialButton sendEmailBtn;
    @NonNull
    public final MaterialTextView sendMailTitle;

    /**
     * Arguments are positional and follow the order of bind's lookups.
     */
    public BottomSheetSignSdkSendMailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton cancelEmailBtn,
            @NonNull NestedScrollView contactListScrollView,
            @NonNull ZSSDKChipsView emailChipEditor,
            @NonNull TextInputLayout emailContainer, @NonNull RecyclerView emailRecyclerView,
            @NonNull LayoutSearchNoDataBinding noContactEmptyView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull MaterialButton sendEmailBtn, @NonNull MaterialTextView sendMailTitle) {
        this.rootView = rootView;
        this.cancelEmailBtn = cancelEmailBtn;
        this.contactListScrollView = contactListScrollView;
        this.emailChipEditor = emailChipEditor;
        this.emailContainer = emailContainer;
        this.emailRecyclerView = emailRecyclerView;
        this.noContactEmptyView = noContactEmptyView;
        this.progressBar = progressBar;
        this.sendEmailBtn = sendEmailBtn;
        this.sendMailTitle = sendMailTitle;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSignSdkSendMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attaching is done below, so parent may be
        // null when attachToParent is false.
        View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_send_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, on the same root that was just inflated.
        return bind(root);
    }

    @NonNull
    public static BottomSheetSignSdkSendMailBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a CoordinatorLayout. The empty-state lookup
        // result goes straight into LayoutSearchNoDataBinding.bind, so that class's rules apply to
        // that view.
        return new BottomSheetSignSdkSendMailBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.cancelEmailBtn), rootView.findViewById(R.id.contactListScrollView),
                rootView.findViewById(R.id.emailChipEditor), rootView.findViewById(R.id.emailContainer),
                rootView.findViewById(R.id.emailRecyclerView),
                LayoutSearchNoDataBinding.bind(rootView.findViewById(R.id.noContactEmptyView)),
                rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.sendEmailBtn),
                rootView.findViewById(R.id.sendMailTitle));
    }

}
