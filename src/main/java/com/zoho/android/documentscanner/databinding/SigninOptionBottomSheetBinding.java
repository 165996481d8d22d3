/*
 * Binds the signin_option_bottom_sheet layout: a LinearLayout root with two RelativeLayout
 * containers. inflate builds the tree. bind finds both ids, throws on the first absent one, and
 * passes the cast views to the private constructor, so bind is the only way to create an instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class SigninOptionBottomSheetBinding implements ViewBinding {
  private LinearLayout rootView;

  /**
   * idChinaLoginContainer and idUsLoginContainer are both RelativeLayouts. They are public and not
   * final, so callers can reassign them after bind.
   */
  public RelativeLayout idChinaLoginContainer;

  public RelativeLayout idUsLoginContainer;

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Called only from bind, so the stored views have passed its null checks.
     */
    private SigninOptionBottomSheetBinding(LinearLayout rootView, RelativeLayout idChinaLoginContainer, RelativeLayout idUsLoginContainer) {
        this.rootView = rootView;
        this.idChinaLoginContainer = idChinaLoginContainer;
        this.idUsLoginContainer = idUsLoginContainer;
    }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SigninOptionBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static SigninOptionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.signin_option_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SigninOptionBottomSheetBinding bind(View rootView) {
        // idChinaLoginContainer is checked first, so if both ids are absent the exception names
        // it.
        View idChinaLoginContainerView = rootView.findViewById(R.id.idChinaLoginContainer);
        if (idChinaLoginContainerView == null) {
            throw new NullPointerException("Missing required view with ID: idChinaLoginContainer");
        }
        View idUsLoginContainerView = rootView.findViewById(R.id.idUsLoginContainer);
        if (idUsLoginContainerView == null) {
            throw new NullPointerException("Missing required view with ID: idUsLoginContainer");
        }
        // The root must be a LinearLayout and both children RelativeLayouts, or the cast throws.
        return new SigninOptionBottomSheetBinding((LinearLayout) rootView, (RelativeLayout) idChinaLoginContainerView, (RelativeLayout) idUsLoginContainerView);
    }
}
