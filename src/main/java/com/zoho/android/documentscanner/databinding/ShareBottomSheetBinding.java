/*
 * Binds the share_bottom_sheet layout: a RelativeLayout root holding two RecyclerViews, a button,
 * a format radio group with two radio buttons, and several container layouts. inflate builds the
 * tree and hands it to bind. bind finds the ten ids in order, throws a NullPointerException naming
 * the first absent one, then casts them and calls the private constructor. The fields are public
 * and not final, so after binding, callers can reassign them.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class ShareBottomSheetBinding implements ViewBinding {
  /**
   * Set only by the constructor and read through getRoot.
   */
  private RelativeLayout rootView;

  public LinearLayout adapterView;

  public RelativeLayout bottom;

  /**
   * cloudList and intentList are RecyclerViews. This binding sets no adapter or layout manager on
   * them, so that is left to the caller.
   */
  public RecyclerView cloudList;

  public RecyclerView intentList;

  /**
   * An AppCompatButton, so bind needs that class (or a subclass) under the internalShare id.
   */
  public AppCompatButton internalShare;

  /**
   * jpg and pdf are RadioButtons, and shareFormatToggle is a RadioGroup. bind looks up each by its
   * own id.
   */
  public RadioButton jpg;

  public RadioButton pdf;

  public RadioGroup shareFormatToggle;

  /**
   * shareRadioGroupParent and titleView are LinearLayouts. adapterView is also a LinearLayout
   * despite its name.
   */
  public LinearLayout shareRadioGroupParent;

  public LinearLayout titleView;

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Private, so bind is the only way to create an instance, and every instance has passed the
     * null checks.
     */
    private ShareBottomSheetBinding(RelativeLayout rootView, LinearLayout adapterView, RelativeLayout bottom, RecyclerView cloudList, RecyclerView intentList, AppCompatButton internalShare, RadioButton jpg, RadioButton pdf, RadioGroup shareFormatToggle, LinearLayout shareRadioGroupParent, LinearLayout titleView) {
        this.rootView = rootView;
        this.adapterView = adapterView;
        this.bottom = bottom;
        this.cloudList = cloudList;
        this.intentList = intentList;
        this.internalShare = internalShare;
        this.jpg = jpg;
        this.pdf = pdf;
        this.shareFormatToggle = shareFormatToggle;
        this.shareRadioGroupParent = shareRadioGroupParent;
        this.titleView = titleView;
    }

    /**
     * Inflates detached, with no container layout params.
     */
    public static ShareBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent gives the root its layout params. parent must be non-null when attachToParent
     * is true, because addView is called on it.
     */
    public static ShareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ShareBottomSheetBinding bind(View rootView) {
        // Lookups search rootView and its descendants in field order. For example, if both bottom
        // and pdf are absent, the exception names bottom.
        View adapterViewView = rootView.findViewById(R.id.adapterView);
        if (adapterViewView == null) {
            throw new NullPointerException("Missing required view with ID: adapterView");
        }
        View bottomView = rootView.findViewById(R.id.bottom);
        if (bottomView == null) {
            throw new NullPointerException("Missing required view with ID: bottom");
        }
        View cloudListView = rootView.findViewById(R.id.cloudList);
        if (cloudListView == null) {
            throw new NullPointerException("Missing required view with ID: cloudList");
        }
        View intentListView = rootView.findViewById(R.id.intentList);
        if (intentListView == null) {
            throw new NullPointerException("Missing required view with ID: intentList");
        }
        View internalShareView = rootView.findViewById(R.id.internalShare);
        if (internalShareView == null) {
            throw new NullPointerException("Missing required view with ID: internalShare");
        }
        // jpg is checked before pdf, and both before their group shareFormatToggle.
        View jpgView = rootView.findViewById(R.id.jpg);
        if (jpgView == null) {
            throw new NullPointerException("Missing required view with ID: jpg");
        }
        View pdfView = rootView.findViewById(R.id.pdf);
        if (pdfView == null) {
            throw new NullPointerException("Missing required view with ID: pdf");
        }
        View shareFormatToggleView = rootView.findViewById(R.id.shareFormatToggle);
        if (shareFormatToggleView == null) {
            throw new NullPointerException("Missing required view with ID: shareFormatToggle");
        }
        View shareRadioGroupParentView = rootView.findViewById(R.id.shareRadioGroupParent);
        if (shareRadioGroupParentView == null) {
            throw new NullPointerException("Missing required view with ID: shareRadioGroupParent");
        }
        View titleViewView = rootView.findViewById(R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: titleView");
        }
        // A ClassCastException is thrown if the root is not a RelativeLayout or any child has a
        // different type.
        return new ShareBottomSheetBinding((RelativeLayout) rootView, (LinearLayout) adapterViewView, (RelativeLayout) bottomView, (RecyclerView) cloudListView, (RecyclerView) intentListView, (AppCompatButton) internalShareView, (RadioButton) jpgView, (RadioButton) pdfView, (RadioGroup) shareFormatToggleView, (LinearLayout) shareRadioGroupParentView, (LinearLayout) titleViewView);
    }
}
