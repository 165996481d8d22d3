package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;

/**
 * emailTemplateToolBar is a nested binding, not a view. Every reference here is final and is
 * assigned only in the constructor.
 */
public final class FragmentEmailTemplateBinding implements Event2 {
    public final CustomEditText emailTemplateText;
    public final AppToolBarBinding emailTemplateToolBar;
    private final RelativeLayout rootView;

    public FragmentEmailTemplateBinding(RelativeLayout rootView, CustomEditText emailTemplateText, AppToolBarBinding emailTemplateToolBar) {
        this.rootView = rootView;
        this.emailTemplateText = emailTemplateText;
        this.emailTemplateToolBar = emailTemplateToolBar;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
