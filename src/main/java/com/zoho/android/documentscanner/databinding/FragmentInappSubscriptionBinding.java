/*
 * Gathers the widgets of the fragment_inapp_subscription layout into typed fields: the retry text,
 * the tab layout and its pager, the price rows, the offer labels, and the strike-through price
 * texts. inflate builds the tree and hands it to bind. bind resolves twenty-seven ids in a fixed
 * order and throws on the first one absent. The root itself fills a twenty-eighth field,
 * subscriptionsParentLayout, so that field needs no lookup. Once all ids are found, every match is
 * cast and passed with the root to the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * All fields are final references into one inflated tree; showing or hiding the price layouts is
 * left to the code holding the binding.
 */
public final class FragmentInappSubscriptionBinding implements ViewBinding {
    /**
     * A CustomTextView, not a button class; bind casts the btnRetryPrices match to CustomTextView.
     */
    public final CustomTextView btnRetryPrices;
    /**
     * A TabLayout from the Material components library; pairing it with the pager is not done
     * here.
     */
    public final TabLayout inappTabLayout;
    /**
     * An androidx ViewPager, not ViewPager2; bind casts the inapp_tab_viewpager match to this
     * older class.
     */
    public final ViewPager inappTabViewpager;
    public final LinearLayout llOneTime;
    public final LinearLayout llOneTimeTrial;
    public final LinearLayout llPerMonth;
    public final LinearLayout llPerYear;
    public final LinearLayout oneTimeFreeTrialLayout;
    public final LinearLayout onetimePriceLayout;
    /**
     * A FrameLayout container found under the purchase_frame id.
     */
    public final FrameLayout purchaseFrame;
    /**
     * Private, but returned by getRoot and getRootLayout, and the same object
     * subscriptionsParentLayout holds when built through bind.
     */
    private final RelativeLayout rootView;
    public final LinearLayout subsPriceLayout;
    public final LinearLayout subsPriceTrialLayout;
    public final LinearLayout subsPriceUnavailableLayout;
    /**
     * Always the root itself when built by bind, which passes rootView for this field instead of
     * looking up an id.
     */
    public final RelativeLayout subscriptionsParentLayout;
    public final CustomTextView trialInfoTv;
    public final CustomTextView tvIntroductoryOffer;
    public final CustomTextView tvMonthlyOfferLabel;
    public final CustomTextView tvOfferExpTimeMonths;
    public final CustomTextView tvOfferExpTimeYears;
    public final CustomTextView tvPriceOneTime;
    public final CustomTextView tvPriceOneTimeOwn;
    public final CustomTextView tvPriceOneTimeTrial;
    /**
     * The field name is the camel-case form of the XML id tv_price_one_time_trial_strike_through,
     * which appears unchanged in the exception message.
     */
    public final CustomTextView tvPriceOneTimeTrialStrikeThrough;
    public final CustomTextView tvPricePerMonth;
    public final CustomTextView tvPricePerMonthStrikeThrough;
    public final CustomTextView tvPricePerYear;
    public final CustomTextView tvPricePerYearStrikeThrough;
    public final CustomTextView tvYearlyOfferLabel;

