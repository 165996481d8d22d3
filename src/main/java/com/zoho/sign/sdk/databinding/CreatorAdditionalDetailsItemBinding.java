/*
 * Declares the data-binding surface for one additional-details row: a container, a drop-down text
 * field with its input layout, and a switch. It also declares four bindable values (caption, title
 * and two Boolean flags), whose setters the concrete binding implements. The static inflate and
 * bind methods go through DataBindingUtil, which creates the concrete binding for this layout.
 * Callers set the values, and the binding pushes them into the views on its next rebind.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CreatorAdditionalDetailsItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextInputEditText dropDownEditTxt;
    public final TextInputLayout dropDownTxtLayout;
    /**
     * Hold the last values passed to the setters. The concrete class reads them when it rebinds
     * and treats a null Boolean as false.
     */
    protected String mCaptionText;
    protected Boolean mIsDropDown;
    protected Boolean mIsSwitchable;
    protected String mTitleText;
    public final MaterialSwitch switchToggle;

    public CreatorAdditionalDetailsItemBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout container, TextInputEditText dropDownEditTxt, TextInputLayout dropDownTxtLayout, MaterialSwitch switchToggle) {
        // The final 0 declares that this layout observes no observable fields.
        super(bindingComponent, view, 0);
        this.container = container;
        this.dropDownEditTxt = dropDownEditTxt;
        this.dropDownTxtLayout = dropDownTxtLayout;
        this.switchToggle = switchToggle;
    }

    public abstract void setCaptionText(String captionText);

    public abstract void setIsDropDown(Boolean isDropDown);

    public abstract void setIsSwitchable(Boolean isSwitchable);

    public abstract void setTitleText(String titleText);

    public String getCaptionText() {
        return this.mCaptionText;
    }

  @NonNull
  public static CreatorAdditionalDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.creator_additional_details_item, root, attachToRoot);
  }

  @NonNull
  public static CreatorAdditionalDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.creator_additional_details_item, null, false);
  }

  /**
   * Returns the binding already attached to the view if there is one, otherwise creates one; the
   * view must be the root of this layout.
   */
  public static CreatorAdditionalDetailsItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
