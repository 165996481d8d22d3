/*
 * Migrates a user's existing store purchases into the app's local paid-plan records, at most once
 * per install. checkAndMigratePurchases observes two LiveData streams from
 * PlanFetchFromServerHelper and starts a server fetch if online. When the feature and plan maps
 * have the same key count, it builds the product id lists (server platform ids plus the old plan
 * enums) and creates a BillingProcessor on the main thread. The processor's listener starts
 * restoreAvailablePurchases once per instance. That method checks subscriptions, then one-time
 * purchases, then the free plan, on the IO dispatcher, and finally records the migration flag in
 * UserPreferences.
 */
package com.zoho.android.documentscanner.inAppPurchase.migrator

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.zoho.android.billing.BillingProcessor
import com.zoho.android.billing.IBillingListener
import com.zoho.android.billing.ResponseType
import com.zoho.android.billing.SkuDetail
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.inAppPurchase.helper.DsFreePlan
import com.zoho.android.documentscanner.inAppPurchase.helper.DsSubscriptionPlans
import com.zoho.android.documentscanner.inAppPurchase.helper.OldDsOnetimePlans
import com.zoho.android.documentscanner.inAppPurchase.helper.OldDsSubscriptionPlans
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.sync.response.APISupportedPlan
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences

import com.zoho.android.billing.ProductDetailUiState
import com.zoho.android.billing.toTransactionDetail

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "DocScanSync PurchaseMigrator"

class PurchaseMigrator(private val mContext : Context, private val lifecycleOwner: LifecycleOwner) {

    private val paidUtils by lazy {
        PaidUtils()
    }

    private val userPreferences by lazy {
        UserPreferences(
            mContext
        )
    }

    private val paidPlanDetailsHelper by lazy {
        PaidPlanDetailsHelper
    }

    private val planFetchFromServerHelper by lazy {
        PlanFetchFromServerHelper(mContext)
    }

    /**
     * Filled by the feature LiveData observer; only its key count is read here, to decide when
     * server data is complete.
     */
    private var featureMap = HashMap<String, ArrayList<String>>()
    /**
     * Plan entries from the server, keyed by plan id; the free-plan lookup in
     * restoreAvailablePurchases reads it.
     */
    private var planMap = HashMap<String, ArrayList<APISupportedPlan>>()
    private var listOfOneTimePlanIds = ArrayList<String>()
    /**
     * Despite the name, this receives every server plan_platform_id plus the old subscription ids;
     * both lists are cleared and rebuilt each time the feature observer fires with matching map
     * sizes.
     */
    private var listOfSubscriptionPlanIds = ArrayList<String>()

    /**
     * Stays null until getPlansFromPlayStore's coroutine runs; restore calls use safe calls, so a
     * null processor yields no history.
     */
    private var billingProcessor: BillingProcessor? = null

    
    /**
     * Set in onReceive so that repeated product callbacks in this instance trigger only one
     * restore.
     */
    @Volatile
    private var hasTriggeredRestore = false

    fun isOnline() : Boolean {
        return InternetStateReceiver.isConnected(DocScanApplication.getAppContext())
    }

    /**
     * Must run after the lists are cleared, so the old ids appear once per rebuild rather than
     * accumulating.
     */
    private fun addOldPlansToList() {
        for (plan in OldDsSubscriptionPlans.values()){
            listOfSubscriptionPlanIds.add(plan.planId)
        }

        for (plan in OldDsOnetimePlans.values()){
            listOfOneTimePlanIds.add(plan.planId)
        }
    }

    private fun getPlansFromPlayStore() {
        CoroutineScope(Dispatchers.Main).launch {
            // The listener is attached before build, so product callbacks from this processor
            // reach mBillingListener.
            val builder = BillingProcessor.Builder(DocScanApplication.getDocScanApplication()?.applicationContext!!, lifecycleOwner).apply {
                    setListener(mBillingListener)
                    setInAppProductIds(
                            listOfOneTimePlanIds
                    )
                    setSubscriptionProductIds(
                            listOfSubscriptionPlanIds
                    )
            }
            // Each rebuild of the id lists replaces any earlier processor reference with a new
            // one.
            billingProcessor = builder.build()
        }
    }




    private val mBillingListener = object : IBillingListener() {

        // The persisted flag guards across launches and hasTriggeredRestore within this instance.
        // Both must pass before a restore starts.
        override fun onReceive(skuDetails: List<SkuDetail>?) {
            // Skip if migration is already done
            if (userPreferences.isPurchaseMigrationDone()) {
                Log.logDebug(TAG, "onReceive ignored: already migrated")
                return
            }
            if (hasTriggeredRestore) {
                Log.logDebug(TAG, "onReceive ignored: restore already in progress or done in this session")
                return
            } else {
                hasTriggeredRestore = true
            }

            restoreAvailablePurchases()
        }

        override fun onTransactionSuccess(transactionDetails: List<TransactionDetail>) {
            Log.logDebug(TAG, "onTransactionSuccess ${transactionDetails.size}")
        }

        override fun onTransactionFailed(responseCode: ResponseType, debugMessage: String) {
            Log.logDebug(TAG, "onTransactionFailed $responseCode, $debugMessage")
        }

        override fun onReceiveProductDetails(details: List<ProductDetailUiState>) {
            // No op
        }
    }

