package com.zoho.android.documentscanner.databinding;

import binding.Event2;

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

/**
 * Binding for the edit screen reached from the camera. Each edit tool (adjust, clean up, crop,
 * filter, markup, resize, rotate) comes as an icon, a text and a LinearLayout. They are grouped
 * that way by name only; this class does not tie them together.
 */
public final class ActivityEditFromCameraBinding implements Event2 {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final MaterialSwitch applyToAllPagesSwitch;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final HorizontalScrollView bottomEditOptionsLayout;

  /**
   * brightnessSeekBar and contrastSeekBar each have a matching CustomTextView value label. This
   * class does not link a bar to its label, so any value shown in the label must be written by the
   * caller.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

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

  @NonNull
  public final CustomTextView pageCount;

  @NonNull
  public final LinearLayout pageCountLayout;

  @NonNull
  public final RecyclerView pagesRVForGoToPage;

  /**
   * This is a ViewPager2, unlike the ViewPager on the business card screen, and the two take
   * different adapter types. pagesRVForGoToPage is a separate RecyclerView held in its own field.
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
   * Forty-four views are stored unchanged. Runs of same-typed parameters, such as the icon
   * ImageViews or the CustomTextView labels, can be swapped by a caller without a compile error,
   * so argument order must follow the parameter list exactly.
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
   * Typed as LinearLayout for layout-specific calls; getRoot returns the same object as a View.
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
}
