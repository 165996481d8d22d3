/*
 * Holds direct references to the views of the signed-document status bottom-sheet layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * from that layout and passes its root to bind. bind resolves each child by id once and hands them
 * all to the constructor, and the resulting holder never changes. A caller can also call bind
 * alone on a view already inflated from the same layout. getRootView and getRoot return the same
 * ConstraintLayout, one with its exact type and one as View.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetSignedDocumentStatusBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout signSdkSignedDocPagerLayout;
    public final RecyclerView signSdkSignedDocRecyclerView;
    public final ShapeableImageView signSdkSignedDocStatusIconCircle;
    public final ConstraintLayout signSdkSignedDocStatusInPersonLayout;
    public final MaterialTextView signSdkSignedDocStatusInPersonMessage;
    public final MaterialButton signSdkSignedDocStatusOptionBtn;
    public final MaterialTextView signSdkSignedDocStatusTitle;
    public final TextView signSdkSignedStatusDocMessage;
    public final CircularProgressIndicator signSdkSignedStatusDocProgress;
    public final FrameLayout signSdkSignedStatusFrameLayout;

    /**
     * Stores each view exactly as passed, with no checks, so a null argument becomes a null field.
     * Arguments are matched by position, and several share a type (two ConstraintLayouts, two
     * MaterialTextViews). Swapping two of them in bind would still compile but would bind the
     * wrong view.
     */
    public BottomSheetSignedDocumentStatusBinding(ConstraintLayout rootView, LinearLayout pagerLayout, RecyclerView recyclerView, ShapeableImageView statusIconCircle, ConstraintLayout inPersonLayout, MaterialTextView inPersonMessage, MaterialButton optionBtn, MaterialTextView statusTitle, TextView docMessage, CircularProgressIndicator docProgress, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.signSdkSignedDocPagerLayout = pagerLayout;
        this.signSdkSignedDocRecyclerView = recyclerView;
        this.signSdkSignedDocStatusIconCircle = statusIconCircle;
        this.signSdkSignedDocStatusInPersonLayout = inPersonLayout;
        this.signSdkSignedDocStatusInPersonMessage = inPersonMessage;
        this.signSdkSignedDocStatusOptionBtn = optionBtn;
        this.signSdkSignedDocStatusTitle = statusTitle;
        this.signSdkSignedStatusDocMessage = docMessage;
        this.signSdkSignedStatusDocProgress = docProgress;
        this.signSdkSignedStatusFrameLayout = frameLayout;
    }

    /**
     * Returns the root as a ConstraintLayout, so callers can use constraint-specific methods
     * without a cast.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Returns the same instance as getRootView, widened to View for ViewBinding callers.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetSignedDocumentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignedDocumentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's root and not
    // the parent. When parent is non-null, it still supplies the layout params for the root's
    // layout_ attributes. The single-argument overload passes null, so those attributes on the
    // root are not applied.
    View root = inflater.inflate(R.layout.bottom_sheet_signed_document_status, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignedDocumentStatusBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException if the view is not a ConstraintLayout. Each
    // findViewById searches the root and its descendants, and an id absent from the layout leaves
    // that field null. Because the generic result is cast to the constructor's parameter type, a
    // view of the wrong class also fails with ClassCastException.
    return new BottomSheetSignedDocumentStatusBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.signSdkSignedDocPagerLayout), rootView.findViewById(R.id.signSdkSignedDocRecyclerView), rootView.findViewById(R.id.signSdkSignedDocStatusIconCircle), rootView.findViewById(R.id.signSdkSignedDocStatusInPersonLayout), rootView.findViewById(R.id.signSdkSignedDocStatusInPersonMessage), rootView.findViewById(R.id.signSdkSignedDocStatusOptionBtn), rootView.findViewById(R.id.signSdkSignedDocStatusTitle), rootView.findViewById(R.id.signSdkSignedStatusDocMessage), rootView.findViewById(R.id.signSdkSignedStatusDocProgress), rootView.findViewById(R.id.signSdkSignedStatusFrameLayout));
  }
}
