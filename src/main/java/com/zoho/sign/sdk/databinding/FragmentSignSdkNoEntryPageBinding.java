package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the no-entry page: an error text and a logout button. It declares no bound
 * variables.
 */
public abstract class FragmentSignSdkNoEntryPageBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final MaterialTextView noAppEntryErrorText;
    public final MaterialButton noAppEntryLogout;

    public FragmentSignSdkNoEntryPageBinding(DataBindingComponent bindingComponent, View view, MaterialTextView noAppEntryErrorText, MaterialButton noAppEntryLogout) {
        super(bindingComponent, view, 0);
        this.noAppEntryErrorText = noAppEntryErrorText;
        this.noAppEntryLogout = noAppEntryLogout;
    }
}
