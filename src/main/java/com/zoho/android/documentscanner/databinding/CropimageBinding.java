/*
 * Holds typed references to the views of the cropimage layout so callers avoid repeated id
 * lookups: eleven descendants found by id, plus the RelativeLayout root. The root is also exposed
 * a second time as transitionsContainer. Callers get an instance from an inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind on a view already inflated
 * from this layout. bind looks up each required view in a fixed order and builds the object only
 * when all are found. Once built, every reference is final and does not change.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.R;

public final class CropimageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the contract ViewBinding callers rely
   * on.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final LinearLayout com;

  @NonNull
  public final BottomNavigationView cropBottomNavigation;

  @NonNull
  public final FrameLayout cropLayout;

  @NonNull
  public final Toolbar cropToolbar;

  @NonNull
  public final AppCompatImageView decrementBrightness;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final PhotoView imgEditorPreview;

  @NonNull
  public final AppCompatImageView incrementBrightness;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout seekLayout;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this never refers
   * to a separate child.
   */
  @NonNull
  public final RelativeLayout transitionsContainer;

  /**
   * Private, so instances come only from bind, which passes a non-null value for each argument.
   */
  private CropimageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardPreview,
      @NonNull LinearLayout com, @NonNull BottomNavigationView cropBottomNavigation,
      @NonNull FrameLayout cropLayout, @NonNull Toolbar cropToolbar,
      @NonNull AppCompatImageView decrementBrightness, @NonNull RecyclerView filterRecycler,
      @NonNull PhotoView imgEditorPreview, @NonNull AppCompatImageView incrementBrightness,
      @NonNull ProgressBar loading, @NonNull LinearLayout seekLayout,
      @NonNull RelativeLayout transitionsContainer) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.com = com;
    this.cropBottomNavigation = cropBottomNavigation;
    this.cropLayout = cropLayout;
    this.cropToolbar = cropToolbar;
    this.decrementBrightness = decrementBrightness;
    this.filterRecycler = filterRecycler;
    this.imgEditorPreview = imgEditorPreview;
    this.incrementBrightness = incrementBrightness;
    this.loading = loading;
    this.seekLayout = seekLayout;
    this.transitionsContainer = transitionsContainer;
  }

  /**
   * Narrows the interface's return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout parameters from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // that parent, while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.cropimage, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the exception is thrown with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the casts below throw ClassCastException; each found
   * view is also cast to its field's type on assignment.
   */
  @NonNull
  public static CropimageBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_preview;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no descendant has the id.
      CardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.com;
      LinearLayout com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.crop_bottom_navigation;
      BottomNavigationView cropBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cropBottomNavigation == null) {
        break missingId;
      }

      // Lookups run in this fixed order: if both cropLayout and loading were absent, the exception
      // would name cropLayout, because it is tried first.
      id = R.id.cropLayout;
      FrameLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.crop_toolbar;
      Toolbar cropToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cropToolbar == null) {
        break missingId;
      }

      id = R.id.decrement_brightness;
      AppCompatImageView decrementBrightness = ViewBindings.findChildViewById(rootView, id);
      if (decrementBrightness == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.img_editor_preview;
      PhotoView imgEditorPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgEditorPreview == null) {
        break missingId;
      }

      id = R.id.increment_brightness;
      AppCompatImageView incrementBrightness = ViewBindings.findChildViewById(rootView, id);
      if (incrementBrightness == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      // No id is assigned here, because the root is reused rather than searched for, so this step
      // can fail only through the cast.
      RelativeLayout transitionsContainer = (RelativeLayout) rootView;

      return new CropimageBinding((RelativeLayout) rootView, cardPreview, com,
          cropBottomNavigation, cropLayout, cropToolbar, decrementBrightness, filterRecycler,
          imgEditorPreview, incrementBrightness, loading, seekLayout, transitionsContainer);
    }
    // Reached only by a break, when id still holds the failed lookup; getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers receive either a fully populated binding
    // or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
