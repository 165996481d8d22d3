package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the views of the subscription screen. All 29 references are final and assigned once in the
 * constructor.
 */
public final class FragmentInappSubscriptionBinding implements Event2 {
    public final CustomTextView btnRetryPrices;
    public final TabLayout inappTabLayout;
    /**
     * This is the androidx ViewPager, not the ViewPager2 used in FragmentDocumentZoomBinding.
     * Their adapter APIs differ.
     */
    public final ViewPager inappTabViewpager;
    public final LinearLayout llOneTime;
    public final LinearLayout llOneTimeTrial;
    public final LinearLayout llPerMonth;
    public final LinearLayout llPerYear;
    public final LinearLayout oneTimeFreeTrialLayout;
    public final LinearLayout onetimePriceLayout;
    public final FrameLayout purchaseFrame;
    /**
     * The root and subscriptionsParentLayout are both RelativeLayouts. Only the private root is
     * returned by getRoot and getRootLayout.
     */
    private final RelativeLayout rootView;
    public final LinearLayout subsPriceLayout;
    public final LinearLayout subsPriceTrialLayout;
    public final LinearLayout subsPriceUnavailableLayout;
    public final RelativeLayout subscriptionsParentLayout;
    public final CustomTextView trialInfoTv;
    public final CustomTextView tvIntroductoryOffer;
    public final CustomTextView tvMonthlyOfferLabel;
    public final CustomTextView tvOfferExpTimeMonths;
    public final CustomTextView tvOfferExpTimeYears;
    public final CustomTextView tvPriceOneTime;
    public final CustomTextView tvPriceOneTimeOwn;
    public final CustomTextView tvPriceOneTimeTrial;
    public final CustomTextView tvPriceOneTimeTrialStrikeThrough;
    public final CustomTextView tvPricePerMonth;
    public final CustomTextView tvPricePerMonthStrikeThrough;
    public final CustomTextView tvPricePerYear;
    public final CustomTextView tvPricePerYearStrikeThrough;
    public final CustomTextView tvYearlyOfferLabel;

    /**
     * Takes 29 positional arguments: 15 CustomTextViews, 9 LinearLayouts, 2 RelativeLayouts
     * counting rootView, and one TabLayout, ViewPager and FrameLayout. Each price view and its
     * StrikeThrough counterpart share a type, as do the layout groups. Swapping two of the same
     * type compiles and binds the wrong view without error. Keep the call order matching this
     * parameter list, which after rootView is alphabetical by field name.
     */
    public FragmentInappSubscriptionBinding(RelativeLayout rootView, CustomTextView btnRetryPrices, TabLayout inappTabLayout, ViewPager inappTabViewpager, LinearLayout llOneTime, LinearLayout llOneTimeTrial, LinearLayout llPerMonth, LinearLayout llPerYear, LinearLayout oneTimeFreeTrialLayout, LinearLayout onetimePriceLayout, FrameLayout purchaseFrame, LinearLayout subsPriceLayout, LinearLayout subsPriceTrialLayout, LinearLayout subsPriceUnavailableLayout, RelativeLayout subscriptionsParentLayout, CustomTextView trialInfoTv, CustomTextView tvIntroductoryOffer, CustomTextView tvMonthlyOfferLabel, CustomTextView tvOfferExpTimeMonths, CustomTextView tvOfferExpTimeYears, CustomTextView tvPriceOneTime, CustomTextView tvPriceOneTimeOwn, CustomTextView tvPriceOneTimeTrial, CustomTextView tvPriceOneTimeTrialStrikeThrough, CustomTextView tvPricePerMonth, CustomTextView tvPricePerMonthStrikeThrough, CustomTextView tvPricePerYear, CustomTextView tvPricePerYearStrikeThrough, CustomTextView tvYearlyOfferLabel) {
        this.rootView = rootView;
        this.btnRetryPrices = btnRetryPrices;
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
        this.subsPriceUnavailableLayout = subsPriceUnavailableLayout;
        this.subscriptionsParentLayout = subscriptionsParentLayout;
        this.trialInfoTv = trialInfoTv;
        this.tvIntroductoryOffer = tvIntroductoryOffer;
        this.tvMonthlyOfferLabel = tvMonthlyOfferLabel;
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
        this.tvYearlyOfferLabel = tvYearlyOfferLabel;
    }

    /**
     * Same instance as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // V3.Event2
    public final View getRoot() {
        return this.rootView;
    }
}
