package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * View holder for the app lock screen; every reference is final and set once in the constructor.
 */
public final class ActivityAppLockBinding implements Event2 {
    private final RelativeLayout rootView;

    public final LinearLayout appLockMessageContainer;

    public final FrameLayout appLockRootContainer;

    public final RelativeLayout appLockRootView;

    public final AppToolBarBinding appLockToolBar;

    public final CustomTextView forgotPasscodeCaption;

    public final CustomTextView messageTv;

    public final CustomTextView resetView;

    public final LinearLayout resetViewContainer;

    /**
     * messageTv, resetView and forgotPasscodeCaption share a type, as do rootView and
     * appLockRootView. Swapped arguments therefore compile but bind the wrong views.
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
     * Typed accessor for the same root that getRoot returns as a View.
     */
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