    /**
     * Public, so a caller may pass a subscriptionsParentLayout distinct from rootView; only bind
     * guarantees they are the same object.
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
     * Same object as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Also the object stored in subscriptionsParentLayout when the binding came from bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root's XML layout params are not resolved and the caller attaches the
     * returned view.
     */
    public static FragmentInappSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it without
     * a check.
     */
    public static FragmentInappSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept unattached because attaching here would make the inflater return parent; bind needs
        // the layout root itself.
        View root = inflater.inflate(R.layout.fragment_inapp_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentInappSubscriptionBinding bind(View rootView) {
        // The twenty-seven lookups follow the written order and the first absent id ends the call;
        // with both btnRetryPrices and tvYearlyOfferLabel missing, only btnRetryPrices is
        // reported.
        View btnRetryPricesView = rootView.findViewById(R.id.btnRetryPrices);
        if (btnRetryPricesView == null) {
            throw new NullPointerException("Missing required view with ID: btnRetryPrices");
        }
        // The message uses the XML id inapp_tab_layout, which differs in form from the
        // inappTabLayout field.
        View inappTabLayoutView = rootView.findViewById(R.id.inapp_tab_layout);
        if (inappTabLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: inapp_tab_layout");
        }
        View inappTabViewpagerView = rootView.findViewById(R.id.inapp_tab_viewpager);
        if (inappTabViewpagerView == null) {
            throw new NullPointerException("Missing required view with ID: inapp_tab_viewpager");
        }
        View llOneTimeView = rootView.findViewById(R.id.llOneTime);
        if (llOneTimeView == null) {
            throw new NullPointerException("Missing required view with ID: llOneTime");
        }
        View llOneTimeTrialView = rootView.findViewById(R.id.llOneTimeTrial);
        if (llOneTimeTrialView == null) {
            throw new NullPointerException("Missing required view with ID: llOneTimeTrial");
        }
        View llPerMonthView = rootView.findViewById(R.id.llPerMonth);
        if (llPerMonthView == null) {
            throw new NullPointerException("Missing required view with ID: llPerMonth");
        }
        View llPerYearView = rootView.findViewById(R.id.llPerYear);
        if (llPerYearView == null) {
            throw new NullPointerException("Missing required view with ID: llPerYear");
        }
        // A null result means no view with this id exists anywhere under the root; a view that is
        // present but hidden still passes.
        View oneTimeFreeTrialLayoutView = rootView.findViewById(R.id.one_time_free_trial_layout);
        if (oneTimeFreeTrialLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: one_time_free_trial_layout");
        }
        View onetimePriceLayoutView = rootView.findViewById(R.id.onetime_price_layout);
        if (onetimePriceLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: onetime_price_layout");
        }
        View purchaseFrameView = rootView.findViewById(R.id.purchase_frame);
        if (purchaseFrameView == null) {
            throw new NullPointerException("Missing required view with ID: purchase_frame");
        }
        View subsPriceLayoutView = rootView.findViewById(R.id.subsPriceLayout);
        if (subsPriceLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: subsPriceLayout");
        }
        View subsPriceTrialLayoutView = rootView.findViewById(R.id.subsPriceTrialLayout);
        if (subsPriceTrialLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: subsPriceTrialLayout");
        }
        View subsPriceUnavailableLayoutView = rootView.findViewById(R.id.subsPriceUnavailableLayout);
        if (subsPriceUnavailableLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: subsPriceUnavailableLayout");
        }
        // No lookup is made for subscriptionsParentLayout between the other layouts and this one,
        // because that field is filled from the root.
        View trialInfoTvView = rootView.findViewById(R.id.trial_info_tv);
        if (trialInfoTvView == null) {
            throw new NullPointerException("Missing required view with ID: trial_info_tv");
        }
        View tvIntroductoryOfferView = rootView.findViewById(R.id.tvIntroductoryOffer);
        if (tvIntroductoryOfferView == null) {
            throw new NullPointerException("Missing required view with ID: tvIntroductoryOffer");
        }
        View tvMonthlyOfferLabelView = rootView.findViewById(R.id.tvMonthlyOfferLabel);
        if (tvMonthlyOfferLabelView == null) {
            throw new NullPointerException("Missing required view with ID: tvMonthlyOfferLabel");
        }
        View tvOfferExpTimeMonthsView = rootView.findViewById(R.id.tvOfferExpTimeMonths);
        if (tvOfferExpTimeMonthsView == null) {
            throw new NullPointerException("Missing required view with ID: tvOfferExpTimeMonths");
        }
        View tvOfferExpTimeYearsView = rootView.findViewById(R.id.tvOfferExpTimeYears);
        if (tvOfferExpTimeYearsView == null) {
            throw new NullPointerException("Missing required view with ID: tvOfferExpTimeYears");
        }
        View tvPriceOneTimeView = rootView.findViewById(R.id.tvPriceOneTime);
        if (tvPriceOneTimeView == null) {
            throw new NullPointerException("Missing required view with ID: tvPriceOneTime");
        }
        View tvPriceOneTimeOwnView = rootView.findViewById(R.id.tvPriceOneTimeOwn);
        if (tvPriceOneTimeOwnView == null) {
            throw new NullPointerException("Missing required view with ID: tvPriceOneTimeOwn");
        }
        View tvPriceOneTimeTrialView = rootView.findViewById(R.id.tvPriceOneTimeTrial);
        if (tvPriceOneTimeTrialView == null) {
            throw new NullPointerException("Missing required view with ID: tvPriceOneTimeTrial");
        }
        // Snake-case id with a camel-case field; the check and the message both use the id as
        // written in the XML.
        View tvPriceOneTimeTrialStrikeThroughView = rootView.findViewById(R.id.tv_price_one_time_trial_strike_through);
        if (tvPriceOneTimeTrialStrikeThroughView == null) {
            throw new NullPointerException("Missing required view with ID: tv_price_one_time_trial_strike_through");
        }
        View tvPricePerMonthView = rootView.findViewById(R.id.tvPricePerMonth);
        if (tvPricePerMonthView == null) {
            throw new NullPointerException("Missing required view with ID: tvPricePerMonth");
        }
        View tvPricePerMonthStrikeThroughView = rootView.findViewById(R.id.tvPricePerMonthStrikeThrough);
        if (tvPricePerMonthStrikeThroughView == null) {
            throw new NullPointerException("Missing required view with ID: tvPricePerMonthStrikeThrough");
        }
        View tvPricePerYearView = rootView.findViewById(R.id.tvPricePerYear);
        if (tvPricePerYearView == null) {
            throw new NullPointerException("Missing required view with ID: tvPricePerYear");
        }
        View tvPricePerYearStrikeThroughView = rootView.findViewById(R.id.tvPricePerYearStrikeThrough);
        if (tvPricePerYearStrikeThroughView == null) {
            throw new NullPointerException("Missing required view with ID: tvPricePerYearStrikeThrough");
        }
        // Last lookup; reaching the return means all twenty-seven ids were found under the root.
        View tvYearlyOfferLabelView = rootView.findViewById(R.id.tvYearlyOfferLabel);
        if (tvYearlyOfferLabelView == null) {
            throw new NullPointerException("Missing required view with ID: tvYearlyOfferLabel");
        }
        // rootView is cast to RelativeLayout twice, once for the root and again in the
        // subscriptionsParentLayout position. Casts run left to right after every lookup passed,
        // so a wrong type throws ClassCastException rather than NullPointerException.
        return new FragmentInappSubscriptionBinding((RelativeLayout) rootView, (CustomTextView) btnRetryPricesView, (TabLayout) inappTabLayoutView, (ViewPager) inappTabViewpagerView, (LinearLayout) llOneTimeView, (LinearLayout) llOneTimeTrialView, (LinearLayout) llPerMonthView, (LinearLayout) llPerYearView, (LinearLayout) oneTimeFreeTrialLayoutView, (LinearLayout) onetimePriceLayoutView, (FrameLayout) purchaseFrameView, (LinearLayout) subsPriceLayoutView, (LinearLayout) subsPriceTrialLayoutView, (LinearLayout) subsPriceUnavailableLayoutView, (RelativeLayout) rootView, (CustomTextView) trialInfoTvView, (CustomTextView) tvIntroductoryOfferView, (CustomTextView) tvMonthlyOfferLabelView, (CustomTextView) tvOfferExpTimeMonthsView, (CustomTextView) tvOfferExpTimeYearsView, (CustomTextView) tvPriceOneTimeView, (CustomTextView) tvPriceOneTimeOwnView, (CustomTextView) tvPriceOneTimeTrialView, (CustomTextView) tvPriceOneTimeTrialStrikeThroughView, (CustomTextView) tvPricePerMonthView, (CustomTextView) tvPricePerMonthStrikeThroughView, (CustomTextView) tvPricePerYearView, (CustomTextView) tvPricePerYearStrikeThroughView, (CustomTextView) tvYearlyOfferLabelView);
    }
}
