package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.p_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the no-entry page: an error text and a logout button. It declares no bound
 * variables.
 */
public abstract class FragmentSignSdkNoEntryPageBinding extends p_2 {
    public static final int DEFAULT_INDEX = 0;
    public final MaterialTextView noAppEntryErrorText;
    public final MaterialButton noAppEntryLogout;

    public FragmentSignSdkNoEntryPageBinding(f_2 bindingComponent, View view, MaterialTextView noAppEntryErrorText, MaterialButton noAppEntryLogout) {
        super(view, 0, bindingComponent);
        this.noAppEntryErrorText = noAppEntryErrorText;
        this.noAppEntryLogout = noAppEntryLogout;
    }
}
