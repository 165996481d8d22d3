/*
 * Exposes the app lock screen's views: a message container, a FrameLayout root container, reset
 * and forgot-passcode texts, a message text and an embedded toolbar binding. bind finds seven ids,
 * throws on the first one missing, and then builds the instance. The root fills two slots,
 * rootView and appLockRootView. inflate is the usual entry point and ends in bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityAppLockBinding implements ViewBinding {
    /**
     * Final and private. getRoot and getRootView both return it, typed as View and as
     * RelativeLayout respectively.
     */
    private final RelativeLayout rootView;

    public final LinearLayout appLockMessageContainer;

    public final FrameLayout appLockRootContainer;

    /**
     * Never looked up by id. bind passes the root view itself, so this field and rootView are the
     * same object.
     */
    public final RelativeLayout appLockRootView;

    /**
     * A nested binding built by AppToolBarBinding.bind from the included toolbar view.
     */
    public final AppToolBarBinding appLockToolBar;

    public final CustomTextView forgotPasscodeCaption;

    public final CustomTextView messageTv;

    public final CustomTextView resetView;

    public final LinearLayout resetViewContainer;

    /**
     * Public and performs no checks of its own. Only bind verifies that each view exists.
     */
    public ActivityAppLockBinding(RelativeLayout rootView,
                                  LinearLayout appLockMessageContainer,
                                  FrameLayout appLockRootContainer,
                                  RelativeLayout appLockRootView,
                                  AppToolBarBinding appLockToolBar,
                                  CustomTextView forgotPasscodeCaption,
                                  CustomTextView messageTv,
                                  CustomTextView resetView,
                                  LinearLayout resetViewContainer) {
        this.rootView = rootView;
        this.appLockMessageContainer = appLockMessageContainer;
        this.appLockRootContainer = appLockRootContainer;
        this.appLockRootView = appLockRootView;
        this.appLockToolBar = appLockToolBar;
        this.forgotPasscodeCaption = forgotPasscodeCaption;
        this.messageTv = messageTv;
        this.resetView = resetView;
        this.resetViewContainer = resetViewContainer;
    }

    /**
     * Returns the same object as getRoot, with the narrower RelativeLayout type.
     */
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityAppLockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since the root is added through
     * parent.addView rather than by the inflater.
     */
    public static ActivityAppLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityAppLockBinding bind(View rootView) {
        View appLockMessageContainerView = rootView.findViewById(R.id.appLockMessageContainer);
        if (appLockMessageContainerView == null) {
            throw new NullPointerException("Missing required view with ID: appLockMessageContainer");
        }
        View appLockRootContainerView = rootView.findViewById(R.id.appLockRootContainer);
        if (appLockRootContainerView == null) {
            throw new NullPointerException("Missing required view with ID: appLockRootContainer");
        }
        // Only the include's presence is checked here. Its inner views are checked when
        // AppToolBarBinding.bind runs in the return statement.
        View appLockToolBarView = rootView.findViewById(R.id.appLockToolBar);
        if (appLockToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: appLockToolBar");
        }
        View forgotPasscodeCaptionView = rootView.findViewById(R.id.forgotPasscodeCaption);
        if (forgotPasscodeCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: forgotPasscodeCaption");
        }
        View messageTvView = rootView.findViewById(R.id.messageTv);
        if (messageTvView == null) {
            throw new NullPointerException("Missing required view with ID: messageTv");
        }
        View resetViewView = rootView.findViewById(R.id.resetView);
        if (resetViewView == null) {
            throw new NullPointerException("Missing required view with ID: resetView");
        }
        View resetViewContainerView = rootView.findViewById(R.id.resetViewContainer);
        if (resetViewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: resetViewContainer");
        }
        // The root appears twice in the argument list, once for rootView and once for
        // appLockRootView, which is why there is no lookup for appLockRootView above.
        return new ActivityAppLockBinding((RelativeLayout) rootView, (LinearLayout) appLockMessageContainerView, (FrameLayout) appLockRootContainerView, (RelativeLayout) rootView, AppToolBarBinding.bind(appLockToolBarView), (CustomTextView) forgotPasscodeCaptionView, (CustomTextView) messageTvView, (CustomTextView) resetViewView, (LinearLayout) resetViewContainerView);
    }
}
