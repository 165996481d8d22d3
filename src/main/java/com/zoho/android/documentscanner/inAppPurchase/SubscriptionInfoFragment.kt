/*
 * Shows a purchase screen for one plan, chosen by the "purchasedPlan" argument: it lists that
 * plan's info messages, shows its name and store price, and starts the billing flow when the user
 * proceeds. onViewCreated reads the plan id and then calls initializeViews. That method fills the
 * message list, wires the buttons, gets the BillingViewModel from the host activity, attaches a
 * purchase listener and observes the product detail lists. The price is written only after both
 * the one-time and the subscription lists have arrived. When a purchase completes, the listener
 * updates the user's plan features and finishes the activity with RESULT_OK; in the background it
 * asks the server to validate the purchase, first registering this installation if no client row
 * id is stored.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.WebViewActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.SubscriptionFragmentLayoutBinding
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.inAppLibrary.BillingListener
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.inAppLibrary.viewmodels.BillingViewModel
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM.RegisterClient
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SubscriptionInfoFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: SubscriptionFragmentLayoutBinding
    /**
     * Read from the arguments in onViewCreated. When it is null or an unknown id, setPlanDetails
     * and the proceed button do nothing, and the auto-renewing messages are shown.
     */
    private var planId: String? = null
    /**
     * The list lives on the fragment instance, so each call of initializeViews appends to whatever
     * it already holds.
     */
    private val arrInAppInfoMsgs = ArrayList<String>()

    /**
     * Both lists stay empty until the observers in initializeViews receive data. Until then,
     * tapping proceed launches nothing because no entry matches.
     */
    private var arrOneTimeSkuDetails: List<AugmentedSkuDetails> = ArrayList()
    private var arrSubsSkuDetails: List<AugmentedSkuDetails> = ArrayList()
    private lateinit var billingViewModel: BillingViewModel

    private var alertDialog: AlertDialog? = null

    /**
     * Needs mBinding inflated and planId already read, which onViewCreated guarantees by calling
     * it after reading the argument.
     */
    private fun initializeViews() {
        // Only the one-time product gets the validity messages; any other value, including null,
        // gets the auto-renewing ones.
        if (planId?.equals("com.zoho.android.documentscanner.standard.ot") == true) {
            arrInAppInfoMsgs.addAll(resources.getStringArray(R.array.in_app_plan_validity_msgs))
        } else {
            arrInAppInfoMsgs.addAll(resources.getStringArray(R.array.in_app_auto_renewing_msgs))
        }
        mBinding.rvInappInfo.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvInappInfo.adapter = SubscriptionInfoAdapter(mActivity!!, arrInAppInfoMsgs)

        mBinding.endUserLicenseBtn.setOnClickListener(this)
        mBinding.privacyPolicyBtn.setOnClickListener(this)
        mBinding.termsOfServicesBtn.setOnClickListener(this)
        mBinding.btnProceed.setOnClickListener(this)

        arrOneTimeSkuDetails = ArrayList<AugmentedSkuDetails>()
        arrSubsSkuDetails = ArrayList<AugmentedSkuDetails>()

        // Scoped to the activity's ViewModelStore, so this fragment shares one BillingViewModel
        // with anything else in the same activity.
        billingViewModel = ViewModelProvider(
            mActivity!!.viewModelStore,
            mActivity!!.defaultViewModelProviderFactory,
            mActivity!!.defaultViewModelCreationExtras,
        )[BillingViewModel::class.java]

        billingViewModel.attachListener(object : BillingListener() {
            override fun onProductPurchased(purchase: Purchase) {
                // Only products[0] is recorded, tracked and sent for validation. The plan is
                // appended to the current list, then features are recomputed from the whole list.
                val userPurchasedPlans = SubscriptionManager.getInstance(mActivity!!).currentUserPlans
                userPurchasedPlans.add(purchase.products[0])
                Analytics.trackEventWithValue(ZAEvents.SUBSCRIPTION_PURCHASE.planPurchased, purchase.products[0])
                SubscriptionManager
                    .getInstance(mActivity!!).setFeaturesBasedOnPlan(userPurchasedPlans)

                Toast.makeText(
                    mActivity!!,
                    getString(R.string.purchase_successful_msg),
                    Toast.LENGTH_SHORT,
                ).show()
                // A new scope is created here, so the job is not tied to the fragment's lifecycle.
                // It keeps running after finish() below has been requested, and it reads mActivity
                // from that coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    val catalystSyncManager = CatalystSyncManager(mActivity!!)
                    val appPreferences = AppPreferences(mActivity!!)
                    val keyForRegisteredClient = appPreferences.keyForRegisteredClient

                    // A stored key of 0L means no client row id has been saved yet. In that case
                    // initiateFirebase registers first and then sends the same validation request
                    // itself.
                    if (keyForRegisteredClient != 0L) {
                        catalystSyncManager.askForOtp(keyForRegisteredClient, "validate_purchase", object : CatalystFunctionListener {
                            override fun onSuccess(res: CatalystFunctionResponse) {
                                // Success callback
                                Log.logDebug(IN_APP_PURCHASE_TAG, res.output.toString())
                            }
                            override fun onFailure(error: CatalystError) {
                                // Error callback
                                val code = error.code
                                // The error body is read as a string only for logging; a null body
                                // is logged as "Empty Message".
                                val responseBody = error.responseBody?.string() ?: "Empty Message"
                                Log.logDebug(IN_APP_PURCHASE_TAG, "Sending otp error : $code error message : $responseBody")
                            }
                        }, purchase.products[0])
                    } else {
                        initiateFirebase(purchase)
                    }
                }
                // Tells the launching screen that a purchase went through, then closes this screen
                // right after the purchase callback.
                mActivity!!.setResult(Activity.RESULT_OK)
                mActivity!!.finish()
            }
        })

        // The subscription observer is registered inside the one-time observer, so setPlanDetails
        // runs only once both lists are non-null. Each new one-time emission registers one more
        // subscription observer. Example: one-time details arrive, then subscription details
        // arrive, and the price is set once.
        billingViewModel.inappSkuDetailsListLiveData
            .observe(viewLifecycleOwner) { arrSkuDetails ->
                arrSkuDetails?.let {
                    this.arrOneTimeSkuDetails = arrSkuDetails
                    billingViewModel.subsSkuDetailsListLiveData.observe(viewLifecycleOwner) { arrSubsSkuDetails ->
                        arrSubsSkuDetails?.let { this.arrSubsSkuDetails = it
                            setPlanDetails()
                        }
                    }
                }
            }
    }

    /**
     * Fetches the Firebase installation id and registers it as a client with Catalyst. It then
     * uses the returned row id to send the "validate_purchase" request for the purchase's first
     * product. It is called from onProductPurchased only when no row id is stored.
     */
    internal fun initiateFirebase(purchase: Purchase) {
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            task: Task<String> ->
            if (task.isSuccessful) {
                val token = task.result
                val registerClient = RegisterClient().getRegisterClient(token!!)
                val catalystFunctionListener = object : CatalystFunctionListener {
                    override fun onSuccess(res: CatalystFunctionResponse) {
                        // Success callback
                        val output = res.output
                        // The function output is parsed as JSON into RegisterClient. A null ROWID
                        // means nothing is saved and no validation request is sent.
                        val registeredClient = Gson().fromJson(output, RegisterClient::class.java)
                        if (registeredClient.ROWID != null) {
                            // Saving the row id of the registered client
                            val appPreferences = AppPreferences(mActivity!!)
                            // Saving the id makes later purchases take the direct askForOtp path
                            // in onProductPurchased instead of registering again.
                            appPreferences.keyForRegisteredClient = registeredClient.ROWID!!.toLong()

                            val catalystFunctionListener = object : CatalystFunctionListener {
                                override fun onSuccess(res: CatalystFunctionResponse) {
                                    // Success callback
                                    Log.logDebug(IN_APP_PURCHASE_TAG, res.output.toString())
                                }
                                override fun onFailure(error: CatalystError) {
                                    // Error callback
                                    val code = error.code
                                    val responseBody = error.responseBody?.string() ?: "Empty Message"
                                    Log.logDebug(IN_APP_PURCHASE_TAG, "Sending otp error : $code error message : $responseBody")
                                }
                            }
                            CatalystSyncManager(mActivity!!).askForOtp(
                                registeredClient.ROWID!!.toLong(),
                                "validate_purchase",
                                catalystFunctionListener,
                                purchase.products[0],
                            )
                        }
                    }
                    override fun onFailure(error: CatalystError) {
                        // Error callback
                        android.util.Log.d("Firebase", Gson().toJson(error))
                    }
                }
                // Registration runs asynchronously; the toast is shown right away with the
                // installation id, before any server reply.
                CatalystSyncManager(mActivity!!).registerClientToCatalyst(registerClient, catalystFunctionListener)
                val msg = "Token : $token"
                Toast.makeText(mActivity!!.baseContext, msg, Toast.LENGTH_SHORT).show()
            } else {
                // On failure only a warning is logged, so neither registration nor validation
                // happens for this purchase.
                val e = task.exception!!
                Timber.tag("Firebase")
                Timber.w(e, "getInstanceId failed")
                return@addOnCompleteListener
            }
        }
    }

    /**
     * Picks the plan name from planId and copies the price of the entry whose sku equals that id.
     * Example: for the yearly id with subscription entries for monthly and yearly, the name
     * becomes elite_plan_yearly and the price is the yearly entry's price. With no match, the
     * price text is left unchanged. The ?. calls skip the update when the binding has no such
     * view.
     */
    private fun setPlanDetails() {
        when (planId) {
            "com.zoho.android.documentscanner.standard.subscription.monthly" -> {
                mBinding.purchasePlanName?.text = getString(R.string.elite_plan)
                arrSubsSkuDetails.forEach {
                    if (it.sku == "com.zoho.android.documentscanner.standard.subscription.monthly") {
                        mBinding.purchasePlanPrice?.text = it.price
                    }
                }
            }

            "com.zoho.android.documentscanner.standard.subscription.yearly" -> {
                mBinding.purchasePlanName?.text = getString(R.string.elite_plan_yearly)

                arrSubsSkuDetails.forEach {
                    if (it.sku == "com.zoho.android.documentscanner.standard.subscription.yearly") {
                        mBinding.purchasePlanPrice?.text = it.price
                    }
                }
            }

            "com.zoho.android.documentscanner.standard.ot" -> {
                mBinding.purchasePlanName?.text = getString(R.string.documentscanner_elite)

                arrOneTimeSkuDetails.forEach {
                    if (it.sku == "com.zoho.android.documentscanner.standard.ot") {
                        mBinding.purchasePlanPrice?.text = it.price
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent container; the root is returned as the fragment's view.
        mBinding = SubscriptionFragmentLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Must be read before initializeViews, because the message set and the price lookup both
        // depend on it.
        planId = arguments?.getString("purchasedPlan")
        setHasOptionsMenu(true)
        initializeViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled dynamic-module install confirmation is forwarded; other results are
        // ignored here.
        if (requestCode == DocScannerConstants.DYNAMIC_MODULE_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            dynamicModuleManager.onInstallConfirmationCancelled()
        }
    }

    /**
     * The proceed button and the three legal-document buttons share this handler, keyed by view
     * id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_proceed -> {
                when (planId) {
                    "com.zoho.android.documentscanner.standard.subscription.monthly" -> {
                        // The billing flow starts once for each entry whose sku matches the plan.
                        // It does not start when the list has not loaded yet.
                        arrSubsSkuDetails.forEach {
                            // This log sits inside the loop, so it is written once per
                            // subscription entry rather than once per tap.
                            Log.logDebug(IN_APP_PURCHASE_TAG, " Monthly Purchase OnClick")
                            if (it.sku == "com.zoho.android.documentscanner.standard.subscription.monthly") {
                                billingViewModel.launchBillingFlow(mActivity!!, it)
                            }
                        }
                    }
                    "com.zoho.android.documentscanner.standard.subscription.yearly" -> {
                        Log.logDebug(IN_APP_PURCHASE_TAG, " Yearly Purchase OnClick")
                        arrSubsSkuDetails.forEach {
                            if (it.sku == "com.zoho.android.documentscanner.standard.subscription.yearly") {
                                billingViewModel.launchBillingFlow(mActivity!!, it)
                            }
                        }
                    }

                    "com.zoho.android.documentscanner.standard.ot" -> {
                        Log.logDebug(IN_APP_PURCHASE_TAG, " One-Time Purchase OnClick")
                        arrOneTimeSkuDetails.forEach {
                            if (it.sku == "com.zoho.android.documentscanner.standard.ot") {
                                billingViewModel.launchBillingFlow(mActivity!!, it)
                            }
                        }
                    }
                }
            }

            R.id.end_user_license_btn -> {
                // Each legal button opens WebViewActivity with one boolean extra naming the page
                // to show: the license agreement, the privacy policy or the terms of service.
                val endUserLicenseIntent = Intent(mActivity, WebViewActivity::class.java)
                endUserLicenseIntent.putExtra("endUserLicenseAgreement", true)
                (mActivity as AppCompatActivity).startActivity(endUserLicenseIntent)
            }

            R.id.privacy_policy_btn -> {
                val privacyPolicyIntent = Intent(mActivity, WebViewActivity::class.java)
                privacyPolicyIntent.putExtra("privacyPolicy", true)
                (mActivity as AppCompatActivity).startActivity(privacyPolicyIntent)
            }

            R.id.terms_of_services_btn -> {
                val termsOfServicesIntent = Intent(mActivity, WebViewActivity::class.java)
                termsOfServicesIntent.putExtra("termsOfService", true)
                (mActivity as AppCompatActivity).startActivity(termsOfServicesIntent)
            }
        }
    }

    /**
     * Only the feedback item is handled here. Both branches return the superclass result, so
     * selecting feedback is not reported as consumed by this method.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.f_send_feedback -> {
                startActivity(Intent(requireActivity(), ZFeedbackActivity::class.java))
                mActivity?.let { activity ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_left, R.anim.slide_out_right)
                    } else {
                        @Suppress("DEPRECATION")
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                    }
                }
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu, so only this fragment's menu is shown.
        menu.clear()
        inflater.inflate(R.menu.fragment_subscription_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    /**
     * Created on first access, which is in onActivityResult; requireActivity means the fragment
     * must be attached at that moment.
     */
    private val dynamicModuleManager: DynamicModuleManager by lazy {
        DynamicModuleManager(requireActivity())
    }
    companion object {
        /**
         * Log tag shared by the purchase click logs and the validation callbacks.
         */
        private const val IN_APP_PURCHASE_TAG = "In-App Purchase"
    }
}
