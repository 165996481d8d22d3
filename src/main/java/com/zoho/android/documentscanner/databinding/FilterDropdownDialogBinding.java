/*
 * Binds a LinearLayout holding three TextViews. bind looks up noneOption, upcomingOption and
 * overdueOption in that order and throws NullPointerException for the first absent one. It hands
 * all the casts to a private constructor. inflate creates the tree beforehand.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FilterDropdownDialogBinding implements ViewBinding {
  /**
   * Set once by the constructor; getRoot returns it even if the public fields are reassigned.
   */
  private LinearLayout rootView;

  public TextView noneOption;

  public TextView upcomingOption;

  public TextView overdueOption;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * All three option parameters are TextView, so only argument order tells them apart; bind
     * passes them in the order it looks them up.
     */
    private FilterDropdownDialogBinding(LinearLayout rootView, TextView noneOption, TextView upcomingOption, TextView overdueOption) {
        this.rootView = rootView;
        this.noneOption = noneOption;
        this.upcomingOption = upcomingOption;
        this.overdueOption = overdueOption;
    }

    /**
     * Same as a null parent and false: no layout params from a parent and no attachment.
     */
    public static FilterDropdownDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterDropdownDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the LinearLayout that bind casts.
        View root = inflater.inflate(R.layout.filter_dropdown_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FilterDropdownDialogBinding bind(View rootView) {
        // A null rootView throws NullPointerException here, before any id check.
        View noneOptionView = rootView.findViewById(R.id.noneOption);
        if (noneOptionView == null) {
            throw new NullPointerException("Missing required view with ID: noneOption");
        }
        View upcomingOptionView = rootView.findViewById(R.id.upcomingOption);
        if (upcomingOptionView == null) {
            throw new NullPointerException("Missing required view with ID: upcomingOption");
        }
        View overdueOptionView = rootView.findViewById(R.id.overdueOption);
        if (overdueOptionView == null) {
            throw new NullPointerException("Missing required view with ID: overdueOption");
        }
        // Any TextView subclass, such as AppCompatTextView, passes these casts; the root must be a
        // LinearLayout.
        return new FilterDropdownDialogBinding((LinearLayout) rootView, (TextView) noneOptionView, (TextView) upcomingOptionView, (TextView) overdueOptionView);
    }
}
