/*
 * Runs a subscription screen: plan groups and their feature lists arrive from a server helper
 * through LiveData, and each group with features becomes a tab page. A billing processor built
 * from each group's platform plan ids reports products back through the view model, and the
 * monthly and yearly price boxes are then filled with regular or offer prices. Tapping a price box
 * launches a Play Billing purchase flow, signing the user in first when needed, and uses a stored
 * offer token when one was recorded for that product. Completed purchases and restores become
 * receipts handed to PaidUtils for syncing. Shared maps and lists filled by these callbacks are
 * read by the tab, click and menu handlers, while a progress dialog covers the asynchronous steps.
 */
package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.documentscanner.inAppPurchase.parseFeatureTemplatesAndSave as saveFeatureTemplates
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtilImpl
import com.zoho.android.billing.toTransactionDetail
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zoho.android.billing.BillingProcessor
import com.zoho.android.billing.SkuDetail
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.billing.fromCode
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.databinding.FragmentInappSubscriptionBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidPlanDetailsCallback
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtilCallback
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.models.APIPlaystoreReceipt
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.sync.models.APISubscriptionCustomerData
import com.zoho.android.documentscanner.sync.models.APISubscriptionData
import com.zoho.android.documentscanner.sync.response.APISupportedPlan
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.ProgressDialog

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own tab and click listener, so initializeViews registers this instance on
 * the tab layout and on the price boxes.
 */
