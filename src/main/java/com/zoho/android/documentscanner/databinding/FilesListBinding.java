/*
 * Wraps a LinearLayout row holding another LinearLayout, an AppCompatImageView and a
 * CustomTextView. inflate builds the tree and calls bind, which checks three ids in order and
 * throws at the first missing one. It then casts each view into a writable field.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FilesListBinding implements ViewBinding {
  /**
   * Returned by getRoot; reassigning the public fields leaves it unchanged.
   */
  private LinearLayout rootView;

  /**
   * Found under navigate_folder. It is the root only if the root itself carries that id, because
   * findViewById also matches the view it is called on.
   */
  public LinearLayout navigateFolder;

  public AppCompatImageView cloudFolder;

  public CustomTextView cloudFolderName;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private; bind is its only caller.
     */
    private FilesListBinding(LinearLayout rootView, LinearLayout navigateFolder, AppCompatImageView cloudFolder, CustomTextView cloudFolderName) {
        this.rootView = rootView;
        this.navigateFolder = navigateFolder;
        this.cloudFolder = cloudFolder;
        this.cloudFolderName = cloudFolderName;
    }

    public static FilesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root comes back for bind, not parent.
        View root = inflater.inflate(R.layout.files_list, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FilesListBinding bind(View rootView) {
        // Checked before cloudFolder and cloudFolderName, so it is the one reported when all three
        // are absent.
        View navigateFolderView = rootView.findViewById(R.id.navigate_folder);
        if (navigateFolderView == null) {
            throw new NullPointerException("Missing required view with ID: navigate_folder");
        }
        View cloudFolderView = rootView.findViewById(R.id.cloudFolder);
        if (cloudFolderView == null) {
            throw new NullPointerException("Missing required view with ID: cloudFolder");
        }
        View cloudFolderNameView = rootView.findViewById(R.id.cloudFolderName);
        if (cloudFolderNameView == null) {
            throw new NullPointerException("Missing required view with ID: cloudFolderName");
        }
        // rootView and navigateFolder must both be LinearLayouts, and cloudFolder an
        // AppCompatImageView, or the cast throws ClassCastException.
        return new FilesListBinding((LinearLayout) rootView, (LinearLayout) navigateFolderView, (AppCompatImageView) cloudFolderView, (CustomTextView) cloudFolderNameView);
    }
}
