/*
 * Holds typed references to the views of the editor screen layout. The static inflate methods
 * inflate activity_zs_sdk_editor and then call bind. bind looks up each view by ID under the root
 * and passes them, in order, to the constructor, which only stores them in public final fields.
 * The recipient_layout view is wrapped in its own LayoutZsSdkEditorRecipientItemBinding, so its
 * children are reached through recipientLayout rather than directly.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityZsSdkEditorBinding implements ViewBinding {
  /**
   * The root is kept private and exposed by two getters: getRoot as a View for the ViewBinding
   * interface, and getRootLayout as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout editorBottomFrame;

  @NonNull
  public final ConstraintLayout editorContainer;

  @NonNull
  public final View editorImageFrameDividerLine;

  @NonNull
  public final ProgressBar editorProgressBar;

  @NonNull
  public final LinearLayout editorProgressBarLayout;

  @NonNull
  public final MaterialTextView editorProgressBarPercentageText;

  @NonNull
  public final ConstraintLayout editorProgressLayout;

  @NonNull
  public final MaterialTextView editorProgressMessage;

  @NonNull
  public final MaterialButton editorStartSignBtn;

  @NonNull
  public final MaterialToolbar editorToolBar;

  @NonNull
  public final MaterialDivider editorToolbarDividerLine;

  @NonNull
  public final ViewPager editorViewPager;

  @NonNull
  public final RecyclerView fieldsRecyclerView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MaterialCardView pageNoParent;

  @NonNull
  public final MaterialTextView pageNoText;

  @NonNull
  public final View recipientDividerLine;

  @NonNull
  public final ConstraintLayout recipientDropDownContainer;

  @NonNull
  public final ShapeableImageView recipientDropDownImage;

  /**
   * A nested binding, not a view, built by LayoutZsSdkEditorRecipientItemBinding.bind on the view
   * with ID recipient_layout.
   */
  @NonNull
  public final LayoutZsSdkEditorRecipientItemBinding recipientLayout;

  @NonNull
  public final MaterialButton sendOrFinishBtn;

  @NonNull
  public final Guideline toolbarGuideLine;

  /**
   * Parameter order must match the argument order in bind exactly, because many parameters share a
   * type and a swap would compile but wire the wrong view.
   */
  public ActivityZsSdkEditorBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout editorBottomFrame, @NonNull ConstraintLayout editorContainer,
      @NonNull View editorImageFrameDividerLine, @NonNull ProgressBar editorProgressBar,
      @NonNull LinearLayout editorProgressBarLayout,
      @NonNull MaterialTextView editorProgressBarPercentageText,
      @NonNull ConstraintLayout editorProgressLayout,
      @NonNull MaterialTextView editorProgressMessage, @NonNull MaterialButton editorStartSignBtn,
      @NonNull MaterialToolbar editorToolBar, @NonNull MaterialDivider editorToolbarDividerLine,
      @NonNull ViewPager editorViewPager, @NonNull RecyclerView fieldsRecyclerView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull MaterialCardView pageNoParent, @NonNull MaterialTextView pageNoText,
      @NonNull View recipientDividerLine,
      @NonNull ConstraintLayout recipientDropDownContainer,
      @NonNull ShapeableImageView recipientDropDownImage,
      @NonNull LayoutZsSdkEditorRecipientItemBinding recipientLayout,
      @NonNull MaterialButton sendOrFinishBtn, @NonNull Guideline toolbarGuideLine) {
    this.rootView = rootView;
    this.editorBottomFrame = editorBottomFrame;
    this.editorContainer = editorContainer;
    this.editorImageFrameDividerLine = editorImageFrameDividerLine;
    this.editorProgressBar = editorProgressBar;
    this.editorProgressBarLayout = editorProgressBarLayout;
    this.editorProgressBarPercentageText = editorProgressBarPercentageText;
    this.editorProgressLayout = editorProgressLayout;
    this.editorProgressMessage = editorProgressMessage;
    this.editorStartSignBtn = editorStartSignBtn;
    this.editorToolBar = editorToolBar;
    this.editorToolbarDividerLine = editorToolbarDividerLine;
    this.editorViewPager = editorViewPager;
    this.fieldsRecyclerView = fieldsRecyclerView;
    this.fragmentContainerView = fragmentContainerView;
    this.pageNoParent = pageNoParent;
    this.pageNoText = pageNoText;
    this.recipientDividerLine = recipientDividerLine;
    this.recipientDropDownContainer = recipientDropDownContainer;
    this.recipientDropDownImage = recipientDropDownImage;
    this.recipientLayout = recipientLayout;
    this.sendOrFinishBtn = sendOrFinishBtn;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    // The same object getRoot returns, typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZsSdkEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZsSdkEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the call returns the layout's own root rather
    // than the parent. Attaching is then done by hand, which means attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_zs_sdk_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZsSdkEditorBinding bind(@NonNull View rootView) {
    // Casts the root to FrameLayout, so binding any other root type throws ClassCastException.
    // Each child is found with findViewById under that root, and the results are passed on as they
    // are. The recipient_layout view is wrapped through its own bind before it is stored.
    return new ActivityZsSdkEditorBinding((FrameLayout) rootView, rootView.findViewById(R.id.editor_bottom_frame), rootView.findViewById(R.id.editor_container), rootView.findViewById(R.id.editor_image_frame_divider_line), rootView.findViewById(R.id.editor_progress_bar), rootView.findViewById(R.id.editor_progress_bar_layout), rootView.findViewById(R.id.editor_progress_bar_percentage_text), rootView.findViewById(R.id.editor_progress_layout), rootView.findViewById(R.id.editor_progress_message), rootView.findViewById(R.id.editor_start_sign_btn), rootView.findViewById(R.id.editor_tool_bar), rootView.findViewById(R.id.editor_toolbar_divider_line), rootView.findViewById(R.id.editor_view_pager), rootView.findViewById(R.id.fields_recycler_view), rootView.findViewById(R.id.fragment_container_view), rootView.findViewById(R.id.pageNoParent), rootView.findViewById(R.id.pageNoText), rootView.findViewById(R.id.recipient_divider_line), rootView.findViewById(R.id.recipient_drop_down_container), rootView.findViewById(R.id.recipient_drop_down_image), LayoutZsSdkEditorRecipientItemBinding.bind(rootView.findViewById(R.id.recipient_layout)), rootView.findViewById(R.id.send_or_finish_btn), rootView.findViewById(R.id.toolbarGuideLine));
  }
}
