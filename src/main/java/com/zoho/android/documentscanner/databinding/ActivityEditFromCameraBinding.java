/*
 * Exposes the widgets of the activity_edit_from_camera layout as 43 typed fields. For each of the
 * groups named adjust, cleanUp, crop, filter, markup, resize and rotate, it holds an ImageView
 * icon, a CustomTextView label and a LinearLayout. It also holds two SeekBars with value labels, a
 * MaterialSwitch, two RecyclerViews, a ViewPager2, a HorizontalScrollView and several more
 * ImageViews and CustomTextViews. inflate builds the tree and passes its root to bind. bind looks
 * up each id in field order, throws on the first one missing, and casts every view and the
 * LinearLayout root before handing them to the constructor in that order. getRootLayout and
 * getRoot return the same root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityEditFromCameraBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout, so the layout's top view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seven icon, label and layout triples is bound independently. A layout missing any
   * one view of a triple fails binding as a whole.
   */
  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final LinearLayout adjustSeekBarLayout;

  @NonNull
  public final CustomTextView adjustText;

  @NonNull
  public final LinearLayout applyToAllPagesLayout;

  /**
   * The Material Components MaterialSwitch. bind casts to this class, so a SwitchCompat or a
   * framework Switch under id applyToAllPagesSwitch would fail.
   */
  @NonNull
  public final MaterialSwitch applyToAllPagesSwitch;

  @NonNull
  public final ImageView arrow;

  /**
   * A HorizontalScrollView despite the Layout suffix, and bind casts it as such. A
   * HorizontalScrollView may hold only one direct child, so the options inside must sit in a
   * single container.
   */
  @NonNull
  public final HorizontalScrollView bottomEditOptionsLayout;

  /**
   * Plain SeekBar. Nothing in this binding sets its range or progress; those come from the layout
   * or from the code that uses the binding.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  /**
   * brightnessValueLabel and contrastValueLabel are CustomTextViews bound separately from their
   * SeekBars. Nothing here links a label to its bar.
   */
  @NonNull
  public final CustomTextView brightnessValueLabel;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout cancelDoneLayout;

  @NonNull
  public final ImageView cleanUpIcon;

  @NonNull
  public final LinearLayout cleanUpLayout;

  @NonNull
  public final CustomTextView cleanUpText;

  @NonNull
  public final SeekBar contrastSeekBar;

  @NonNull
  public final CustomTextView contrastValueLabel;

  @NonNull
  public final ImageView cropIcon;

  @NonNull
  public final LinearLayout cropLayout;

  @NonNull
  public final CustomTextView cropText;

  @NonNull
  public final ImageView done;

  @NonNull
  public final CustomTextView editTitle;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * A LinearLayout distinct from filterLayout. Both are required ids, and both are cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout filterListLayout;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final CustomTextView filterText;

  @NonNull
  public final CustomTextView keepScanning;

  @NonNull
  public final ImageView markupIcon;

  @NonNull
  public final LinearLayout markupLayout;

  @NonNull
  public final CustomTextView markupText;

  /**
   * Bound from id page_count, the only snake_case id in this layout, while the field name is camel
   * case. Renaming either side means editing the lookup and its message in bind together.
   */
  @NonNull
  public final CustomTextView pageCount;

  @NonNull
  public final LinearLayout pageCountLayout;

  /**
   * A second RecyclerView besides filterRecycler. Both are cast to the same class, so swapping
   * their constructor positions would still compile.
   */
  @NonNull
  public final RecyclerView pagesRVForGoToPage;

  /**
   * The androidx.viewpager2 ViewPager2, not the ViewPager used by the business-card binding. bind
   * casts to ViewPager2, so the layout must declare that class.
   */
  @NonNull
  public final ViewPager2 pagesViewPager;

  @NonNull
  public final ImageView resizeIcon;

  @NonNull
  public final LinearLayout resizeLayout;

  @NonNull
  public final CustomTextView resizeText;

  @NonNull
  public final CustomTextView retake;

  @NonNull
  public final RelativeLayout retakeKeepScanningLayout;

  @NonNull
  public final ImageView rotateIcon;

  @NonNull
  public final LinearLayout rotateLayout;

  @NonNull
  public final CustomTextView rotateText;

  /**
   * All 44 views arrive positionally, with rootView first. Many adjacent parameters share a type
   * (ImageView, LinearLayout or CustomTextView), so an argument out of order compiles and binds
   * the wrong widget to a field.
   */
  public ActivityEditFromCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adjustIcon, @NonNull LinearLayout adjustLayout,
      @NonNull LinearLayout adjustSeekBarLayout, @NonNull CustomTextView adjustText,
      @NonNull LinearLayout applyToAllPagesLayout,
      @NonNull MaterialSwitch applyToAllPagesSwitch, @NonNull ImageView arrow,
      @NonNull HorizontalScrollView bottomEditOptionsLayout, @NonNull SeekBar brightnessSeekBar,
      @NonNull CustomTextView brightnessValueLabel, @NonNull ImageView cancel,
      @NonNull RelativeLayout cancelDoneLayout, @NonNull ImageView cleanUpIcon,
      @NonNull LinearLayout cleanUpLayout, @NonNull CustomTextView cleanUpText,
      @NonNull SeekBar contrastSeekBar, @NonNull CustomTextView contrastValueLabel,
      @NonNull ImageView cropIcon, @NonNull LinearLayout cropLayout,
      @NonNull CustomTextView cropText, @NonNull ImageView done, @NonNull CustomTextView editTitle,
      @NonNull ImageView filterIcon, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout filterListLayout, @NonNull RecyclerView filterRecycler,
      @NonNull CustomTextView filterText, @NonNull CustomTextView keepScanning,
      @NonNull ImageView markupIcon, @NonNull LinearLayout markupLayout,
      @NonNull CustomTextView markupText, @NonNull CustomTextView pageCount,
      @NonNull LinearLayout pageCountLayout, @NonNull RecyclerView pagesRVForGoToPage,
      @NonNull ViewPager2 pagesViewPager, @NonNull ImageView resizeIcon,
      @NonNull LinearLayout resizeLayout, @NonNull CustomTextView resizeText,
      @NonNull CustomTextView retake, @NonNull RelativeLayout retakeKeepScanningLayout,
      @NonNull ImageView rotateIcon, @NonNull LinearLayout rotateLayout,
      @NonNull CustomTextView rotateText) {
    // Plain assignments with no checks. The fields are final, so a binding always refers to the
    // views it was built with.
    this.rootView = rootView;
    this.adjustIcon = adjustIcon;
    this.adjustLayout = adjustLayout;
    this.adjustSeekBarLayout = adjustSeekBarLayout;
    this.adjustText = adjustText;
    this.applyToAllPagesLayout = applyToAllPagesLayout;
    this.applyToAllPagesSwitch = applyToAllPagesSwitch;
    this.arrow = arrow;
    this.bottomEditOptionsLayout = bottomEditOptionsLayout;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessValueLabel = brightnessValueLabel;
    this.cancel = cancel;
    this.cancelDoneLayout = cancelDoneLayout;
    this.cleanUpIcon = cleanUpIcon;
    this.cleanUpLayout = cleanUpLayout;
    this.cleanUpText = cleanUpText;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastValueLabel = contrastValueLabel;
    this.cropIcon = cropIcon;
    this.cropLayout = cropLayout;
    this.cropText = cropText;
    this.done = done;
    this.editTitle = editTitle;
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.filterListLayout = filterListLayout;
    this.filterRecycler = filterRecycler;
    this.filterText = filterText;
    this.keepScanning = keepScanning;
    this.markupIcon = markupIcon;
    this.markupLayout = markupLayout;
    this.markupText = markupText;
    this.pageCount = pageCount;
    this.pageCountLayout = pageCountLayout;
    this.pagesRVForGoToPage = pagesRVForGoToPage;
    this.pagesViewPager = pagesViewPager;
    this.resizeIcon = resizeIcon;
    this.resizeLayout = resizeLayout;
    this.resizeText = resizeText;
    this.retake = retake;
    this.retakeKeepScanningLayout = retakeKeepScanningLayout;
    this.rotateIcon = rotateIcon;
    this.rotateLayout = rotateLayout;
    this.rotateText = rotateText;
  }

  /**
   * Same object as getRoot, typed as LinearLayout for callers that need its layout methods without
   * a cast.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityEditFromCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditFromCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so parent only supplies layout params. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_edit_from_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a lookup failure leaves the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityEditFromCameraBinding bind(View rootView) {
        // Lookups follow field order. For example, a layout lacking both cancel and rotateText
        // reports cancel, because its check comes first and the method stops there.
        View adjustIconView = rootView.findViewById(R.id.adjustIcon);
        if (adjustIconView == null) {
            throw new NullPointerException("Missing required view with ID: adjustIcon");
        }
        View adjustLayoutView = rootView.findViewById(R.id.adjustLayout);
        if (adjustLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: adjustLayout");
        }
        View adjustSeekBarLayoutView = rootView.findViewById(R.id.adjustSeekBarLayout);
        if (adjustSeekBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: adjustSeekBarLayout");
        }
        View adjustTextView = rootView.findViewById(R.id.adjustText);
        if (adjustTextView == null) {
            throw new NullPointerException("Missing required view with ID: adjustText");
        }
        View applyToAllPagesLayoutView = rootView.findViewById(R.id.applyToAllPagesLayout);
        if (applyToAllPagesLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: applyToAllPagesLayout");
        }
        View applyToAllPagesSwitchView = rootView.findViewById(R.id.applyToAllPagesSwitch);
        if (applyToAllPagesSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: applyToAllPagesSwitch");
        }
        View arrowView = rootView.findViewById(R.id.arrow);
        if (arrowView == null) {
            throw new NullPointerException("Missing required view with ID: arrow");
        }
        View bottomEditOptionsLayoutView = rootView.findViewById(R.id.bottomEditOptionsLayout);
        if (bottomEditOptionsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: bottomEditOptionsLayout");
        }
        View brightnessSeekBarView = rootView.findViewById(R.id.brightnessSeekBar);
        if (brightnessSeekBarView == null) {
            throw new NullPointerException("Missing required view with ID: brightnessSeekBar");
        }
        View brightnessValueLabelView = rootView.findViewById(R.id.brightnessValueLabel);
        if (brightnessValueLabelView == null) {
            throw new NullPointerException("Missing required view with ID: brightnessValueLabel");
        }
        View cancelView = rootView.findViewById(R.id.cancel);
        if (cancelView == null) {
            throw new NullPointerException("Missing required view with ID: cancel");
        }
        View cancelDoneLayoutView = rootView.findViewById(R.id.cancelDoneLayout);
        if (cancelDoneLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cancelDoneLayout");
        }
        View cleanUpIconView = rootView.findViewById(R.id.cleanUpIcon);
        if (cleanUpIconView == null) {
            throw new NullPointerException("Missing required view with ID: cleanUpIcon");
        }
        View cleanUpLayoutView = rootView.findViewById(R.id.cleanUpLayout);
        if (cleanUpLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cleanUpLayout");
        }
        View cleanUpTextView = rootView.findViewById(R.id.cleanUpText);
        if (cleanUpTextView == null) {
            throw new NullPointerException("Missing required view with ID: cleanUpText");
        }
        View contrastSeekBarView = rootView.findViewById(R.id.contrastSeekBar);
        if (contrastSeekBarView == null) {
            throw new NullPointerException("Missing required view with ID: contrastSeekBar");
        }
        View contrastValueLabelView = rootView.findViewById(R.id.contrastValueLabel);
        if (contrastValueLabelView == null) {
            throw new NullPointerException("Missing required view with ID: contrastValueLabel");
        }
        View cropIconView = rootView.findViewById(R.id.cropIcon);
        if (cropIconView == null) {
            throw new NullPointerException("Missing required view with ID: cropIcon");
        }
        View cropLayoutView = rootView.findViewById(R.id.cropLayout);
        if (cropLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cropLayout");
        }
        View cropTextView = rootView.findViewById(R.id.cropText);
        if (cropTextView == null) {
            throw new NullPointerException("Missing required view with ID: cropText");
        }
        View doneView = rootView.findViewById(R.id.done);
        if (doneView == null) {
            throw new NullPointerException("Missing required view with ID: done");
        }
        View editTitleView = rootView.findViewById(R.id.editTitle);
        if (editTitleView == null) {
            throw new NullPointerException("Missing required view with ID: editTitle");
        }
        View filterIconView = rootView.findViewById(R.id.filterIcon);
        if (filterIconView == null) {
            throw new NullPointerException("Missing required view with ID: filterIcon");
        }
        View filterLayoutView = rootView.findViewById(R.id.filterLayout);
        if (filterLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: filterLayout");
        }
        View filterListLayoutView = rootView.findViewById(R.id.filterListLayout);
        if (filterListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: filterListLayout");
        }
        View filterRecyclerView = rootView.findViewById(R.id.filterRecycler);
        if (filterRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: filterRecycler");
        }
        View filterTextView = rootView.findViewById(R.id.filterText);
        if (filterTextView == null) {
            throw new NullPointerException("Missing required view with ID: filterText");
        }
        View keepScanningView = rootView.findViewById(R.id.keepScanning);
        if (keepScanningView == null) {
            throw new NullPointerException("Missing required view with ID: keepScanning");
        }
        View markupIconView = rootView.findViewById(R.id.markupIcon);
        if (markupIconView == null) {
            throw new NullPointerException("Missing required view with ID: markupIcon");
        }
        View markupLayoutView = rootView.findViewById(R.id.markupLayout);
        if (markupLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: markupLayout");
        }
        View markupTextView = rootView.findViewById(R.id.markupText);
        if (markupTextView == null) {
            throw new NullPointerException("Missing required view with ID: markupText");
        }
        // The id is page_count while the field is pageCount. The exception message uses the id, so
        // a failure here reports page_count.
        View pageCountView = rootView.findViewById(R.id.page_count);
        if (pageCountView == null) {
            throw new NullPointerException("Missing required view with ID: page_count");
        }
        View pageCountLayoutView = rootView.findViewById(R.id.pageCountLayout);
        if (pageCountLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: pageCountLayout");
        }
        View pagesRVForGoToPageView = rootView.findViewById(R.id.pagesRVForGoToPage);
        if (pagesRVForGoToPageView == null) {
            throw new NullPointerException("Missing required view with ID: pagesRVForGoToPage");
        }
        // Any view is accepted by this lookup. The ViewPager2 type is enforced only by the cast in
        // the constructor call below.
        View pagesViewPagerView = rootView.findViewById(R.id.pagesViewPager);
        if (pagesViewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: pagesViewPager");
        }
        View resizeIconView = rootView.findViewById(R.id.resizeIcon);
        if (resizeIconView == null) {
            throw new NullPointerException("Missing required view with ID: resizeIcon");
        }
        View resizeLayoutView = rootView.findViewById(R.id.resizeLayout);
        if (resizeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: resizeLayout");
        }
        View resizeTextView = rootView.findViewById(R.id.resizeText);
        if (resizeTextView == null) {
            throw new NullPointerException("Missing required view with ID: resizeText");
        }
        View retakeView = rootView.findViewById(R.id.retake);
        if (retakeView == null) {
            throw new NullPointerException("Missing required view with ID: retake");
        }
        View retakeKeepScanningLayoutView = rootView.findViewById(R.id.retakeKeepScanningLayout);
        if (retakeKeepScanningLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: retakeKeepScanningLayout");
        }
        View rotateIconView = rootView.findViewById(R.id.rotateIcon);
        if (rotateIconView == null) {
            throw new NullPointerException("Missing required view with ID: rotateIcon");
        }
        View rotateLayoutView = rootView.findViewById(R.id.rotateLayout);
        if (rotateLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: rotateLayout");
        }
        View rotateTextView = rootView.findViewById(R.id.rotateText);
        if (rotateTextView == null) {
            throw new NullPointerException("Missing required view with ID: rotateText");
        }
        // Positional call matching the constructor: the root is cast to LinearLayout and each
        // found view to its field type. A class mismatch for any id throws ClassCastException here
        // rather than NullPointerException.
        return new ActivityEditFromCameraBinding((LinearLayout) rootView, (ImageView) adjustIconView, (LinearLayout) adjustLayoutView, (LinearLayout) adjustSeekBarLayoutView, (CustomTextView) adjustTextView, (LinearLayout) applyToAllPagesLayoutView, (MaterialSwitch) applyToAllPagesSwitchView, (ImageView) arrowView, (HorizontalScrollView) bottomEditOptionsLayoutView, (SeekBar) brightnessSeekBarView, (CustomTextView) brightnessValueLabelView, (ImageView) cancelView, (RelativeLayout) cancelDoneLayoutView, (ImageView) cleanUpIconView, (LinearLayout) cleanUpLayoutView, (CustomTextView) cleanUpTextView, (SeekBar) contrastSeekBarView, (CustomTextView) contrastValueLabelView, (ImageView) cropIconView, (LinearLayout) cropLayoutView, (CustomTextView) cropTextView, (ImageView) doneView, (CustomTextView) editTitleView, (ImageView) filterIconView, (LinearLayout) filterLayoutView, (LinearLayout) filterListLayoutView, (RecyclerView) filterRecyclerView, (CustomTextView) filterTextView, (CustomTextView) keepScanningView, (ImageView) markupIconView, (LinearLayout) markupLayoutView, (CustomTextView) markupTextView, (CustomTextView) pageCountView, (LinearLayout) pageCountLayoutView, (RecyclerView) pagesRVForGoToPageView, (ViewPager2) pagesViewPagerView, (ImageView) resizeIconView, (LinearLayout) resizeLayoutView, (CustomTextView) resizeTextView, (CustomTextView) retakeView, (RelativeLayout) retakeKeepScanningLayoutView, (ImageView) rotateIconView, (LinearLayout) rotateLayoutView, (CustomTextView) rotateTextView);
    }
}
