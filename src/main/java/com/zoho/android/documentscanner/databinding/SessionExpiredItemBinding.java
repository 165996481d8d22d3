/*
 * Binds the session_expired_item layout, a RelativeLayout root with an arrow image and two text
 * views. inflate builds the tree and hands it to bind. bind finds the three ids in order, throws
 * on the first absent one, casts them and calls the private constructor. Because of that private
 * constructor, bind is the only way to create an instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SessionExpiredItemBinding implements ViewBinding {
  /**
   * Set only in the constructor and read through getRoot. It is not final, unlike the public
   * fields' counterparts in the final-field bindings.
   */
  private RelativeLayout rootView;

  /**
   * These public fields are not final, so code holding the binding can reassign them after bind
   * has checked them.
   */
  public ImageView idSideArrow;

  public CustomTextView preparationStep;

  public CustomTextView preparationStepDesc;

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Only bind calls this constructor, so every instance holds views that passed the null checks.
     */
    private SessionExpiredItemBinding(RelativeLayout rootView, ImageView idSideArrow, CustomTextView preparationStep, CustomTextView preparationStepDesc) {
        this.rootView = rootView;
        this.idSideArrow = idSideArrow;
        this.preparationStep = preparationStep;
        this.preparationStepDesc = preparationStepDesc;
    }

    /**
     * No parent is given, so the root stays detached and has no container layout params.
     */
    public static SessionExpiredItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    public static SessionExpiredItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.session_expired_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SessionExpiredItemBinding bind(View rootView) {
        View idSideArrowView = rootView.findViewById(R.id.idSideArrow);
        if (idSideArrowView == null) {
            throw new NullPointerException("Missing required view with ID: idSideArrow");
        }
        // The ids preparation_step and preparation_step_desc use underscores, so the exception
        // messages do too.
        View preparationStepView = rootView.findViewById(R.id.preparation_step);
        if (preparationStepView == null) {
            throw new NullPointerException("Missing required view with ID: preparation_step");
        }
        View preparationStepDescView = rootView.findViewById(R.id.preparation_step_desc);
        if (preparationStepDescView == null) {
            throw new NullPointerException("Missing required view with ID: preparation_step_desc");
        }
        // The root must be a RelativeLayout and idSideArrow an ImageView (AppCompat subclasses
        // also pass), or the cast throws.
        return new SessionExpiredItemBinding((RelativeLayout) rootView, (ImageView) idSideArrowView, (CustomTextView) preparationStepView, (CustomTextView) preparationStepDescView);
    }
}
