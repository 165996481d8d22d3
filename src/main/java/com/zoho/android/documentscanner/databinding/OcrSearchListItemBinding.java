/*
 * Gives typed access to the ocr_search_list_item layout. inflate builds the view tree and passes
 * its root to bind. bind looks up the one child it needs by id and wraps the root and that child
 * in a binding, so callers read fields instead of calling findViewById again.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class OcrSearchListItemBinding implements ViewBinding {
  /**
   * Non-final, but only the private constructor assigns it, so it holds the root that inflate or
   * bind was given.
   */
  private LinearLayout rootView;

  public CustomTextView ocrSearchText;

  /**
   * Points at the same LinearLayout object as rootView, because bind passes the root for both
   * constructor arguments instead of looking up a separate view.
   */
  public LinearLayout ocrSearchTextContainer;

  @Override
  public final View getRoot() {
    return rootView;
  }

    private OcrSearchListItemBinding(LinearLayout rootView, CustomTextView ocrSearchText, LinearLayout ocrSearchTextContainer) {
        this.rootView = rootView;
        this.ocrSearchText = ocrSearchText;
        this.ocrSearchTextContainer = ocrSearchTextContainer;
    }

    /**
     * Uses no parent, so the root's layout_ attributes produce no container layout params and the
     * view stays detached.
     */
    public static OcrSearchListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OcrSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it while the
        // attach step below stays under this method's control; if attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ocr_search_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OcrSearchListItemBinding bind(View rootView) {
        View ocrSearchTextView = rootView.findViewById(R.id.ocrSearchText);
        if (ocrSearchTextView == null) {
            throw new NullPointerException("Missing required view with ID: ocrSearchText");
        }
        // The root is cast to LinearLayout for both roles, so a layout with another root type
        // fails here with ClassCastException rather than with the id check above.
        return new OcrSearchListItemBinding((LinearLayout) rootView, (CustomTextView) ocrSearchTextView, (LinearLayout) rootView);
    }
}
