/*
 * Shows the plan picker for in-app purchases: a tab strip over a pager of SubscriptionsFragment
 * pages, with price panels beneath it that change as the selected tab changes. When the view is
 * created, it reads the start page, the purchase action and the banner flag from the arguments,
 * builds the pager and observes the BillingViewModel's one-time and subscription SKU lists. Once
 * both lists have arrived, setInAppPricing fills in the price panels and records already-owned
 * SKUs in purchasedPlans, which onTabSelected later reads to hide panels for owned plans. Tapping
 * a panel either starts the billing flow directly or opens SubscriptionInfoActivity. A successful
 * result from either path is passed back to the host activity, which then finishes.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.SkuDetails
import com.google.android.material.tabs.TabLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.inAppLibrary.BillingListener
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppLibrary.viewmodels.BillingViewModel
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.zanalytics.ZAEvents

import java.util.Locale

/**
 * Acts as its own tab-selection and click listener, so the tab strip and every price panel route
 * back into onTabSelected and onClick.
 */
class InAppSubscriptionFragment : BaseFragment(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Pager index to open first, read from the "planToShow" argument; it stays 0 when there are no
     * arguments.
     */
    private var planToShow: Int = 0
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Filled by the SKU observers in initializeControls and read by setInAppPricing and onClick;
     * it starts empty, so a tap before the lists arrive finds nothing to buy.
     */
    private var arrOneTimeSkuDetails: List<AugmentedSkuDetails> = ArrayList()
    private var arrSubsSkuDetails: List<AugmentedSkuDetails> = ArrayList()
    private lateinit var layoutView: View
    /**
     * SKUs that setInAppPricing found already owned; onTabSelected hides the matching panels. It
     * is replaced with a new list before each pricing pass, so repeated emissions do not pile up
     * entries.
     */
    private var purchasedPlans = ArrayList<String>()
    /**
     * When true, the monthly panel launches the billing flow at once instead of opening the plan
     * info screen.
     */
    private var isFromBanner = false
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Copied into the result intent on success; it defaults to "action_premium_upgrade" when
     * arguments exist but lack this key.
     */
    var purchaseAction: String? = null
    private var viewPagerAdapter: InAppViewPagerAdapter? = null

    private val dynamicModuleManager: DynamicModuleManager by lazy {
        DynamicModuleManager(requireActivity())
    }

    /**
     * Evaluated on first use and then cached for this fragment instance. It decides whether the
     * one-time tab exists and is passed to every page.
     */
    private val isOneTimePurchased: Boolean by lazy {
        val sm = SubscriptionManager.getInstance(mActivity!!)
        val currentPlan = sm.currentUserPlans
        (currentPlan.contains("com.zoho.android.documentscanner.standard.ot"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.inapp_subscription_fragment, container, false)
    }

    /**
     * Theme in force when the view was built; onResume compares the current theme against it to
     * detect a switch.
     */
    private var themeId: Int = 0

    /**
     * Arguments are read before initializeControls because the pager's start page and the click
     * handlers depend on planToShow, purchaseAction and isFromBanner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        themeId = ThemeUtils.getCurrentTheme(mActivity as AppCompatActivity)
        layoutView = view
        // Without this call, onCreateOptionsMenu is not invoked and the restore item never
        // appears.
        setHasOptionsMenu(true)
        when {
            arguments != null -> {
                planToShow = requireArguments().getInt("planToShow", 0)
                purchaseAction = requireArguments().getString("purchaseAction", "action_premium_upgrade")
                isFromBanner = requireArguments().getBoolean("isFromBanner", false)
            }
        }
        initializeControls()
        super.onViewCreated(view, savedInstanceState)
    }

    private var mMenu: Menu? = null
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears whatever items were added before, so only this screen's menu shows.
        menu.clear()
        inflater.inflate(R.menu.menu_subscriptions, menu)
        mMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Restore logs the event and asks the view model to query purchases again, keeping a
            // progress dialog up until the listener reports back; when isOnline is false it only
            // shows a toast.
            R.id.restore_purchase -> {
                Analytics.logEvent(ZAEvents.SUBSCRIPTION_PURCHASE.SUBSCRIPTION_RESTORE)
                if (isOnline) {
                    val progressText = getString(R.string.restore_purchases_msg)
                    showProgressDialog(progressText)
                    billingViewModel.queryPurchases(object : BillingListener() {
                        override fun onQueryPurchasesFinished(responseMsg: String?) {
                            // Clears the view model's purchase listener, the one set in
                            // initializeControls, once this query has reported.
                            billingViewModel.setPurchaseListener(null)
                            // Dialog and toast work is posted to the UI thread because the
                            // callback is not assumed to arrive there.
                            mActivity!!.runOnUiThread {
                                dismissProgressDialog()
                                Toast.makeText(mActivity!!, responseMsg, Toast.LENGTH_SHORT).show()
                            }
                            super.onQueryPurchasesFinished(responseMsg)
                        }
                    });
                } else {
                    Toast.makeText(mActivity!!, getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Every item, including restore, still falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Wires the tab strip to the pager, opens the requested page, subscribes to SKU data, then
     * attaches click handlers and theme colours.
     */
    private fun initializeControls() {

        setupViewPager()

        // setupWithViewPager takes tab titles from the adapter's getPageTitle, so each tab's text
        // equals the string passed to addFrag, which onTabSelected later matches.
        layoutView.findViewById<TabLayout>(R.id.inapp_tabLayout).setupWithViewPager(layoutView.findViewById(R.id.inapp_tab_viewpager))

        layoutView.findViewById<TabLayout>(R.id.inapp_tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        layoutView.findViewById<TabLayout>(R.id.inapp_tabLayout).addOnTabSelectedListener(this)
        layoutView.findViewById<TabLayout>(R.id.inapp_tabLayout).setSelectedTabIndicatorColor(ColorUtils.getColorByThemeAttr(mActivity!!, R.attr.colorAccent, R.color.colorAccentBlue))

        // ViewPager clamps an index beyond the page count to the last page.
        layoutView.findViewById<ViewPager>(R.id.inapp_tab_viewpager).setCurrentItem(planToShow)

        arrOneTimeSkuDetails = ArrayList()
        arrSubsSkuDetails = ArrayList()

        // Scoped to the activity, so this fragment shares billing state with anything else in that
        // activity that uses the same view model.
        billingViewModel = ViewModelProviders.of(mActivity!!).get(BillingViewModel::class.java)
        // This listener only hands the result on to the base class.
        billingViewModel.setPurchaseListener(object : BillingListener() {
            override fun onQueryPurchasesFinished(responseMsg: String?) {
                super.onQueryPurchasesFinished(responseMsg)
            }
        })

        // Pricing needs both lists. The subscription observer is attached only inside the one-time
        // observer, after a non-null one-time list arrives, and each non-null subscription list
        // resets purchasedPlans and reruns setInAppPricing.
        billingViewModel.inappSkuDetailsListLiveData.observe(viewLifecycleOwner, Observer { value ->
            if (value != null) {
                arrOneTimeSkuDetails = value
                billingViewModel.subsSkuDetailsListLiveData.observe(viewLifecycleOwner, Observer { value1 ->
                    if (value1 != null) {
                        arrSubsSkuDetails = value1
                        purchasedPlans = ArrayList()
                        setInAppPricing()
                    }
                })
            }
        })

        // All five purchase targets go to onClick, which tells them apart by view id.
        layoutView.findViewById<LinearLayout>(R.id.ll_per_month).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.ll_per_year).setOnClickListener(this)
        layoutView.findViewById<CustomTextView>(R.id.tv_price_one_time).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.ll_one_time).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.ll_one_time_trial).setOnClickListener(this)
        setThemeBasedColorsToViews()

        // OR-ing keeps the existing paint flags and adds the strike line used for the full price
        // beside a discounted one.
        layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month_strike_through).paintFlags = layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month_strike_through).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        layoutView.findViewById<CustomTextView>(R.id.tv_price_per_year_strike_through).paintFlags = layoutView.findViewById<CustomTextView>(R.id.tv_price_per_year_strike_through).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Decides which price panels and texts to show from the owned purchases and the two SKU lists,
     * and adds owned SKUs to purchasedPlans.
     */
    private fun setInAppPricing() {
        // Check for employee accounts
        val localPrefs = LocalPrefs(mActivity!!)
        val userName: String? = localPrefs.getZohoAccountUserName(true)
        // Accounts that pass this check, a user name containing the fixed domain string or
        // isZohoOneUser returning true, see no price panels, and nothing is added to
        // purchasedPlans.
        if (!TextUtils.isEmpty(userName) && (userName!!.contains("@staff.example") || localPrefs.isZohoOneUser())) {
            layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
            return
        }
        var hasOneTimeSubscription = false
        var hasSubscription = false
        // A single pass over cached purchases: the one-time SKU sets hasOneTimeSubscription,
        // either subscription SKU sets hasSubscription, and other SKUs are ignored. A null list
        // counts as empty.
        for (purchase: CachedPurchase in billingViewModel.getPurchaseDetails().orEmpty()) {
            when (purchase.sku) {
                "com.zoho.android.documentscanner.standard.ot" -> {
                    hasOneTimeSubscription = true
                }
                "com.zoho.android.documentscanner.standard.subscription.monthly",
                "com.zoho.android.documentscanner.standard.subscription.yearly" -> {
                    hasSubscription = true
                }
                else -> {
                    // Do nothing.
                }
            }
        }

        if (arrOneTimeSkuDetails.isNotEmpty()) {
            // Only the one-time SKU is used here; its price goes on the one-time button, and when
            // it is owned the SKU is also recorded in purchasedPlans.
            for (skuDet: AugmentedSkuDetails in arrOneTimeSkuDetails) {
                when {
                    skuDet.sku == "com.zoho.android.documentscanner.standard.ot" -> {
                        when {
                            !hasOneTimeSubscription -> {
                                layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
                                layoutView.findViewById<CustomTextView>(R.id.tv_price_one_time).text = skuDet.price
                            }
                            else -> {
                                purchasedPlans.add(skuDet.sku)
                                layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
                                layoutView.findViewById<CustomTextView>(R.id.tv_price_one_time).text = skuDet.price
                            }
                        }
                    }
                }
            }
        }
        if (arrSubsSkuDetails.isNotEmpty()) {
            for (skuDetail: AugmentedSkuDetails in arrSubsSkuDetails) {
                // Rebuilds the billing library's SkuDetails from the stored JSON to read the trial
                // and introductory fields; a null JSON is passed as an empty string.
                val skuDetails = SkuDetails(skuDetail.originalJson.orEmpty())
                when {
                    // Owning any subscription hides both panels and returns at the first SKU, so
                    // only that SKU enters purchasedPlans and the rest of the list is not priced.
                    hasSubscription -> {
                        purchasedPlans.add(skuDetail.sku)
                        layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
                        layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
                        return
                    }
                    else -> {
                        when (skuDetail.sku) {
                            "com.zoho.android.documentscanner.standard.subscription.monthly" -> {
                                // A trial takes priority over an introductory price. For a monthly
                                // SKU with trial "P7D", the main text reads "Free", the struck
                                // text is getMonthlyPrice of the full price and the caption comes
                                // from parseDayForTrail, which gives 7 days.
                                if (!TextUtils.isEmpty(skuDetails?.freeTrialPeriod?.trim().orEmpty())) {
                                    layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month).text = "Free"
                                    layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month_strike_through).text = getMonthlyPrice(skuDetail.price)
                                    layoutView.findViewById<CustomTextView>(R.id.tv_offer_exp_time_months).text = parseDayForTrail(skuDetails?.freeTrialPeriod?.trim().orEmpty())
                                } else {
                                    when {
                                        // Without a trial, an introductory price is shown with the
                                        // full price struck through; with neither, the strike,
                                        // offer expiry and introductory views are hidden.
                                        !TextUtils.isEmpty(skuDetails?.introductoryPrice) -> {
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month).text = getMonthlyPrice(skuDetails?.introductoryPrice)
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month_strike_through).text = getMonthlyPrice(skuDetail.price)
                                        }
                                        else -> {
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month).text = getMonthlyPrice(skuDetail.price)
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month_strike_through).visibility = View.GONE
                                            layoutView.findViewById<CustomTextView>(R.id.tv_offer_exp_time_months).visibility = View.GONE
                                            layoutView.findViewById<CustomTextView>(R.id.tv_introductory_offer).visibility = View.GONE
                                        }
                                    }
                                }
                            }

                            "com.zoho.android.documentscanner.standard.subscription.yearly" -> {
                                if (!TextUtils.isEmpty(skuDetails?.freeTrialPeriod?.trim().orEmpty())) {
                                    layoutView.findViewById<CustomTextView>(R.id.tv_price_per_month).text = parseDayForTrail(skuDetails?.freeTrialPeriod?.trim().orEmpty())
                                } else {
                                    when {
                                        // The yearly SKU follows the same introductory-or-plain
                                        // order as monthly, using getYearlyPrice and the yearly
                                        // views.
                                        !TextUtils.isEmpty(skuDetails?.introductoryPrice) -> {
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_year).text = getYearlyPrice(skuDetails?.introductoryPrice)
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_year_strike_through).text = getYearlyPrice(skuDetail.price)
                                        }
                                        else -> {
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_year).text = getYearlyPrice(skuDetail.price)
                                            layoutView.findViewById<CustomTextView>(R.id.tv_price_per_year_strike_through).visibility = View.GONE
                                            layoutView.findViewById<CustomTextView>(R.id.tv_offer_exp_time_years).visibility = View.GONE
                                            layoutView.findViewById<CustomTextView>(R.id.tv_introductory_offer).visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends "/" and the month string, lowercased in the default locale, to the price;
     * StringBuilder writes a null price as the text "null".
     */
    private fun getMonthlyPrice(price: String?): String {
        return StringBuilder().append(price).append("/").append(resources.getString(R.string.month).lowercase(Locale.getDefault())).toString()
    }

    /**
     * Turns an ISO 8601 period such as "P1W3D" into a day count and formats it into the trial
     * caption: 1 week gives 7 days, plus 3, for 10.
     */
    private fun parseDayForTrail(freeTrailPeriod: String): String {
        var day = 0
        // Empty input gives an empty caption rather than a zero-day one.
        if (freeTrailPeriod.isEmpty()) {
            return ""
        }
        // Captures up to two number-unit pairs after an optional P. Every part of the pattern may
        // be empty, so find always matches at index 0 and the assertion below holds.
        val regex = Regex("[Pp]*([0-9]*)([WwDd]*)([0-9]*)([WwDd]*)")
        val element = regex.find(freeTrailPeriod)

        val elements: List<String> = element!!.destructured.toList()

        // The four groups are number, unit, number, unit, so i takes the values 1 and 3, the unit
        // slots. Only uppercase W and D add days, so for "P1M" the M is not captured and the
        // result is 0.
        for (i in 1..elements.size step 2) {
            if (elements[i] == "W")
                day += elements[i - 1].toInt() * 7
            else if (elements[i] == "D")
                day += elements[i - 1].toInt()
        }

        return String.format(resources.getString(R.string.free_trail_exp_capt), day)
    }

    /**
     * Same as getMonthlyPrice but with the year string.
     */
    private fun getYearlyPrice(price: String?): String {
        return StringBuilder().append(price).append("/").append(resources.getString(R.string.year).lowercase(Locale.getDefault())).toString()
    }

    /**
     * Applies the theme accent to price texts and to the first drawable of each panel's state-list
     * background.
     */
    private fun setThemeBasedColorsToViews() {
        val primaryColor = ColorUtils.getColorByThemeAttr(mActivity!!, R.attr.colorAccent, R.color.colorAccentBlue)

        (layoutView.findViewById(R.id.tv_price_per_month) as CustomTextView).setTextColor(primaryColor)
        (layoutView.findViewById(R.id.tv_price_one_time_trial) as CustomTextView).setTextColor(primaryColor)
        (layoutView.findViewById(R.id.tv_price_per_year) as CustomTextView).setTextColor(Color.WHITE)
        (layoutView.findViewById(R.id.tv_price_one_time_own) as CustomTextView).setTextColor(Color.WHITE)
        (layoutView.findViewById(R.id.tv_price_one_time) as CustomTextView).setTextColor(Color.WHITE)

        // Each block runs only when the background is a StateListDrawable. Its first child gets a
        // 2-pixel accent stroke. The monthly panel stays unfilled, while the yearly and one-time
        // panels are filled with the accent, which is why their texts are set to white above.
        if (layoutView.findViewById<LinearLayout>(R.id.ll_per_month).background is StateListDrawable) {
            val stateList = layoutView.findViewById<LinearLayout>(R.id.ll_per_month).background as StateListDrawable
            val state = stateList.constantState as DrawableContainer.DrawableContainerState
            val children = state.children
            val gradientDrawable: GradientDrawable = children[0] as GradientDrawable
            gradientDrawable.setStroke(2, primaryColor)
            gradientDrawable.setColor(Color.TRANSPARENT)
        }

        if (layoutView.findViewById<LinearLayout>(R.id.ll_per_year).background is StateListDrawable) {

            val stateList = layoutView.findViewById<LinearLayout>(R.id.ll_per_year).background as StateListDrawable
            val state = stateList.constantState as DrawableContainer.DrawableContainerState
            val children = state.children
            val gradientDrawable: GradientDrawable = children[0] as GradientDrawable
            gradientDrawable.setStroke(2, primaryColor)
            gradientDrawable.setColor(primaryColor)
        }

        if (layoutView.findViewById<CustomTextView>(R.id.tv_price_one_time).background is StateListDrawable) {
            val stateList = layoutView.findViewById<CustomTextView>(R.id.tv_price_one_time).background as StateListDrawable
            val state = stateList.constantState as DrawableContainer.DrawableContainerState
            val children = state.children
            val gradientDrawable: GradientDrawable = children[0] as GradientDrawable
            gradientDrawable.setStroke(2, primaryColor)
            gradientDrawable.setColor(primaryColor)
        }

        if (layoutView.findViewById<LinearLayout>(R.id.ll_one_time).background is StateListDrawable) {
            val stateList = layoutView.findViewById<LinearLayout>(R.id.ll_one_time).background as StateListDrawable
            val state = stateList.constantState as DrawableContainer.DrawableContainerState
            val children = state.children
            val gradientDrawable: GradientDrawable = children[0] as GradientDrawable
            gradientDrawable.setStroke(2, primaryColor)
            gradientDrawable.setColor(primaryColor)
        }
    }

    /**
     * Builds pages in order: Free always; One-time only when isIndianLocale is false and the
     * one-time SKU is already owned; Subscriptions always. The subscriptions tab therefore sits at
     * index 1 or 2.
     */
    private fun setupViewPager() {
        // Uses the activity's fragment manager, so pages are managed by the activity rather than
        // as children of this fragment.
        val fragmentManager = mActivity?.supportFragmentManager!!
        viewPagerAdapter = InAppViewPagerAdapter(fragmentManager)

        val freeTabStatus = 0
        // The int given to getSubscriptionFragment is the page's plan kind (0, 1 or 2), not its
        // pager index.
        viewPagerAdapter!!.addFrag(getSubscriptionFragment(freeTabStatus), getString(R.string.free))
        if (!isIndianLocale) {
            if (isOneTimePurchased)
                viewPagerAdapter!!.addFrag(getSubscriptionFragment(1), getString(R.string.onetime))
        }
        viewPagerAdapter!!.addFrag(getSubscriptionFragment(2), getString(R.string.subscriptions))
        // Keeps one page on each side of the current one alive.
        layoutView.findViewById<ViewPager>(R.id.inapp_tab_viewpager)?.offscreenPageLimit = 1
        layoutView.findViewById<ViewPager>(R.id.inapp_tab_viewpager)?.adapter = viewPagerAdapter
    }

    /**
     * Shows or hides the price panels for the selected tab and logs which plan was viewed.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

        val localPrefs = LocalPrefs(mActivity!!)
        val userName: String? = localPrefs.getZohoAccountUserName(true)
        // Same account check as in setInAppPricing; those accounts never see a panel, whatever tab
        // is chosen.
        if (!TextUtils.isEmpty(userName) && (userName!!.contains("@staff.example") || localPrefs.isZohoOneUser())) {
            layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
            return
        }

        // When isIndianLocale is true the pager has only Free and Subscriptions pages, so any
        // position other than 0 is the subscription tab.
        if (isIndianLocale) {
            if (tab?.position == 0) {
                Analytics.logEvent(ZAEvents.SUBSCRIPTION_DISPLAY.FREE_PLAN)
                layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.subs_price_trial_layout).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
            } else {
                Analytics.logEvent(ZAEvents.SUBSCRIPTION_DISPLAY.SUBSCRIPTION_PLAN)
                if (purchasedPlans.contains("com.zoho.android.documentscanner.standard.subscription.monthly") || purchasedPlans.contains("com.zoho.android.documentscanner.standard.subscription.yearly")) {
                    layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
                } else {
                    val appPreferences = AppPreferences(mActivity!!)
                    // If no subscription is owned, the plain price panel shows once the yearly
                    // trial has expired for this user; otherwise the trial panel shows.
                    if (appPreferences.isYearlyTrialExpiredForIndianUser) {
                        layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.VISIBLE
                    } else {
                        layoutView.findViewById<LinearLayout>(R.id.subs_price_trial_layout).visibility = View.VISIBLE
                    }
                }
                layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
            }
        } else {
            // 0: free tab, 1: one-time tab, 2: subscription tab
            when (getTabPositionWithPlanName(tab?.text.toString())) {
                // Matching by title rather than position keeps this correct whether or not the
                // one-time tab exists: with two tabs, Subscriptions is at index 1 but still maps
                // to 2.
                0 -> {
                    Analytics.logEvent(ZAEvents.SUBSCRIPTION_DISPLAY.FREE_PLAN)
                    layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
                    layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
                }
                1 -> {
                    Analytics.logEvent(ZAEvents.SUBSCRIPTION_DISPLAY.ONE_TIME_PLAN)
                    when {
                        // The one-time offer is hidden when any recorded plan is owned, not only
                        // the one-time SKU.
                        purchasedPlans.contains("com.zoho.android.documentscanner.standard.ot") ||
                                purchasedPlans.contains("com.zoho.android.documentscanner.standard.subscription.monthly") ||
                                purchasedPlans.contains("com.zoho.android.documentscanner.standard.subscription.yearly") -> {
                            layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
                        }
                        else -> {
                            layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.VISIBLE
                        }
                    }
                    layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
                }
                2 -> {
                    Analytics.logEvent(ZAEvents.SUBSCRIPTION_DISPLAY.SUBSCRIPTION_PLAN)
                    if (purchasedPlans.contains("com.zoho.android.documentscanner.standard.subscription.monthly") || purchasedPlans.contains("com.zoho.android.documentscanner.standard.subscription.yearly")) {
                        layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.GONE
                    } else {
                        layoutView.findViewById<LinearLayout>(R.id.subs_price_layout).visibility = View.VISIBLE
                    }
                    layoutView.findViewById<LinearLayout>(R.id.onetime_price_layout).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Titles other than the one-time and subscriptions strings, including Free, map to 0.
     */
    private fun getTabPositionWithPlanName(planName: String?): Int {
        return when (planName) {
            getString(R.string.onetime) -> 1
            getString(R.string.subscriptions) -> 2
            else -> 0
        }
    }

    /**
     * Panel state is set fresh on each selection, so unselecting needs no work.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Every page gets the same isOneTimePurchased value along with its plan kind.
     */
    private fun getSubscriptionFragment(planToShow: Int): SubscriptionsFragment {
        val fragment = SubscriptionsFragment()
        val bundle = Bundle()
        bundle.putInt("subscriptionPlan", planToShow)
        bundle.putBoolean("isOneTimePurchased", isOneTimePurchased)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Asks the currently shown page to hide its snackbar; the cast relies on every page having
     * been built by getSubscriptionFragment.
     */
    fun dismissReminderSnackBar() {
        val pos = viewPagerAdapter?.getItem(layoutView.findViewById<ViewPager>(R.id.inapp_tab_viewpager)?.currentItem!!) as SubscriptionsFragment
        pos.hideSnackBar()
    }

    /**
     * Re-applies theme colours to the tab strip and background; onResume calls it after a theme
     * change.
     */
    fun onThemeChanged() {
        layoutView.findViewById<TabLayout>(R.id.inapp_tabLayout).setSelectedTabIndicatorColor(ColorUtils.getColorByThemeAttr(mActivity!!, R.attr.colorAccent, R.color.colorPrimaryBlue))
        val textColor = ColorUtils.getColorByThemeAttr(mActivity!!, R.attr.normal_text_color, R.color.black)
        layoutView.findViewById<TabLayout>(R.id.inapp_tabLayout).setTabTextColors(textColor, textColor)
        layoutView.setBackgroundColor(ColorUtils.getColorByThemeAttr(mActivity!!, R.attr.activity_background_color, R.color.app_background))
    }

    override fun onResume() {
        super.onResume()
        // Walks the tab strip's view tree: the TabLayout's first child holds one view per tab, and
        // in each tab that contains a TextView, the child at index 1 gets the semibold font from
        // assets.
        val tabs = layoutView.findViewById<TabLayout>(R.id.inapp_tabLayout)

        val vg = tabs?.getChildAt(0) as ViewGroup

        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    val tabTitle = vgTab.getChildAt(1) as TextView
                    tabTitle.typeface = Typeface.createFromAsset(mActivity!!.assets, "fonts/" + resources.getString(R.string.docscanner_semibold_default_font));
                }
            }
        }
        // Re-colours only when the theme differs from the recorded one, then stores the new theme
        // so the next resume does not repeat the work.
        if (themeId != ThemeUtils.getCurrentTheme(mActivity as AppCompatActivity)) {
            themeId = ThemeUtils.getCurrentTheme(mActivity as AppCompatActivity)
            onThemeChanged()
        }
    }

    /**
     * Keeps pages and titles in two parallel lists that addFrag fills together, so index i in both
     * refers to the same tab.
     */
    inner class InAppViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        /**
         * Returns the instance added through addFrag at that index instead of creating a new one.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    /**
     * The one-time and yearly panels, and the monthly panel outside banner mode, open
     * SubscriptionInfoActivity with the chosen SKU; an OK result from it is handled in
     * onActivityResult.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.tv_price_one_time, R.id.ll_one_time -> {
                Analytics.logEvent(ZAEvents.SUBSCRIPTION_PURCHASE.BASIC_PURCHASE_SELECT)
                val intent = Intent(mActivity, SubscriptionInfoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("purchasedPlan", "com.zoho.android.documentscanner.standard.ot")
                startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_INAPP_PLAN_INFO)
            }
            R.id.ll_one_time_trial -> {
                // The trial path buys nothing: it records the trial in preferences, returns OK
                // with purchaseAction to the caller and finishes the host.
                AppPreferences(mActivity!!).setLatestForcedFreeTrialDate()
                AppPreferences(mActivity!!).setOneTimeFreeTrialEnabled(true)
                val returnIntent = Intent()
                if (!TextUtils.isEmpty(purchaseAction)) {
                    returnIntent.putExtra("purchaseAction", purchaseAction)
                }
                mActivity!!.setResult(Activity.RESULT_OK, returnIntent)
                Toast.makeText(mActivity!!, getString(R.string.one_time_trial_purchased_capt), Toast.LENGTH_LONG).show()
                mActivity!!.finish()
            }
            R.id.ll_per_month -> {
                when {
                    isFromBanner -> {
                        // Launches billing for the monthly SKU found in the list; if the
                        // subscription list has not arrived yet, the tap does nothing.
                        for (skuDetail in arrSubsSkuDetails) {
                            if (skuDetail.sku == "com.zoho.android.documentscanner.standard.subscription.monthly") {
                                billingViewModel.launchBillingFlow(mActivity!!, skuDetail)
                            }
                        }
                    }
                    else -> {
                        Analytics.logEvent(ZAEvents.SUBSCRIPTION_PURCHASE.PREMIUM_MONTHLY_SELECT)
                        val intent = Intent(mActivity, SubscriptionInfoActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("purchasedPlan", "com.zoho.android.documentscanner.standard.subscription.monthly")
                        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_INAPP_PLAN_INFO)
                    }
                }
            }
            R.id.ll_per_year -> {
                Analytics.logEvent(ZAEvents.SUBSCRIPTION_PURCHASE.PREMIUM_YEARLY_SELECT)
                val intent = Intent(mActivity, SubscriptionInfoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("purchasedPlan", "com.zoho.android.documentscanner.standard.subscription.yearly")
                startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_INAPP_PLAN_INFO)
            }
        }
    }

    private fun dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    private fun showProgressDialog(progressText: String?) {
        // Keeps a single dialog instance and only updates its text on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(mActivity!!, progressText.orEmpty())
        } else {
            mProgressDialog!!.setProgressText(progressText.orEmpty())
        }
        mProgressDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored and the host stays open.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // An OK result from the plan info screen is passed on as the host's result, with
            // purchaseAction if it is set, and the host finishes.
            DocScannerConstants.REQUEST_CODE_INAPP_PLAN_INFO -> {
                val returnIntent = Intent()
                if (!TextUtils.isEmpty(purchaseAction)) {
                    returnIntent.putExtra("purchaseAction", purchaseAction)
                }
                mActivity!!.setResult(Activity.RESULT_OK, returnIntent)
                mActivity?.finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
