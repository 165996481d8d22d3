/*
 * Binds a dialog layout whose CardView root holds two image views and a ViewPager2. The static
 * inflate overloads build the tree and call bind. Bind checks close, resign and
 * signedDocumentViewPager in that order and throws for the first one that is absent. The private
 * constructor then stores the three children alongside the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

public final class DialogSignedDocumentBinding implements ViewBinding {
  /**
   * Declared as CardView because bind casts the root to it; a layout rooted in any other class
   * fails with ClassCastException.
   */
  private CardView rootView;

  public ImageView close;

  public ImageView resign;

  public ViewPager2 signedDocumentViewPager;

  @Override
  public View getRoot() {
    return rootView;
  }

    private DialogSignedDocumentBinding(CardView rootView, ImageView close, ImageView resign, ViewPager2 signedDocumentViewPager) {
        this.rootView = rootView;
        this.close = close;
        this.resign = resign;
        this.signedDocumentViewPager = signedDocumentViewPager;
    }

    public static DialogSignedDocumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSignedDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView, so the same bind path serves attached and detached
        // calls.
        View root = inflater.inflate(R.layout.dialog_signed_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DialogSignedDocumentBinding bind(View rootView) {
        View closeView = rootView.findViewById(R.id.close);
        if (closeView == null) {
            throw new NullPointerException("Missing required view with ID: close");
        }
        View resignView = rootView.findViewById(R.id.resign);
        if (resignView == null) {
            throw new NullPointerException("Missing required view with ID: resign");
        }
        View signedDocumentViewPagerView = rootView.findViewById(R.id.signedDocumentViewPager);
        if (signedDocumentViewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: signedDocumentViewPager");
        }
        // The close and resign arguments share the ImageView type, so swapping them would compile
        // and silently mix up the two views.
        return new DialogSignedDocumentBinding((CardView) rootView, (ImageView) closeView, (ImageView) resignView, (ViewPager2) signedDocumentViewPagerView);
    }
}
