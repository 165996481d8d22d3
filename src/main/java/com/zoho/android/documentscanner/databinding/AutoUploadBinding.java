/*
 * Gives typed access to the auto_upload layout, a RelativeLayout root holding a fragment
 * container. inflate builds the view tree and passes its root to bind. bind looks up only the
 * fragment container, throws if it is missing, and stores the root twice: as rootView and as
 * autoUploadParentLayout.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

public final class AutoUploadBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FragmentContainerView autoUploadManagerContainer;

  /**
   * Never looked up by id: bind passes the root here, so it is the same object as rootView and
   * getRootLayout.
   */
  public final RelativeLayout autoUploadParentLayout;

  public AutoUploadBinding(RelativeLayout rootView,
      FragmentContainerView autoUploadManagerContainer, RelativeLayout autoUploadParentLayout) {
    this.rootView = rootView;
    this.autoUploadManagerContainer = autoUploadManagerContainer;
    this.autoUploadParentLayout = autoUploadParentLayout;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static AutoUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AutoUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens through addView and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.auto_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static AutoUploadBinding bind(View rootView) {
        // The only required child. Without it bind throws before any cast is attempted.
        View autoUploadManagerContainerView = rootView.findViewById(R.id.autoUploadManagerContainer);
        if (autoUploadManagerContainerView == null) {
            throw new NullPointerException("Missing required view with ID: autoUploadManagerContainer");
        }
        // rootView appears twice. The first cast to RelativeLayout already fails if the root has
        // any other class, so the second cannot fail independently.
        return new AutoUploadBinding((RelativeLayout) rootView, (FragmentContainerView) autoUploadManagerContainerView, (RelativeLayout) rootView);
    }
}
