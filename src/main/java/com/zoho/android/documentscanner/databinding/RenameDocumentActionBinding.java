/*
 * Holds typed references to the views of the rename_document_action layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands the root
 * to bind. bind finds each required id under the root and stops at the first one that is absent.
 * It then casts every view to its declared widget type and passes them all to the constructor. The
 * root must be a CardView, and every field is final, so each reference is set once when the
 * binding is created.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class RenameDocumentActionBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * The LinearLayout found under id card, a separate object from the CardView root held in
   * rootView.
   */
  public final LinearLayout card;

  public final RelativeLayout heading;

  /**
   * Typed as plain View, so any widget under the headingBorder id is accepted without a cast.
   */
  public final View headingBorder;

  public final AppCompatImageView removeAction;

  public final AppCompatImageView tempClear;

  /**
   * Uses the app's own CustomEditText, so bind needs that exact class (or a subclass) under
   * tempEdit.
   */
  public final CustomEditText tempEdit;

  public final CustomTextView tempShow;

  public final AppCompatImageView workActionIcon;

  public final CustomTextView workActionName;

  /**
   * Stores the references without checking them; only bind tests each one for null, so a direct
   * caller must supply matching, non-null views itself.
   */
  public RenameDocumentActionBinding(CardView rootView, LinearLayout card,
      RelativeLayout heading, View headingBorder,
      AppCompatImageView removeAction, AppCompatImageView tempClear,
      CustomEditText tempEdit, CustomTextView tempShow,
      AppCompatImageView workActionIcon, CustomTextView workActionName) {
    this.rootView = rootView;
    this.card = card;
    this.heading = heading;
    this.headingBorder = headingBorder;
    this.removeAction = removeAction;
    this.tempClear = tempClear;
    this.tempEdit = tempEdit;
    this.tempShow = tempShow;
    this.workActionIcon = workActionIcon;
    this.workActionName = workActionName;
  }

  /**
   * Returns the same object as getRoot, but typed as CardView so callers need no cast.
   */
  public final CardView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * No parent is given, so the root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    public static RenameDocumentActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving parent to the inflater with attachToRoot false lets the root take its layout params
     * from parent. Attachment, if asked for, is done by addView instead. parent must be non-null
     * when attachToParent is true, or addView throws a NullPointerException.
     */
    public static RenameDocumentActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rename_document_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static RenameDocumentActionBinding bind(View rootView) {
        // Each lookup searches rootView and all its descendants. The checks run in field order, so
        // the message names the first absent id; for example, when card exists but heading does
        // not, the exception names heading.
        View cardView = rootView.findViewById(R.id.card);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: card");
        }
        View headingView = rootView.findViewById(R.id.heading);
        if (headingView == null) {
            throw new NullPointerException("Missing required view with ID: heading");
        }
        View headingBorderView = rootView.findViewById(R.id.headingBorder);
        if (headingBorderView == null) {
            throw new NullPointerException("Missing required view with ID: headingBorder");
        }
        View removeActionView = rootView.findViewById(R.id.removeAction);
        if (removeActionView == null) {
            throw new NullPointerException("Missing required view with ID: removeAction");
        }
        View tempClearView = rootView.findViewById(R.id.tempClear);
        if (tempClearView == null) {
            throw new NullPointerException("Missing required view with ID: tempClear");
        }
        View tempEditView = rootView.findViewById(R.id.tempEdit);
        if (tempEditView == null) {
            throw new NullPointerException("Missing required view with ID: tempEdit");
        }
        View tempShowView = rootView.findViewById(R.id.tempShow);
        if (tempShowView == null) {
            throw new NullPointerException("Missing required view with ID: tempShow");
        }
        View workActionIconView = rootView.findViewById(R.id.workActionIcon);
        if (workActionIconView == null) {
            throw new NullPointerException("Missing required view with ID: workActionIcon");
        }
        View workActionNameView = rootView.findViewById(R.id.workActionName);
        if (workActionNameView == null) {
            throw new NullPointerException("Missing required view with ID: workActionName");
        }
        // The casts throw ClassCastException if a view sits under its id but has another type.
        // rootView itself must be a CardView.
        return new RenameDocumentActionBinding((CardView) rootView, (LinearLayout) cardView, (RelativeLayout) headingView, headingBorderView, (AppCompatImageView) removeActionView, (AppCompatImageView) tempClearView, (CustomEditText) tempEditView, (CustomTextView) tempShowView, (AppCompatImageView) workActionIconView, (CustomTextView) workActionNameView);
    }
}