    /**
     * Returns a fixed calendar moment, set field by field. Purchases of old subscription or
     * one-time plans get it as their expiry instead of one taken from the receipt alone.
     */
    private fun getPurchaseExpiryForOldUsers(): Long{
        return Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR, 12)
            set(Calendar.AM_PM, Calendar.AM)
            set(Calendar.MONTH, 8) //Months are zero-indexed
            set(Calendar.DATE, 1)
            set(Calendar.YEAR, 2024)
        }.timeInMillis
    }

    /**
     * Priority order: matching subscriptions first, then old one-time purchases only if no
     * subscription matched, then the free plan if the server listed it.
     */
    private fun restoreAvailablePurchases() {
        var isPurchaseRestored = false

        // For one receipt, derives plan details (optionally with a forced expiry), saves the
        // offline paid feature templates for that plan's purchase and expiry times, then stores
        // the plan details.
        suspend fun proceedWithPlan(planBuilder: TransactionDetail,
                                    expiry: Long? = null){

            val planDetails = paidUtils.getPaidPlanFromReceipt(planBuilder, expiry)
            val featureTemplates = paidUtils
                    .getOfflineFeatureListForPaidUsers(mContext)
            paidUtils.parseFeatureTemplatesAndSave(
                    featureTemplates,
                    planDetails.purchase_time,
                    planDetails.expiry_time
            )
            paidPlanDetailsHelper.updatePaidPlanDetails(planDetails)
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Check for subscription purchases
            val subscriptionPurchaseHistory = billingProcessor?.restorePurchase("subs")?.map { it.toTransactionDetail() }
            if (!subscriptionPurchaseHistory.isNullOrEmpty()) {
                subscriptionPurchaseHistory.forEach {
                    if (it.productIds.isNotEmpty()) {
                        if (DsSubscriptionPlans.contains(it.productIds[0])) {
                            proceedWithPlan(it)
                            isPurchaseRestored = true
                        }
                        // Check for old subscription plans
                        else if (OldDsSubscriptionPlans.contains(it.productIds[0])) {
                            // Old subscription plans get the fixed expiry from
                            // getPurchaseExpiryForOldUsers.
                            val expiry = getPurchaseExpiryForOldUsers()
                            proceedWithPlan(it, expiry)
                            isPurchaseRestored = true
                        }
                    }
                }
            }

            // Check for one-time purchases
            if (!isPurchaseRestored) {
                val inAppHistory = billingProcessor?.restorePurchase("inapp")?.map { it.toTransactionDetail() }
                if (!inAppHistory.isNullOrEmpty()) {
                    inAppHistory.forEach {
                        // Entries with no product id, or with ids outside OldDsOnetimePlans, are
                        // skipped.
                        if (it.productIds.isNotEmpty() && OldDsOnetimePlans.contains(it.productIds[0])) {
                            val expiry = getPurchaseExpiryForOldUsers()
                            proceedWithPlan(it, expiry)
                            isPurchaseRestored = true
                        }
                    }
                }
            }

            // If purchase restored, store the result and return
            if (isPurchaseRestored) {
                // A restored purchase ends migration here, so the free-plan fallback is not
                // applied.
                userPreferences.setPurchaseMigrationDone(isPurchaseRestored)
                return@launch
            }

            // If no purchase found, check for free plan
            val freePlans = planMap[DsFreePlan.FREE.planId]
            // If the server data holds no free-plan entry, the false result is stored and nothing
            // else is saved.
            if (freePlans == null) {
                userPreferences.setPurchaseMigrationDone(isPurchaseRestored)
                return@launch
            }

            // Proceed with free plan
            val freePlanDetails = paidUtils.getPaidPlanFromReceiptForFreePlan()
            val featureTemplates = paidUtils.getOfflineFeatureListForFreeUsers(mContext)
            paidUtils.parseFeatureTemplatesAndSave(
                    featureTemplates,
                    freePlanDetails.purchase_time,
                    freePlanDetails.expiry_time
            )
            paidPlanDetailsHelper.updatePaidPlanDetails(freePlanDetails)
            isPurchaseRestored = true

            userPreferences.setPurchaseMigrationDone(isPurchaseRestored)
        }
    }

    /**
     * Returns at once if migration is already recorded. Otherwise it registers both observers
     * before fetching, so emissions from this call are not missed.
     */
    fun checkAndMigratePurchases() {
        // Skip if migration is already done
        if (userPreferences.isPurchaseMigrationDone()) {
            return
        }

        // Observe the planMapLiveData
        planFetchFromServerHelper.planMapLiveData.observe(lifecycleOwner){
            // putAll merges emissions, so a repeated plan id overwrites its earlier entry.
            planMap.putAll(it)
        }

        // Observe the featureMapLiveData
        planFetchFromServerHelper.featureMapLiveData.observe(lifecycleOwner){
            featureMap.putAll(it)
            Log.logDebug(TAG, "OnFeatureUpdated : ${featureMap.keys.size} ${planMap.keys.size}")
            // Proceeds only when the key counts match. For example, with 3 plan keys and 2 feature
            // keys it waits; the next feature emission that brings the count to 3 triggers the
            // list rebuild.
            if (featureMap.keys.size == planMap.keys.size) {
                listOfSubscriptionPlanIds.clear()
                listOfOneTimePlanIds.clear()

                // Fetch SubscriptionPlanIds
                for ((_, values) in planMap) {
                    if (values.isNotEmpty()) {
                        val stringValues = ArrayList<String>()
                        values.forEach {
                            // Inserting at the current size appends, keeping server order. Null
                            // platform ids are dropped.
                            it.plan_platform_id?.let { id1 -> stringValues.add(stringValues.size, id1) }
                        }
                        if (stringValues.isNotEmpty()) {
                            listOfSubscriptionPlanIds.addAll(stringValues)
                        }
                    }
                }
                Log.logDebug(TAG, "listOfSubscriptionPlanIds : ${listOfSubscriptionPlanIds}")

                addOldPlansToList()
                getPlansFromPlayStore()
            }
        }

        // When offline, no fetch starts here and the observers wait for data supplied elsewhere.
        if (isOnline()) {
            planFetchFromServerHelper.getSupportedPlansFromServer()
        }
    }
}
