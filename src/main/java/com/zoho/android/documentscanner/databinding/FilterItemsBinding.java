/*
 * Binds a card layout whose CardView root holds three ImageViews and a CustomTextView. inflate
 * builds the tree and calls bind, which checks four ids in field order and throws
 * NullPointerException naming the first missing one. It passes the cast views to a public
 * constructor that stores them in final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FilterItemsBinding implements ViewBinding {
  /**
   * An androidx CardView; getRootView returns it with that type, and getRoot returns it as a View.
   */
  private final CardView rootView;

  public final ImageView filterImgView;

  public final CustomTextView filterTextView;

  public final ImageView imgTick;

  public final ImageView viewAlphaSelectedFil;

  /**
   * filterImgView, imgTick and viewAlphaSelectedFil are all ImageView parameters, so a swap among
   * them compiles. Direct callers also skip the id checks.
   */
  public FilterItemsBinding(@NonNull CardView rootView, @NonNull ImageView filterImgView,
      @NonNull CustomTextView filterTextView, @NonNull ImageView imgTick,
      @NonNull ImageView viewAlphaSelectedFil) {
    this.rootView = rootView;
    this.filterImgView = filterImgView;
    this.filterTextView = filterTextView;
    this.imgTick = imgTick;
    this.viewAlphaSelectedFil = viewAlphaSelectedFil;
  }

  @NonNull
  public final CardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Delegates with a null parent and false.
     */
    public static FilterItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the card root, not parent, is returned to bind.
        View root = inflater.inflate(R.layout.filter_items, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FilterItemsBinding bind(View rootView) {
        // The id filterImgView yields the local filterImgViewView; each local is named after its
        // field plus View.
        View filterImgViewView = rootView.findViewById(R.id.filterImgView);
        if (filterImgViewView == null) {
            throw new NullPointerException("Missing required view with ID: filterImgView");
        }
        View filterTextViewView = rootView.findViewById(R.id.filterTextView);
        if (filterTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: filterTextView");
        }
        View imgTickView = rootView.findViewById(R.id.imgTick);
        if (imgTickView == null) {
            throw new NullPointerException("Missing required view with ID: imgTick");
        }
        // Last check; if only this id is absent, the first three lookups succeed and the message
        // names viewAlphaSelectedFil.
        View viewAlphaSelectedFilView = rootView.findViewById(R.id.viewAlphaSelectedFil);
        if (viewAlphaSelectedFilView == null) {
            throw new NullPointerException("Missing required view with ID: viewAlphaSelectedFil");
        }
        // rootView must be a CardView. An ImageView subclass such as AppCompatImageView passes the
        // three ImageView casts.
        return new FilterItemsBinding((CardView) rootView, (ImageView) filterImgViewView, (CustomTextView) filterTextViewView, (ImageView) imgTickView, (ImageView) viewAlphaSelectedFilView);
    }
}