class NewInAppSubsFragment : BaseFragment(), TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * Index of the tab selected first in initializeViews; onViewCreated reads it from the
     * "planToShow" argument and defaults to 0.
     */
    private var planToShow: Int = 0
    private var isFromBanner: Boolean = false
    var purchaseAction: String? = null
    /**
     * Feature strings keyed by plan group id, merged in from featureMapLiveData; setupViewPager
     * only makes a page for a group whose list here is non-empty.
     */
    private var featureMap: HashMap<String, ArrayList<String>> = hashMapOf()
    /**
     * Supported plans keyed by plan group id, merged in from planMapLiveData; setPlanPricing
     * collects each plan's plan_platform_id from these lists for the billing query.
     */
    private var planMap: HashMap<String, ArrayList<APISupportedPlan>> = hashMapOf()
    private var pendingView: View? = null
    /**
     * A new adapter replaces this one on every setupViewPager call.
     */
    private var viewPagerAdapter: InAppViewPagerAdapter? = null
    lateinit var binding: FragmentInappSubscriptionBinding
    private val appPreference: AppPreferences =
        DocScanApplication.getDocScanApplication().appPreferences
    private val isGuestMode: Boolean = appPreference.isGuestUser
    /**
     * Null until getPlansAndPrices has run on the UI thread, and replaced by each later call;
     * retry, purchase and restore go through it with null checks, so they do nothing while it is
     * unset.
     */
    private var billingProcessor: BillingProcessor? = null
    /**
     * Assigned in onCreate, which runs before onCreateView and onViewCreated, so the view
     * callbacks and handlers can read it.
     */
    lateinit var inAppViewModel: InAppViewModel

    private var monthlyPricingPhases = hashMapOf<String, List<ProductDetails.PricingPhase>>()
    private var yearlyPricingPhases = hashMapOf<String, List<ProductDetails.PricingPhase>>()

    // Offer codes for each plan
    private var productOfferCodes = hashMapOf<String, String>()

    // ProductDetails for each plan, used to access offer details
    private var productDetailsMap = hashMapOf<String, ProductDetails>()

    private val featureMetaDataHelper: FeatureMetaDataHelper by lazy { FeatureMetaDataHelper() }
    /**
     * Lazy because requireContext throws before the fragment is attached, so the dialog is first
     * built at the first show or dismiss call.
     */
    private val progressDialog by lazy { ProgressDialog(requireContext()) }
    private val planFetchHelper by lazy { PlanFetchFromServerHelper(requireContext()) }
    /**
     * A single listener shared by every processor built in getPlansAndPrices, so billing results
     * reach this fragment whichever processor produced them.
     */
    private val mBillingListener = BillingListener(this)
    /**
     * Read by onPrepareOptionsMenu to show or hide the restore item; loadPricingData sets it and
     * then invalidates the menu.
     */
    private var showRestoreOptions = false
    /**
     * Set by onProductsUnavailable and cleared by the retry button; showPremiumPurchaseArea uses
     * it to choose the "unavailable" layout over an empty one.
     */
    private var productsUnavailable = false

    // All available products
    private val productList = arrayListOf<SkuDetail>()

    /**
     * Builds a BillingProcessor for the given subscription ids; the products come back later
     * through mBillingListener, not through a return value. setPlanPricing calls this once per
     * plan group, so the field ends up holding the processor built by the last call.
     */
    fun getPlansAndPrices(mActivity: FragmentActivity, planIds: List<String>) {
        Log.logDebug("DocScanSyncDS_BILLING", "GetPlanAndPrices : " + planIds)

        // The build is posted to the UI thread, so when called from another thread
        // billingProcessor is set some time after this method returns.
        mActivity.runOnUiThread {
            // The !! throws if the application instance or its context is null.
            val context = DocScanApplication.getDocScanApplication()?.applicationContext!!
            val builder = BillingProcessor.Builder(context, mActivity).apply {
                setListener(mBillingListener)
                setSubscriptionProductIds(planIds)
            }
            billingProcessor = builder.build()
        }
    }

    /**
     * Does nothing and never calls the callback when the user is not signed in; getUserPlan only
     * calls it for signed-in users.
     */
    fun getCurrentUserPlan(
        needFeatureDetails: Boolean = false,
        existingPlanDetails: Boolean = false,
        context: Context,
        callback: PaidPlanDetailsCallback
    ) {
        if (ZLoginHelper.isSignedIn(context)) {
            // The two flags and the callback go to CurrentUserPlanListener, which receives the
            // result of getBDTData together with this fragment.
            ZLoginHelper.getBDTData(context, CurrentUserPlanListener(context, needFeatureDetails, existingPlanDetails, callback, this))
        }
    }

    /**
     * Called at the end of setupViewPager, after the adapter is set, because setupWithViewPager
     * builds the tabs from the adapter's pages and titles.
     */
    private fun initializeViews() {
        binding.inappTabLayout.setupWithViewPager(binding.inappTabViewpager)
        binding.inappTabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
        binding.inappTabLayout.addOnTabSelectedListener(this)
        binding.inappTabLayout.setSelectedTabIndicatorColor(
            ColorUtils.resolveThemeAttr(
                requireActivity(),
                R.attr.colorPrimary,
                R.color.blue
            )
        )
        // Selects the starting page from planToShow; an index past the last page is clamped by the
        // view pager.
        binding.inappTabViewpager.setCurrentItem(planToShow)
        // Both price boxes and the retry button send clicks to onClick, which tells them apart by
        // view id.
        binding.llPerMonth.setOnClickListener(this)
        binding.llPerYear.setOnClickListener(this)

        binding.btnRetryPrices.setOnClickListener(this)
        // Theme-based color setup
        setThemeBasedColorsToViews()
        // OR-ing the flag keeps the paint flags already set and adds the strike-through;
        // loadPriceWithDiscount sets it again when it shows a yearly offer.
        binding.tvPricePerMonthStrikeThrough.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.tvPricePerYearStrikeThrough.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Colors price texts and box outlines from the theme's colorPrimary, falling back to
     * R.color.blue. The monthly box gets an outlined transparent fill with themed text, while the
     * yearly and one-time boxes are filled with the theme color and carry white text. Each
     * background is only changed when it is a StateListDrawable; any other background is left as
     * it is.
     */
    private fun setThemeBasedColorsToViews() {
        // Main text color based on theme
        val mainTextColor = ColorUtils.resolveThemeAttr(
            requireActivity(),
            R.attr.colorPrimary,
            R.color.blue
        )
        binding.tvPricePerMonth.setTextColor(mainTextColor)
        binding.tvPriceOneTimeTrial.setTextColor(mainTextColor)
        binding.tvPricePerYear.setTextColor(Color.WHITE) // Always white
        binding.tvPricePerYearStrikeThrough.setTextColor(Color.WHITE) // Always white
        binding.tvPriceOneTimeOwn.setTextColor(Color.WHITE) // Always white
        binding.tvPriceOneTime.setTextColor(Color.WHITE) // Always white

        // Set background colors programmatically
        // Monthly subscription option background
        if (binding.llPerMonth.background is StateListDrawable) {
            val stateListDrawable = binding.llPerMonth.background as StateListDrawable
            val drawableContainer =
                stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            // children[0] is the drawable of the selector's first state entry; the cast throws
            // ClassCastException if that entry is not a GradientDrawable.
            val drawable = drawableContainer.children[0] as GradientDrawable

            // Set border color that changes based on theme
            drawable.setStroke(2, mainTextColor)
            drawable.setColor(Color.TRANSPARENT) // Transparent background
        }

        // Yearly subscription option background
        if (binding.llPerYear.background is StateListDrawable) {
            val stateListDrawable = binding.llPerYear.background as StateListDrawable
            val drawableContainer =
                stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            val drawable = drawableContainer.children[0] as GradientDrawable

            drawable.setStroke(2, mainTextColor)
            // Filled with the same color as its border, which is why the yearly price texts above
            // are set to white.
            drawable.setColor(mainTextColor)
        }

        // One-time purchase option background
        if (binding.tvPriceOneTime.background is StateListDrawable) {
            val stateListDrawable = binding.tvPriceOneTime.background as StateListDrawable
            val drawableContainer =
                stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            val drawable = drawableContainer.children[0] as GradientDrawable
            drawable.setStroke(2, mainTextColor)
            drawable.setColor(mainTextColor)
        }

        if (binding.llOneTime.background is StateListDrawable) {
            val stateListDrawable = binding.llOneTime.background as StateListDrawable
            val drawableContainer =
                stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            val drawable = drawableContainer.children[0] as GradientDrawable
            drawable.setStroke(2, mainTextColor)
            drawable.setColor(mainTextColor)
        }
    }

    /**
     * Makes one NewSubsFragment page per plan group that has a non-empty feature list and skips
     * groups without features. Page titles come from getPlanNameFromGroup and each page is tagged
     * with the group id, so getTag can map a position back to its group.
     */
    private fun setupViewPager() {
        viewPagerAdapter = InAppViewPagerAdapter(requireActivity().supportFragmentManager)
        for ((productId, planList) in planMap) {
            val featureList = featureMap[productId]
            if (!featureList.isNullOrEmpty()) {
                val planFragment = getSubscriptionFragment(productId, planList, featureList)
                viewPagerAdapter!!.addFrag(
                    planFragment,
                    getPlanNameFromGroup(productId),
                    productId
                )
            }
        }
        // Keeps one page on each side of the current one alive when the user swipes.
        binding.inappTabViewpager.offscreenPageLimit = 1
        binding.inappTabViewpager.adapter = viewPagerAdapter
        initializeViews()
    }

    /**
     * Packs a group's display name, plan list and feature list into the arguments under
     * "subscriptionPlanName", "subscriptionPlanList" and "subscriptionPlanFeatureList". Example: a
     * group id "a.b.premium" gives the name "premium", which becomes "Premium" after the first
     * character is title-cased.
     */
    private fun getSubscriptionFragment(
        productId: String,
        planList: ArrayList<APISupportedPlan>,
        featureList: ArrayList<String>
    ): NewSubsFragment {
        val fragment = NewSubsFragment()
        val bundle = Bundle()

        // Use the group id (productId) for the title
        var planName = getPlanNameFromGroup(productId)
        // The emptiness check guards planName[0], which would throw on an empty name, for example
        // one from an id ending in a dot.
        if (planName.isNotEmpty()) {
            planName =
                planName[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } +
                        planName.substring(1)
        }
        bundle.putString("subscriptionPlanName", planName)

        // Pass the whole APISupportedPlan list
        bundle.putSerializable("subscriptionPlanList", planList)

        val features = ArrayList<String>()
        // Only the group with this exact id gets the services string placed first, ahead of its
        // server-provided features.
        if (productId == "com.zoho.scanner.premium") {
            features.add(getString(R.string.services))
        }
        features.addAll(featureList)
        bundle.putSerializable("subscriptionPlanFeatureList", features)

        fragment.arguments = bundle
        return fragment
    }

    /**
     * Returns the text after the last dot: "x.y.premium" gives "premium", an id with no dot comes
     * back whole, and "x.y." gives an empty string. split always returns at least one element, so
     * the index is never negative.
     */
    private fun getPlanNameFromGroup(planGroupId: String): String {
        val parts = planGroupId.split(".")
        return parts[parts.size - 1]
    }

    /**
     * Reselecting a tab needs no action; the body is empty only because the listener interface
     * requires it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * For isZohoUser accounts every price area is hidden on every tab. Otherwise position 0 logs
     * the free-plan event and hides prices, and position 1 shows the premium purchase area. Any
     * other position or a null tab changes nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (isZohoUser()) {
            hidePricingLayout()
            binding.onetimePriceLayout.visibility = View.GONE
        } else {
            when (tab?.position) {
                0 -> {
                    Analytics.trackEvent(ZAEvents.SUBSCRIPTION_DISPLAY.getFreePlan())
                    hidePricingLayout()
                    binding.onetimePriceLayout.visibility = View.GONE
                }

                1 -> {
                    showPremiumPurchaseArea()
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }


    /**
     * Dispatches on view id: the retry button reloads products, and the two price boxes start a
     * purchase for the product id stored in their tags.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRetryPrices -> {
                // Retry only works once a processor exists. It clears productsUnavailable and
                // hides the price layouts, then shows the dialog. The dialog is closed by the
                // productList observer in onCreate when the reloaded products arrive.
                if (billingProcessor != null) {
                    if (InternetStateReceiver.isConnected(requireContext())) {
                        productsUnavailable = false
                        hidePricingLayout()
                        showProgressDialog()
                        billingProcessor!!.loadProductsWhenReady()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.no_internet,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // The tags are set by loadPriceWithDiscount; before prices load a tag can be null, and
            // purchase then shows the "not launched yet" toast.
            R.id.llPerMonth,
            R.id.llPerYear -> {
                if (ZLoginHelper.isSignedIn(requireContext())) {
                    purchase(v.tag?.toString())
                } else {
                    // The dialog covers the login screen and is dismissed in both login callbacks;
                    // on success, the purchase is started before the dialog closes.
                    showProgressDialog()
                    ZLoginHelper.login(
                        requireActivity(),
                        object : ZLoginHelper.LoginListener {
                            override fun onLoginSuccess(token: String, baseDomain: String) {
                                purchase(v.tag?.toString())
                                dismissProgressDialog()
                            }

                            override fun onLoginFailure(errMsg: String) {
                                Toast.makeText(requireContext(), errMsg, Toast.LENGTH_LONG)
                                    .show()
                                dismissProgressDialog()
                            }
                        })
                }
            }

            else -> {}
        }
    }


    /**
     * Uses an offer purchase when both an offer code and ProductDetails are stored for the plan;
     * otherwise it launches a regular flow for the first matching SkuDetail. With no match in
     * productList, nothing is launched.
     */
    private fun purchase(planId: String?) {
        // A null plan id means the tapped box never received a product tag.
        if (planId == null) {
            Toast.makeText(
                activity,
                R.string.premium_service_not_launched_yet,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // Get the stored offer code for this plan
        val offerCode = productOfferCodes[planId]
        val productDetails = productDetailsMap[planId]

        Log.logDebug("Purchase", "Purchasing plan: $planId with offer code: $offerCode")

        // If we have an offer, try to use it
        if (offerCode != null && productDetails != null) {
            purchaseWithOffer(planId, productDetails, offerCode)
        } else {
            // Fallback to regular purchase if no offer is available
            var filteredProductDetails = mutableListOf<SkuDetail>()

            for (productDetail in productList) {
                if (productDetail.productId == planId) {
                    filteredProductDetails.add(productDetail)
                }
            }

            if (filteredProductDetails.isNotEmpty()) {
                // mActivity comes from BaseFragment; the !! throws if it is null when the flow
                // starts.
                billingProcessor?.launchPurchaseFlow(
                    mActivity!!,
                    filteredProductDetails[0]
                )
            }
        }
    }

    /**
     * Looks up the offer whose offerId equals the stored code and launches Play Billing with that
     * offer's token, calling the processor's BillingClient directly instead of launchPurchaseFlow.
     * If no offer matches, it falls back to the same regular purchase as purchase.
     */
    private fun purchaseWithOffer(planId: String, productDetails: ProductDetails, offerCode: String) {
        Log.logDebug("Purchase", "Purchasing with offer - Plan: $planId, Offer: $offerCode")

        // Find the subscription offer with the matching offer code
        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
        // find returns the first matching offer, or null when the product has no subscription
        // offers.
        val matchingOffer = subscriptionOfferDetails?.find { offer ->
            offer.offerId == offerCode
        }

        if (matchingOffer != null) {
            val offerToken = matchingOffer.offerToken
            Log.logDebug("Purchase", "Found matching subscription offer with token: $offerToken")

            // Without a processor no flow starts and the user sees nothing.
            billingProcessor?.let { processor ->
                val activity = mActivity!!
                // Create the purchase params with the offer token
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
                val billingParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()

                // Launch the purchase flow with offer
                val billingResult = processor.getBillingClient().launchBillingFlow(activity, billingParams)
                fromCode(billingResult.responseCode)
            }

        } else {
            // A stored code can be missing from the offer list passed in, for example when the
            // product's offers differ from those the code was matched against.
            Log.logError("Purchase", "No matching subscription offer found for offer code: $offerCode")
            // Fallback to regular purchase
            var filteredProductDetails = mutableListOf<SkuDetail>()
            for (productDetail in productList) {
                if (productDetail.productId == planId) {
                    filteredProductDetails.add(productDetail)
                }
            }

            if (filteredProductDetails.isNotEmpty()) {
                billingProcessor?.launchPurchaseFlow(
                    mActivity!!,
                    filteredProductDetails[0]
                )
            }
        }
    }

    /**
     * Turns a finished transaction into a receipt via getPurchaseReceipt, then syncs it with the
     * current time and the first product id. PurchaseSuccessCallback receives the result along
     * with this fragment. The receipt step runs before syncPurchase, just as restoreHandle stores
     * its receipt before syncing.
     */
    fun onTransactionSuccess(transactionDetails: TransactionDetail) {
        PaidUtils().getPurchaseReceipt(transactionDetails)
        Log.logDebug("DocScanSync DS_Billing", "initbilling called syncPurchase")
        // productIds[0] throws on an empty list, and the cast throws if the element is not a
        // String.
        val productId = transactionDetails.productIds[0] as String
        PaidUtils().syncPurchase(
            Date().time,
            productId,
            null,
            PurchaseSuccessCallback(productId, this)
        )
    }

    /**
     * Without a title the text is cleared, so a title from an earlier call, such as the restoring
     * message, does not carry over.
     */
    private fun showProgressDialog(title: String? = null) {
        if (title != null) {
            progressDialog.setProgressText(title)
        } else {
            progressDialog.setProgressText("")
        }
        progressDialog.show()
    }

    /**
     * Internal so the listener and callback classes can close the dialog; checking isShowing first
     * means a repeated call, or one with the dialog already closed, does nothing.
     */
    internal fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }


    /**
     * Builds "price/suffix", where the suffix is the lowercased month or year string and a
     * discount price wins over the original. Example: getPrice("$10", "$8", false) gives "$8/"
     * plus the lowercased month text. While detached, it returns the bare price, because reading
     * resources would throw.
     */
    private fun getPrice(
        originalPrice: String?,
        discountPrice: String? = null,
        isYearly: Boolean = true
    ): String {
        if (!isAdded || context == null) return discountPrice ?: originalPrice ?: "Price not available"
        val suffix = if (isYearly) {
            resources.getString(R.string.year).lowercase(Locale.getDefault())
        } else {
            resources.getString(R.string.month).lowercase(Locale.getDefault())
        }
        if (discountPrice != null) {
            return "$discountPrice/$suffix"
        } else if (originalPrice != null) {
            return "$originalPrice/$suffix"
        }
        return "Price not available"
    }

    private fun getOfferCodeForPlan(planId: String): String? {
        return productOfferCodes[planId]
    }

    private fun getProductDetailsForPlan(planId: String): ProductDetails? {
        return productDetailsMap[planId]
    }

    /**
     * Saves showPlanUi in the view model; the productList observer later uses that flag to decide
     * whether to load pricing. It then queries billing once per plan group with that group's
     * non-null platform ids. Example: {A: [id "x", id null], B: []} queries ["x"] for A, and B
     * sets the error flag.
     */
    internal fun setPlanPricing(showPlanUi: Boolean = true) {
        inAppViewModel.updateShowPriceUI(showPlanUi)
        var dataNotReadyError = false

        for ((_, planList) in planMap) {
            if (planList.isNotEmpty()) {
                val planIdList = ArrayList<String>()
                planList.forEachIndexed { _, apiSupportedPlan ->
                    apiSupportedPlan.plan_platform_id?.let {
                        planIdList.add(it)
                    }
                }

                if (planIdList.isNotEmpty()) {
                    Log.logDebug("DocScanSyncDS BILLING", "setPlanPricing Plan ids : $planIdList")
                    getPlansAndPrices(requireActivity(), planIdList)
                } else {
                    dataNotReadyError = true
                }
            } else {
                dataNotReadyError = true
            }
        }

        // When there are no groups, or when any group gave no ids, the dialog is closed here,
        // because at least one group produced no billing query whose result would close it.
        val allDataAvailable = planMap.isNotEmpty() && !dataNotReadyError
        if (!allDataAvailable) {
            dismissProgressDialog()
        }
    }

    /**
     * Shows the dialog before any loading starts. Signed-in users first fetch their current plan,
     * and getUserPlan then requests supported plans; signed-out users request supported plans
     * directly. Pages are built only once the feature map's key count matches the plan map's.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressDialog()

        // Debug check
        Log.logDebug("BOW", "llPerYear.tag -- ${binding.llPerYear.tag}")
        Log.logDebug("BOW", "llPerMont.tag -- ${binding.llPerMonth.tag}")

        if (ZLoginHelper.isSignedIn(requireContext())) {
            getUserPlan()
        } else {
            planFetchHelper.getSupportedPlansFromServer()
        }

        // Merges instead of replacing, so entries from earlier emissions stay in planMap.
        planFetchHelper.planMapLiveData.observe(viewLifecycleOwner) { hashMap ->
            planMap.putAll(hashMap)
        }

        planFetchHelper.featureMapLiveData.observe(viewLifecycleOwner) { hashMap ->
            featureMap.putAll(hashMap)
            // Comparing only key counts means plan entries must arrive before or together with
            // their features; otherwise this emission skips the build, and every matching emission
            // builds a fresh adapter.
            if (featureMap.keys.size == planMap.keys.size) {
                setupViewPager()
                checkAndShowPricing()
            }
        }

        // Without this call the options menu callbacks below would not run for this fragment.
        setHasOptionsMenu(true)
        if (arguments != null) {
            planToShow = requireArguments().getInt("planToShow", 0)
            purchaseAction =
                requireArguments().getString("purchaseAction", "action_premium_upgrade")
            isFromBanner = requireArguments().getBoolean("isFromBanner", false)
        }
    }


    /**
     * Both outcomes go on to request supported plans, so the plan list loads even when the
     * current-plan lookup fails. Only success stores the plan in the view model, where
     * loadPricingData and checkAndShowPricing compare against it.
     */
    private fun getUserPlan() {
        getCurrentUserPlan(context = requireContext(),
            callback = object : PaidPlanDetailsCallback {
                override fun onCurrentPlanFetched(paidPlanDetails: PaidPlanDetails) {
                    Log.logDebug(
                        "DocScanSync",
                        "GetCurrent onCurrentPlanFetched :" + Gson().toJson(paidPlanDetails)
                    )
                    inAppViewModel.setCurrentPaidPlanDetails(paidPlanDetails)
                    planFetchHelper.getSupportedPlansFromServer()
                }

                override fun onFailed(code: Int?, message: String?) {
                    Log.logDebug("DocScanSync", "GetCurrent UserPlan failed : $code and $message")
                    planFetchHelper.getSupportedPlansFromServer()
                }
            })
    }


    /**
     * The view model is scoped to this fragment, and the observer follows the fragment's
     * lifecycle, not the view's. Each product emission replaces productList, closes the dialog,
     * and loads pricing only when setPlanPricing has set showPriceUI to true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inAppViewModel = ViewModelProvider(this)[InAppViewModel::class.java]
        inAppViewModel.productList.observe(this) { products ->
            // Store all available products for fallback
            productList.clear()
            productList.addAll(products)

            dismissProgressDialog()
            if (inAppViewModel.showPriceUI.value == true) {
                loadPricingData()
            }
            // productLists is a separate LiveData from productList; when it is null or empty, the
            // screen is switched to the "products unavailable" state.
            val skudetails = inAppViewModel.productLists.value
            if (skudetails.isNullOrEmpty()) {
                onProductsUnavailable()
            }
        }
    }

    /**
     * Inflates the binding without a parent, using the fragment's own layout inflater; binding is
     * lateinit, so any handler that reads it before this runs throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = super.getLayoutInflater()
        binding = FragmentInappSubscriptionBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * Restores subscription purchases on an IO coroutine and passes them to restoreHandle, with no
     * bundle, as TransactionDetail objects. When there is no processor or the restore returns
     * null, only the dialog is closed, on the main thread.
     */
    fun restorePurchase(
        mActivity: FragmentActivity,
        paidUtilCallback: PaidUtilCallback,
        triggeredByUser: Boolean
    ) {
        Log.logDebug("DocScanSyncDS_BILLING", "restore_purchase called : ${billingProcessor == null}")
        CoroutineScope(Dispatchers.IO).launch {
            val restoredPlanList = billingProcessor?.restorePurchase(BillingClient.ProductType.SUBS)
            if (restoredPlanList != null) {
                Log.logDebug(
                    "DocScanSyncDS_BILLING",
                    "restoredPlanList: " + restoredPlanList.size
                )
                restoreHandle(restoredPlanList.map { it.toTransactionDetail() }, mActivity, null, paidUtilCallback, triggeredByUser)
                // Skipping the dismiss below leaves closing the dialog to restoreHandle or to the
                // callback it passes on.
                return@launch
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Builds a store receipt from the first restored transaction only, writes it as JSON into
     * UserPreferences, and calls syncPurchase with the purchase time and first product id. When
     * the list is empty, the "nothing to restore" toast and the dismiss both happen only if the
     * user started the restore.
     */
    private fun restoreHandle(
        value: List<TransactionDetail>,
        mActivity: FragmentActivity,
        bundle: Bundle?,
        paidUtilCallback: PaidUtilCallback,
        triggeredByUser: Boolean,
    ) {
        if (value.isEmpty()) {
            // This can run on the IO coroutine, so the toast and dismiss are posted to the UI
            // thread.
            mActivity.runOnUiThread {
                if (triggeredByUser) {
                    Toast.makeText(
                        DocScanApplication.getDocScanApplication()?.applicationContext!!,
                        R.string.no_subs_related_to_restore,
                        Toast.LENGTH_LONG
                    ).show()
                    dismissProgressDialog()
                }
            }
            return
        }

        val purchase = value[0]
        val order_id = purchase.orderId
        val package_name = purchase.packageName
        val product_id = purchase.productIds[0] as String
        val purchase_time = purchase.purchaseTime
        val purchase_state = purchase.purchaseState
        val developer_payload = purchase.payload
        val purchase_token = purchase.purchaseToken
        val autoRenewal = purchase.isAutoRenewal
        val receipt = APIPlaystoreReceipt(
            order_id, package_name, product_id, purchase_time, purchase_state,
            developer_payload, purchase_token, autoRenewal
        )
        val clientId = mActivity.resources.getString(R.string.client_id)
        val client = APISubscriptionData(clientId, receipt)
        val zapp_platform = mActivity.resources.getString(R.string.zapp_platform_android)
        val zsoid = LocalPrefs(mActivity).getZsoid()
        var customerData: APISubscriptionCustomerData? = null
        var registrationid: String? = null
        var signature: String? = null

        // Customer data is attached only when the user is signed in and a current user exists; the
        // !! calls inside rely on that check.
        if (ZLoginHelper.isSignedIn(DocScanApplication.getContext()) && ZLoginHelper.getCurrentUser(
                mActivity
            ) != null
        ) {
            customerData = mActivity.let {
                val intose = ZLoginHelper.getCurrentUser(it)!!.zuid
                val zuid = ZLoginHelper.getCurrentUser(it)!!.displayName
                val zuuid = ZLoginHelper.getCurrentUser(it)!!.displayName
                APISubscriptionCustomerData(
                    intose, purchase.productIds[0] as String, zapp_platform, zsoid.toString(), zuid, zuuid
                )
            }
        }

        // Signed-out users send the stored Firebase registration id in place of customer data.
        if (!ZLoginHelper.isSignedIn(mActivity)) {
            registrationid = AppPreferences(DocScanApplication.getContext()).getFirebaseRegistrationId()
        }
        signature = purchase.signature
        val apiSubscription = APISubscription(
            registrationid, zapp_platform, zsoid, customerData, client, signature
        )
        // The receipt is stored, the sync attempt counter is reset to 0, and the synced flag is
        // set to false before syncPurchase is called.
        val userPreferences = UserPreferences(mActivity)
        userPreferences.setPurchaseReceipt(Gson().toJson(apiSubscription))
        userPreferences.setPurchaseSyncAttempt(0)
        userPreferences.setPurchaseSyncedToZohoStore(false)
        Log.logDebug("DocScanSync DS_Billing", "restorehandle called syncPurchase")
        PaidUtils().syncPurchase(
            purchase.purchaseTime,
            purchase.productIds[0] as String,
            bundle,
            paidUtilCallback
        )
    }


    /**
     * Clears stored offers and product details and hides the labels and prices, so nothing from an
     * earlier load stays visible. It then decides whether the restore menu item shows and requests
     * active offers for each product in productLists. The offers come back through
     * PricingOffersCallback, which holds this fragment and the product.
     */
    internal fun loadPricingData() {
        productOfferCodes.clear()
        productDetailsMap.clear()
        hideOfferLabels()
        hidePricingLayout()
        Log.logDebug("OfferCode", "Cleared previous offer codes and product details")

        // This background restore only logs the purchases it finds and changes no state.
        CoroutineScope(Dispatchers.IO).launch {
            billingProcessor?.let { bp ->
                var list = bp.restorePurchase(BillingClient.ProductType.SUBS)
                if (list != null) {
                    Log.logDebug("DocScanSync PurchasePlans", "AutoRestore called " + list.size)
                    for (purchase in list) {
                        Log.logDebug(
                            "DocScanSync PurchasePlans",
                            "AutoRestore called plan : " + Gson().toJson(purchase)
                        )
                    }
                }
            }
        }

        val currentPlan = inAppViewModel.currentPaidPlanData.value
        if (currentPlan != null) {
            Log.logDebug("DocScanSync PurchasePlans", "currentPaidPlanData " + currentPlan)
            // The restore item is shown when the current plan's scanner_plan_id is missing from
            // productList. Example: current "p.monthly" with products ["p.monthly", "p.yearly"]
            // hides it.
            showRestoreOptions = productList.any { it.productId == currentPlan.scanner_plan_id }.not()
        } else {
            Log.logDebug("DocScanSync PurchasePlans", "currentPaidPlanData null")
            showRestoreOptions = true
        }

        if (isAdded && activity != null) {
            // Invalidating the menu makes onPrepareOptionsMenu run again with the new
            // showRestoreOptions value.
            requireActivity().invalidateOptionsMenu()
        }

        val oc = inAppViewModel.productLists.value
        if (!oc.isNullOrEmpty()) {
            for (productDetails in oc) {
                PaidUtils().getActiveOffers(
                    "com.zoho.scanner.premium",
                    PricingOffersCallback("com.zoho.scanner.premium", this, productDetails)
                )
            }
        }

        // Debug: Print final stored offer codes and details
        Log.logDebug("OfferCode", "Final stored offer codes: $productOfferCodes")
        Log.logDebug("OfferCode", "Final stored product details: ${productDetailsMap.keys}")
    }

    /**
     * Fills the monthly box for ids containing "monthly" and the yearly box for ids containing
     * "yearly"; any other id only triggers the layout update at the end. Both boxes get the
     * product id as their tag for purchase. Regular and offer prices come from the chosen offer's
     * pricing phases, through getActualPrice and getOfferPrice.
     */
    fun loadPriceWithDiscount(skuDetail: ProductDetails, offerCode: String? = null) {
        val offers = skuDetail.subscriptionOfferDetails
        val productId = skuDetail.productId
        if (productId.contains("monthly")) {
            var hasOffer = false
            var selectedOffer: ProductDetails.SubscriptionOfferDetails? = null
            if (offers != null) {
                // Every offer is compared with the code, so if several match, the last one is
                // used; with no match, the first offer supplies the prices and no code is stored.
                for (offer in offers) {
                    val offerId = offer.offerId
                    if (offerId != null && offerId == offerCode) {
                        selectedOffer = offer
                        hasOffer = true
                    }
                }
            }
            if (selectedOffer == null) {
                selectedOffer = offers?.firstOrNull()
            }
            val actualPrice = selectedOffer?.pricingPhases?.pricingPhaseList?.getActualPrice()
            val offerPrice = selectedOffer?.pricingPhases?.pricingPhaseList?.getOfferPrice()

            productDetailsMap[productId] = skuDetail
            if (hasOffer && offerCode != null) {
                productOfferCodes[productId] = offerCode
                Log.logDebug("OfferCode", "Stored offer code for $productId: $offerCode")
            }

            if (actualPrice != null) {
                val actualFormattedPrice = actualPrice.formattedPrice
                // The monthly box shows the offer price whenever an offer matched, even one equal
                // to the regular price; in that case the discount is 0 and the label stays hidden.
                if (hasOffer && offerPrice != null) {
                    val offerFormattedPrice = offerPrice.formattedPrice
                    binding.tvPricePerMonth.text = getPrice(actualFormattedPrice, offerFormattedPrice, false)
                    Log.logDebug("OfferPrice", "Monthly offer price: $offerFormattedPrice, actual: $actualFormattedPrice")
                    val discountPercentage = calculateDiscountPercentage(actualPrice, offerPrice)
                    if (discountPercentage > 0) {
                        binding.tvMonthlyOfferLabel.text = "OFFER $discountPercentage%"
                        binding.tvMonthlyOfferLabel.visibility = View.VISIBLE
                        Log.logDebug("OfferLabel", "Monthly offer: $discountPercentage%")
                    } else {
                        binding.tvMonthlyOfferLabel.visibility = View.GONE
                    }
                } else {
                    binding.tvPricePerMonth.text = getPrice(actualPrice.formattedPrice, isYearly = false)
                    binding.tvMonthlyOfferLabel.visibility = View.GONE
                    Log.logDebug("OfferPrice", "Monthly regular price: $actualFormattedPrice")
                }
            } else {
                // Fall back to the one-time price or the stored product price
                val price = skuDetail.oneTimePurchaseOfferDetails?.formattedPrice
                    ?: productList.find { it.productId == productId }?.priceText
                if (price != null) {
                    binding.tvPricePerMonth.text = getPrice(price, isYearly = false)
                } else {
                    binding.tvPricePerMonth.text = "Price not available"
                }
                binding.tvMonthlyOfferLabel.visibility = View.GONE
            }
            binding.llPerMonth.tag = productId
            // The monthly box never uses the strike-through, expiry or introductory views, so they
            // are hidden every time.
            binding.tvPricePerMonthStrikeThrough.visibility = View.GONE
            binding.tvOfferExpTimeMonths.visibility = View.GONE
            binding.tvIntroductoryOffer.visibility = View.GONE
        } else if (productId.contains("yearly")) {
            var hasOffer = false
            var selectedOffer: ProductDetails.SubscriptionOfferDetails? = null
            // Only the first offer is checked against the offer code
            val firstOfferId = offers?.get(0)?.offerId
            if (firstOfferId != null && firstOfferId == offerCode) {
                selectedOffer = offers?.get(0)
                hasOffer = true
            }
            if (selectedOffer == null) {
                selectedOffer = offers?.firstOrNull()
            }
            val actualPrice = selectedOffer?.pricingPhases?.pricingPhaseList?.getActualPrice()
            val offerPrice = selectedOffer?.pricingPhases?.pricingPhaseList?.getOfferPrice()

            productDetailsMap[productId] = skuDetail
            if (hasOffer && offerCode != null) {
                productOfferCodes[productId] = offerCode
                Log.logDebug("OfferCode", "Stored offer code for $productId: $offerCode")
            }

            if (actualPrice != null) {
                val actualFormattedPrice = actualPrice.formattedPrice
                // The yearly box shows an offer only when it is strictly cheaper than the regular
                // price; the regular price then appears struck through beside it.
                if (hasOffer && offerPrice != null && offerPrice.priceAmountMicros < actualPrice.priceAmountMicros) {
                    binding.tvPricePerYear.text = getPrice(offerPrice.formattedPrice)
                    binding.tvPricePerYearStrikeThrough.text = getPrice(actualPrice.formattedPrice)
                    binding.tvPricePerYearStrikeThrough.visibility = View.VISIBLE
                    binding.tvPricePerYearStrikeThrough.apply {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    binding.tvOfferExpTimeYears.visibility = View.VISIBLE
                    binding.tvIntroductoryOffer.visibility = View.VISIBLE
                    Log.logDebug("OfferPrice", "Yearly offer price: ${offerPrice.formattedPrice}, actual: $actualFormattedPrice")
                    val discountPercentage = calculateDiscountPercentage(actualPrice, offerPrice)
                    if (discountPercentage > 0) {
                        binding.tvYearlyOfferLabel.text = "OFFER $discountPercentage%"
                        binding.tvYearlyOfferLabel.visibility = View.VISIBLE
                        Log.logDebug("OfferLabel", "Yearly offer: $discountPercentage%")
                    } else {
                        binding.tvYearlyOfferLabel.visibility = View.GONE
                    }
                } else {
                    binding.tvPricePerYear.text = getPrice(actualPrice.formattedPrice)
                    binding.tvPricePerYearStrikeThrough.visibility = View.GONE
                    binding.tvOfferExpTimeYears.visibility = View.GONE
                    binding.tvIntroductoryOffer.visibility = View.GONE
                    binding.tvYearlyOfferLabel.visibility = View.GONE
                    Log.logDebug("OfferPrice", "Yearly regular price: $actualFormattedPrice")
                }
            } else {
                // Fall back to the one-time price or the stored product price
                val price = skuDetail.oneTimePurchaseOfferDetails?.formattedPrice
                    ?: productList.find { it.productId == productId }?.priceText
                if (price != null) {
                    binding.tvPricePerYear.text = getPrice(price)
                } else {
                    binding.tvPricePerYear.text = "Price not available"
                }
                binding.tvPricePerYearStrikeThrough.visibility = View.GONE
                binding.tvOfferExpTimeYears.visibility = View.GONE
                binding.tvIntroductoryOffer.visibility = View.GONE
                binding.tvYearlyOfferLabel.visibility = View.GONE
            }
            binding.llPerYear.tag = productId
        }

        // The layout is only shown while the fragment is attached, and showPricingLayout itself
        // returns early for isZohoUser accounts.
        if (isAdded && activity != null) {
            requireActivity().runOnUiThread {
                showPricingLayout()
                Log.logDebug("PricingUI", "Pricing layout shown after loading price data for ${skuDetail.productId}")
            }
        }
    }

    /**
     * Returns the highest-priced phase after dropping leading free phases; zero-priced phases
     * after the first paid one are kept. Example: [0, 4990000, 9990000] micros becomes [4990000,
     * 9990000] and gives 9990000. A list with no paid phase gives null.
     */
    fun List<ProductDetails.PricingPhase>.getActualPrice(): ProductDetails.PricingPhase? {
        val nonZeroPrices: MutableList<ProductDetails.PricingPhase> = arrayListOf()
        var idx = 0
        for (price in this) {
            if (idx == 0) {
                if (price.priceAmountMicros == 0L) {
                    continue
                }
                nonZeroPrices.add(price)
                idx = 1
            } else {
                nonZeroPrices.add(price)
            }
        }
        if (nonZeroPrices.isEmpty()) {
            return null
        }
        val it = nonZeroPrices.iterator()
        val o = it.next()
        var maxPrice: ProductDetails.PricingPhase
        if (!it.hasNext()) {
            maxPrice = o
        } else {
            var maxPrice2: ProductDetails.PricingPhase = o
            var maxPriceValue = maxPrice2.priceAmountMicros
            while (true) {
                val price2 = it.next()
                val priceValue = price2.priceAmountMicros
                if (maxPriceValue < priceValue) {
                    maxPrice2 = price2
                    maxPriceValue = priceValue
                }
                if (!it.hasNext()) {
                    break
                }
            }
            maxPrice = maxPrice2
        }
        return maxPrice
    }

    /**
     * Same filtering as getActualPrice, but returns the lowest phase. Example: [0, 4990000,
     * 9990000] gives 4990000, while [0, 9990000] gives the same phase as getActualPrice, so no
     * discount shows.
     */
    fun List<ProductDetails.PricingPhase>.getOfferPrice(): ProductDetails.PricingPhase? {
        val nonZeroPrices: MutableList<ProductDetails.PricingPhase> = arrayListOf()
        var idx = 0
        for (price in this) {
            if (idx == 0) {
                if (price.priceAmountMicros == 0L) {
                    continue
                }
                nonZeroPrices.add(price)
                idx = 1
            } else {
                nonZeroPrices.add(price)
            }
        }
        if (nonZeroPrices.isEmpty()) {
            return null
        }
        val it = nonZeroPrices.iterator()
        val o = it.next()
        var minPrice: ProductDetails.PricingPhase
        if (!it.hasNext()) {
            minPrice = o
        } else {
            var minPrice2: ProductDetails.PricingPhase = o
            var minPriceValue = minPrice2.priceAmountMicros
            while (true) {
                val price2 = it.next()
                val priceValue = price2.priceAmountMicros
                if (minPriceValue > priceValue) {
                    minPrice2 = price2
                    minPriceValue = priceValue
                }
                if (!it.hasNext()) {
                    break
                }
            }
            minPrice = minPrice2
        }
        return minPrice
    }

    // Helper function to calculate discount percentage
    private fun calculateDiscountPercentage(actualPrice: ProductDetails.PricingPhase?, offerPrice: ProductDetails.PricingPhase?): Int {
        // A zero regular price returns 0 here, so the division below never divides by zero.
        if (actualPrice == null || offerPrice == null || actualPrice.priceAmountMicros == 0L) return 0
        // The result truncates toward zero: a regular price of 9,990,000 micros and an offer of
        // 4,990,000 gives 50.05, which becomes 50. An offer above the regular price gives a
        // negative value, which the callers' > 0 checks treat as no discount.
        val discount = ((actualPrice.priceAmountMicros - offerPrice.priceAmountMicros).toDouble() / actualPrice.priceAmountMicros * 100).toInt()
        return discount
    }

    /**
     * Returns early while detached or without a view, because binding is used below; the premium
     * area is only refreshed when tab 1 is selected.
     */
    internal fun onProductsUnavailable() {
        if (!isAdded || view == null) return
        productsUnavailable = true
        dismissProgressDialog()
        if (binding.inappTabLayout.selectedTabPosition == 1) {
            showPremiumPurchaseArea()
        }
    }

    private fun showProductsUnavailable() {
        // The isZohoUser guard keeps the "unavailable" notice hidden for those accounts, just as
        // showPricingLayout does for prices.
        if (!isAdded || activity == null || isZohoUser()) return
        binding.subsPriceLayout.visibility = View.GONE
        binding.subsPriceUnavailableLayout.visibility = View.VISIBLE
    }

    private fun showPricingLayout() {
        if (!isAdded || activity == null || isZohoUser()) return
        // The price layout and the "unavailable" layout are switched as a pair, so at most one of
        // them is visible.
        binding.subsPriceUnavailableLayout.visibility = View.GONE
        binding.subsPriceLayout.visibility = View.VISIBLE
    }

    internal fun hidePricingLayout() {
        binding.subsPriceLayout.visibility = View.GONE
        binding.subsPriceUnavailableLayout.visibility = View.GONE
    }

    private fun hideOfferLabels() {
        binding.tvMonthlyOfferLabel.visibility = View.GONE
        binding.tvYearlyOfferLabel.visibility = View.GONE
    }

    /**
     * When the view model reports isSubscriptionAvailable, the purchase area stays hidden.
     * Otherwise it shows prices once any product details are stored, shows the "unavailable"
     * notice when products failed to load, and shows nothing while loading. The one-time layout is
     * hidden in every case.
     */
    private fun showPremiumPurchaseArea() {
        if (!inAppViewModel.isSubscriptionAvailable()) {
            if (productDetailsMap.isNotEmpty()) {
                showPricingLayout()
            } else if (productsUnavailable) {
                showProductsUnavailable()
            } else {
                hidePricingLayout()
            }
        } else {
            hidePricingLayout()
        }
        binding.onetimePriceLayout.visibility = View.GONE
    }

    private fun isZohoUser(): Boolean {
        val localPrefs = LocalPrefs(requireActivity())
        val email = localPrefs.getZohoAccountUser(true)
        // True when the stored account email is non-empty and contains the fixed domain string, or
        // when LocalPrefs flags the account with isZohoOneUser.
        if (email.isNullOrEmpty().not() && (email!!.contains("@company.example") || localPrefs.isZohoOneUser())) {
            return true
        }
        return false
    }

    /**
     * On an IO coroutine, compares the first monthly and first yearly products' plan ids with the
     * current plan's scanner_plan_id and shows prices if either differs or no plan is known.
     * Example: with current "p.monthly", a monthly product "p" (getPlan empty, so "p.monthly")
     * matches, but "p.yearly" differs, so prices show.
     */
    private fun checkAndShowPricing() {
        CoroutineScope(Dispatchers.IO).launch {
            var shouldShowPricing = false
            val monthlyOc = inAppViewModel.monthlyProductLists.value
            val yearlyOc = inAppViewModel.yearlyProductLists.value
            val monthlyProducts = monthlyOc ?: emptyList()
            val yearlyProducts = yearlyOc ?: emptyList()

            if (monthlyProducts.isNotEmpty()) {
                var monthlyPlanId = PaidUtils().getPlan(monthlyProducts[0].productId, "monthly")
                if (monthlyPlanId.isEmpty()) {
                    monthlyPlanId = monthlyProducts[0].productId + ".monthly"
                }
                val monthlyPlan = inAppViewModel.currentPaidPlanData.value
                if (monthlyPlan == null || monthlyPlanId != monthlyPlan.scanner_plan_id) {
                    shouldShowPricing = true
                }
            }

            if (yearlyProducts.isNotEmpty()) {
                var yearlyPlanId = PaidUtils().getPlan(yearlyProducts[0].productId, "yearly")
                if (yearlyPlanId.isEmpty()) {
                    yearlyPlanId = yearlyProducts[0].productId + ".yearly"
                }
                val yearlyPlan = inAppViewModel.currentPaidPlanData.value
                if (yearlyPlan == null || yearlyPlanId != yearlyPlan.scanner_plan_id) {
                    shouldShowPricing = true
                }
            }

            if (shouldShowPricing) {
                // View changes must run on the main thread, and the isAdded check skips them if
                // the fragment detached while the coroutine ran.
                withContext(Dispatchers.Main) {
                    if (isAdded && activity != null) {
                        showPricingLayout()
                    }
                }
            }
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe call leaves the menu unchanged if the restore item is absent.
        menu.findItem(R.id.menu_item_restore_purchase)?.let { it.isVisible = showRestoreOptions }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items already in the menu, so only the items from
        // inapp_subs_menu_items remain.
        menu.clear()
        inflater.inflate(R.menu.inapp_subs_menu_items, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The restore item logs an analytics event and, when online, shows the restoring dialog and
     * starts a user-triggered restore. Its callback toasts the outcome and closes the dialog;
     * offline, a toast is shown and the dialog is closed. Every item, including this one, still
     * returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_item_restore_purchase) {
            Analytics.trackEvent(ZAEvents.SUBSCRIPTION_PURCHASE.getSubscriptionRestore())
            Log.logDebug("DocScanSyncDS_BILLING", "restore_purchase clicked")
            if (InternetStateReceiver.isConnected(requireContext())) {
                mActivity!!.runOnUiThread { showProgressDialog(getString(R.string.restoring_purchases)) }
                restorePurchase(
                    mActivity!!,
                    object : PaidUtilImpl() {
                        override fun onPurchaseSuccess(bundle: Bundle?) {
                            Toast.makeText(
                                DocScanApplication.getContext(),
                                R.string.no_issues_with_your_purchase,
                                Toast.LENGTH_LONG
                            ).show()
                            dismissProgressDialog()
                        }

                        override fun onPurchaseFailure() {
                            mActivity!!.runOnUiThread {
                                Toast.makeText(
                                    mActivity,
                                    R.string.try_later,
                                    Toast.LENGTH_SHORT
                                ).show()
                                dismissProgressDialog()
                            }
                        }

                    }, true
                )
            } else {
                mActivity!!.runOnUiThread {
                    Toast.makeText(
                        mActivity!!,
                        getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissProgressDialog()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The call inside uses the import alias saveFeatureTemplates, so it reaches the top-level
     * function of the same name instead of calling this member again. Any exception is caught and
     * logged on the IO coroutine.
     */
    fun parseFeatureTemplatesAndSave(
        features: List<FeatureTemplate>,
        startDate: Long?,
        endDate: Long?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                saveFeatureTemplates(features, startDate, endDate)
            } catch (e: Exception) {
                // Log the error but don't crash the app
                Log.logError("DocScanSync_inApp", "Error parsing and saving feature templates: ${e.message}")
            }
        }
    }

    /**
     * Three parallel lists that addFrag always grows together, so a position gives the page, title
     * and group id of the same entry. Behavior flag 0 is FragmentPagerAdapter's
     * BEHAVIOR_SET_USER_VISIBLE_HINT.
     */
    inner class InAppViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, 0) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        private val tags = ArrayList<String>()

        fun addFrag(fragment: Fragment, title: String, tag: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
            Log.logDebug("DocScanSync", "Fragment tag : $tag")
            tags.add(tag)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        /**
         * Returns the plan group id that setupViewPager passed for that page.
         */
        fun getTag(position: Int): String {
            return tags[position]
        }
    }

    companion object {
        /** The plan ids fetched for a group go to the billing library for their prices. */
        @JvmStatic
        fun onBillingPlansLoaded(activity: FragmentActivity, fragment: NewInAppSubsFragment, plans: List<String>) =
            fragment.getPlansAndPrices(activity, plans)

        /** After a restore, the dialog closes; a restored purchase reloads the user's plan. */
        @JvmStatic
        fun onRestoreCompleted(restored: Boolean, fragment: NewInAppSubsFragment) {
            // getUserPlan needs a context from requireContext, so the reload only runs while the
            // fragment is still attached.
            fragment.dismissProgressDialog()
            if (restored && fragment.isAdded) fragment.getUserPlan()
        }
    }
}
