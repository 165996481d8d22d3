/*
 * Wraps a popup layout whose single required child is one CustomTextView under a RelativeLayout
 * root. Instances come only from the static inflate and bind methods, which inflate the resource,
 * optionally attach it, look the child up, and cast both views to their declared types.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class DeleteTagPopupLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  public CustomTextView deleteTag;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DeleteTagPopupLayoutBinding(RelativeLayout rootView, CustomTextView deleteTag) {
        this.rootView = rootView;
        this.deleteTag = deleteTag;
    }

    public static DeleteTagPopupLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeleteTagPopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards means the binding's root is
        // the inflated view itself rather than the parent.
        View root = inflater.inflate(R.layout.delete_tag_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DeleteTagPopupLayoutBinding bind(View rootView) {
        View deleteTagView = rootView.findViewById(R.id.deleteTag);
        if (deleteTagView == null) {
            throw new NullPointerException("Missing required view with ID: deleteTag");
        }
        // A root that is not a RelativeLayout, or a deleteTag view of another class, fails here
        // with ClassCastException.
        return new DeleteTagPopupLayoutBinding((RelativeLayout) rootView, (CustomTextView) deleteTagView);
    }
}
