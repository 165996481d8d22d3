/*
 * Gives typed access to the inapp_subscription_fragment layout: a TabLayout, a ViewPager, several
 * LinearLayout and FrameLayout containers and many CustomTextView labels, all under a
 * RelativeLayout root. The root is also exposed as subscriptionsParentLayout. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up the twenty-three
 * descendants one by one in a fixed order, updating a shared id variable before each lookup. It
 * constructs the binding only when every lookup succeeds; the first failure ends the sequence and
 * raises an exception naming that id. All fields are final, so the references stay fixed for the
 * life of the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class InappSubscriptionFragmentBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout inappTabLayout;

  @NonNull
  public final ViewPager inappTabViewpager;

  @NonNull
  public final LinearLayout llOneTime;

  @NonNull
  public final LinearLayout llOneTimeTrial;

  @NonNull
  public final LinearLayout llPerMonth;

  @NonNull
  public final LinearLayout llPerYear;

  @NonNull
  public final LinearLayout oneTimeFreeTrialLayout;

  @NonNull
  public final LinearLayout onetimePriceLayout;

  @NonNull
  public final FrameLayout purchaseFrame;

  @NonNull
  public final LinearLayout subsPriceLayout;

  @NonNull
  public final LinearLayout subsPriceTrialLayout;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this name.
   */
  @NonNull
  public final RelativeLayout subscriptionsParentLayout;

  /**
   * The CustomTextView fields are filled by an implicit cast on assignment in bind, so each id
   * must be on a view of that widget type.
   */
  @NonNull
  public final CustomTextView trialInfoTv;

  @NonNull
  public final CustomTextView tvIntroductoryOffer;

  @NonNull
  public final CustomTextView tvOfferExpTimeMonths;

  @NonNull
  public final CustomTextView tvOfferExpTimeYears;

  @NonNull
  public final CustomTextView tvPriceOneTime;

  @NonNull
  public final CustomTextView tvPriceOneTimeOwn;

  @NonNull
  public final CustomTextView tvPriceOneTimeTrial;

  @NonNull
  public final CustomTextView tvPriceOneTimeTrialStrikeThrough;

  @NonNull
  public final CustomTextView tvPricePerMonth;

  @NonNull
  public final CustomTextView tvPricePerMonthStrikeThrough;

  @NonNull
  public final CustomTextView tvPricePerYear;

  @NonNull
  public final CustomTextView tvPricePerYearStrikeThrough;

  /**
   * Arguments are positional and many share a type, so swapping two CustomTextView or LinearLayout
   * arguments here, or in bind's return, would compile and silently bind the wrong views.
   */
  private InappSubscriptionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout inappTabLayout, @NonNull ViewPager inappTabViewpager,
      @NonNull LinearLayout llOneTime, @NonNull LinearLayout llOneTimeTrial,
      @NonNull LinearLayout llPerMonth, @NonNull LinearLayout llPerYear,
      @NonNull LinearLayout oneTimeFreeTrialLayout, @NonNull LinearLayout onetimePriceLayout,
      @NonNull FrameLayout purchaseFrame, @NonNull LinearLayout subsPriceLayout,
      @NonNull LinearLayout subsPriceTrialLayout,
      @NonNull RelativeLayout subscriptionsParentLayout, @NonNull CustomTextView trialInfoTv,
      @NonNull CustomTextView tvIntroductoryOffer, @NonNull CustomTextView tvOfferExpTimeMonths,
      @NonNull CustomTextView tvOfferExpTimeYears, @NonNull CustomTextView tvPriceOneTime,
      @NonNull CustomTextView tvPriceOneTimeOwn, @NonNull CustomTextView tvPriceOneTimeTrial,
      @NonNull CustomTextView tvPriceOneTimeTrialStrikeThrough,
      @NonNull CustomTextView tvPricePerMonth, @NonNull CustomTextView tvPricePerMonthStrikeThrough,
      @NonNull CustomTextView tvPricePerYear,
      @NonNull CustomTextView tvPricePerYearStrikeThrough) {
    // Each field takes exactly the argument of the same name; the non-null guarantee comes from
    // the checks in bind, not from the constructor.
    this.rootView = rootView;
    this.inappTabLayout = inappTabLayout;
    this.inappTabViewpager = inappTabViewpager;
    this.llOneTime = llOneTime;
    this.llOneTimeTrial = llOneTimeTrial;
    this.llPerMonth = llPerMonth;
    this.llPerYear = llPerYear;
    this.oneTimeFreeTrialLayout = oneTimeFreeTrialLayout;
    this.onetimePriceLayout = onetimePriceLayout;
    this.purchaseFrame = purchaseFrame;
    this.subsPriceLayout = subsPriceLayout;
    this.subsPriceTrialLayout = subsPriceTrialLayout;
    this.subscriptionsParentLayout = subscriptionsParentLayout;
    this.trialInfoTv = trialInfoTv;
    this.tvIntroductoryOffer = tvIntroductoryOffer;
    this.tvOfferExpTimeMonths = tvOfferExpTimeMonths;
    this.tvOfferExpTimeYears = tvOfferExpTimeYears;
    this.tvPriceOneTime = tvPriceOneTime;
    this.tvPriceOneTimeOwn = tvPriceOneTimeOwn;
    this.tvPriceOneTimeTrial = tvPriceOneTimeTrial;
    this.tvPriceOneTimeTrialStrikeThrough = tvPriceOneTimeTrialStrikeThrough;
    this.tvPricePerMonth = tvPricePerMonth;
    this.tvPricePerMonthStrikeThrough = tvPricePerMonthStrikeThrough;
    this.tvPricePerYear = tvPricePerYear;
    this.tvPricePerYearStrikeThrough = tvPricePerYearStrikeThrough;
  }

  /**
   * The covariant RelativeLayout return type spares callers a cast when they add this root to a
   * container or change its layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InappSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied to any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the inflater can create matching layout parameters, while the
    // attach flag is forced to false.
    View root = inflater.inflate(R.layout.inapp_subscription_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a failed lookup throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static InappSubscriptionFragmentBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    // Leaving the labelled block by break skips the constructor and continues at the exception
    // code after the block.
    missingId: {
      // findChildViewById searches only the root's descendants and returns null when none carries
      // the id, which is what each check below tests.
      id = R.id.inapp_tab_layout;
      TabLayout inappTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (inappTabLayout == null) {
        break missingId;
      }

      id = R.id.inapp_tab_viewpager;
      ViewPager inappTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (inappTabViewpager == null) {
        break missingId;
      }

      // Lookup order sets which id is reported: if llOneTime and tvPricePerYear were both absent,
      // the message would name llOneTime, since it comes earlier.
      id = R.id.llOneTime;
      LinearLayout llOneTime = ViewBindings.findChildViewById(rootView, id);
      if (llOneTime == null) {
        break missingId;
      }

      id = R.id.llOneTimeTrial;
      LinearLayout llOneTimeTrial = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeTrial == null) {
        break missingId;
      }

      id = R.id.llPerMonth;
      LinearLayout llPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (llPerMonth == null) {
        break missingId;
      }

      id = R.id.llPerYear;
      LinearLayout llPerYear = ViewBindings.findChildViewById(rootView, id);
      if (llPerYear == null) {
        break missingId;
      }

      id = R.id.one_time_free_trial_layout;
      LinearLayout oneTimeFreeTrialLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeFreeTrialLayout == null) {
        break missingId;
      }

      id = R.id.onetime_price_layout;
      LinearLayout onetimePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (onetimePriceLayout == null) {
        break missingId;
      }

      id = R.id.purchase_frame;
      FrameLayout purchaseFrame = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFrame == null) {
        break missingId;
      }

      id = R.id.subsPriceLayout;
      LinearLayout subsPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsPriceLayout == null) {
        break missingId;
      }

      id = R.id.subsPriceTrialLayout;
      LinearLayout subsPriceTrialLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsPriceTrialLayout == null) {
        break missingId;
      }

      // No id is assigned before this step, because nothing is searched; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout subscriptionsParentLayout = (RelativeLayout) rootView;

      // id is overwritten here, so a later failure still reports its own id rather than the one
      // from before the root cast.
      id = R.id.trial_info_tv;
      CustomTextView trialInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (trialInfoTv == null) {
        break missingId;
      }

      id = R.id.tvIntroductoryOffer;
      CustomTextView tvIntroductoryOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductoryOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferExpTimeMonths;
      CustomTextView tvOfferExpTimeMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferExpTimeMonths == null) {
        break missingId;
      }

      id = R.id.tvOfferExpTimeYears;
      CustomTextView tvOfferExpTimeYears = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferExpTimeYears == null) {
        break missingId;
      }

      id = R.id.tvPriceOneTime;
      CustomTextView tvPriceOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOneTime == null) {
        break missingId;
      }

      id = R.id.tvPriceOneTimeOwn;
      CustomTextView tvPriceOneTimeOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOneTimeOwn == null) {
        break missingId;
      }

      id = R.id.tvPriceOneTimeTrial;
      CustomTextView tvPriceOneTimeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOneTimeTrial == null) {
        break missingId;
      }

      id = R.id.tv_price_one_time_trial_strike_through;
      // If the view under this id is not a CustomTextView, the assignment's cast throws
      // ClassCastException instead of leaving the field null.
      CustomTextView tvPriceOneTimeTrialStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOneTimeTrialStrikeThrough == null) {
        break missingId;
      }

      id = R.id.tvPricePerMonth;
      CustomTextView tvPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerMonth == null) {
        break missingId;
      }

      id = R.id.tvPricePerMonthStrikeThrough;
      CustomTextView tvPricePerMonthStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerMonthStrikeThrough == null) {
        break missingId;
      }

      id = R.id.tvPricePerYear;
      CustomTextView tvPricePerYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerYear == null) {
        break missingId;
      }

      id = R.id.tvPricePerYearStrikeThrough;
      CustomTextView tvPricePerYearStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerYearStrikeThrough == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor receives no
      // null reference.
      return new InappSubscriptionFragmentBinding((RelativeLayout) rootView, inappTabLayout,
          inappTabViewpager, llOneTime, llOneTimeTrial, llPerMonth, llPerYear,
          oneTimeFreeTrialLayout, onetimePriceLayout, purchaseFrame, subsPriceLayout,
          subsPriceTrialLayout, subscriptionsParentLayout, trialInfoTv, tvIntroductoryOffer,
          tvOfferExpTimeMonths, tvOfferExpTimeYears, tvPriceOneTime, tvPriceOneTimeOwn,
          tvPriceOneTimeTrial, tvPriceOneTimeTrialStrikeThrough, tvPricePerMonth,
          tvPricePerMonthStrikeThrough, tvPricePerYear, tvPricePerYearStrikeThrough);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of inflate too, so callers get either a complete binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
