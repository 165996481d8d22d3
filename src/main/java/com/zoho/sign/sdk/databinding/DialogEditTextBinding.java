/*
 * Wraps the dialog edit-text layout, giving callers its FrameLayout root together with the text
 * field and its input layout. Both inflate overloads end in bind, which looks the two children up
 * by ID.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEditTextBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextInputEditText dialogET;

    public final TextInputLayout dialogTIL;

    public DialogEditTextBinding(FrameLayout rootView, TextInputEditText dialogET, TextInputLayout dialogTIL) {
        super();
        this.rootView = rootView;
        this.dialogET = dialogET;
        this.dialogTIL = dialogTIL;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind always receives the layout's own root.
    // With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout. A missing child ID leaves that field null instead of failing
    // here.
    return new DialogEditTextBinding((FrameLayout) rootView, rootView.findViewById(R.id.dialogET), rootView.findViewById(R.id.dialogTIL));
  }
}
