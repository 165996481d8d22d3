/*
 * Gives typed access to the org_itemview layout: a name text view and a selection image under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which checks both ids and
 * casts them before building the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class OrgItemviewBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout, the latter typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CustomTextView orgName;

  public final AppCompatImageView selected;

  /**
   * Public, so an instance can be built from existing views without the checks in bind.
   */
  public OrgItemviewBinding(ConstraintLayout rootView,
      CustomTextView orgName, AppCompatImageView selected) {
    this.rootView = rootView;
    this.orgName = orgName;
    this.selected = selected;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * With no parent, the root is detached and gets no container layout params.
     */
    public static OrgItemviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrgItemviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.org_itemview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OrgItemviewBinding bind(View rootView) {
        // orgName is checked before selected, so the message names orgName if both are absent.
        View orgNameView = rootView.findViewById(R.id.orgName);
        if (orgNameView == null) {
            throw new NullPointerException("Missing required view with ID: orgName");
        }
        View selectedView = rootView.findViewById(R.id.selected);
        if (selectedView == null) {
            throw new NullPointerException("Missing required view with ID: selected");
        }
        return new OrgItemviewBinding((ConstraintLayout) rootView, (CustomTextView) orgNameView, (AppCompatImageView) selectedView);
    }
}
