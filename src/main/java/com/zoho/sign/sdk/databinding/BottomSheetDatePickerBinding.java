/*
 * Declares the typed fields of the date picker bottom sheet. These are a title, a toggle group
 * with a date range button and a custom date button, a ViewFlipper, a LinearLayout range picker, a
 * DatePicker inside a FrameLayout, a ScrollView, a done button, and five included drop-down
 * selection rows. The class is abstract. inflate and bind go through DataBindingUtil, which
 * returns the concrete binding that fills these fields.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetDatePickerBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton customDateBtn;

  @NonNull
  public final DatePicker customDatePicker;

  @NonNull
  public final FrameLayout datePickerContainer;

  @NonNull
  public final MaterialButton dateRangeBtn;

  @NonNull
  public final ViewFlipper dateRangeFlipper;

  @NonNull
  public final LinearLayout dateRangePicker;

  @NonNull
  public final MaterialButtonToggleGroup dateRangeToggler;

  @NonNull
  public final MaterialButton doneBtn;

  /**
   * The five row fields (foreverView, fortNightView, monthEndView, nextMonthView, weekEndView) are
   * bindings of the same included selection layout, not views, so their children are reached
   * through each binding.
   */
  @NonNull
  public final LayoutZsSdkListItemDropDownSelectionBinding foreverView;

  @NonNull
  public final LayoutZsSdkListItemDropDownSelectionBinding fortNightView;

  @NonNull
  public final LayoutZsSdkListItemDropDownSelectionBinding monthEndView;

  @NonNull
  public final LayoutZsSdkListItemDropDownSelectionBinding nextMonthView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LayoutZsSdkListItemDropDownSelectionBinding weekEndView;

  public BottomSheetDatePickerBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout container, MaterialButton customDateBtn, DatePicker customDatePicker,
      FrameLayout datePickerContainer, MaterialButton dateRangeBtn,
      ViewFlipper dateRangeFlipper, LinearLayout dateRangePicker,
      MaterialButtonToggleGroup dateRangeToggler, MaterialButton doneBtn,
      LayoutZsSdkListItemDropDownSelectionBinding foreverView,
      LayoutZsSdkListItemDropDownSelectionBinding fortNightView,
      LayoutZsSdkListItemDropDownSelectionBinding monthEndView,
      LayoutZsSdkListItemDropDownSelectionBinding nextMonthView, ScrollView scrollView,
      MaterialTextView title, LayoutZsSdkListItemDropDownSelectionBinding weekEndView) {
    // 5 sets how many locally observed slots the subclass may use; it equals the number of
    // included row bindings this class holds.
    super(_bindingComponent, _root, 5);
    this.container = container;
    this.customDateBtn = customDateBtn;
    this.customDatePicker = customDatePicker;
    this.datePickerContainer = datePickerContainer;
    this.dateRangeBtn = dateRangeBtn;
    this.dateRangeFlipper = dateRangeFlipper;
    this.dateRangePicker = dateRangePicker;
    this.dateRangeToggler = dateRangeToggler;
    this.doneBtn = doneBtn;
    this.foreverView = foreverView;
    this.fortNightView = fortNightView;
    this.monthEndView = monthEndView;
    this.nextMonthView = nextMonthView;
    this.scrollView = scrollView;
    this.title = title;
    this.weekEndView = weekEndView;
  }

  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The concrete binding class is chosen by DataBindingUtil from bottom_sheet_date_picker; when
    // attachToRoot is true the result is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_date_picker, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to its container.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_date_picker, null, false);
  }

  public static BottomSheetDatePickerBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated bottom_sheet_date_picker layout; the
    // result is typed through the method's return type.
    return DataBindingUtil.bind(view);
  }
}
