/*
 * Works out which plans the signed-in user holds and answers the app's questions about which
 * features are available. An instance comes from the companion's SingletonHolder with a Context,
 * and construction runs resetPurchasedPlans at once. That method either grants premium to staff
 * and organization accounts or reads purchases from the BillingViewModel, and it stores the
 * resulting plan ids in currentUserPlans. Most feature getters read feature metadata on the IO
 * dispatcher and block the caller until it returns. A few return an enabled, unlimited Feature
 * without any read, and userPurchasedPlans maps the stored ids back to a display plan name.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.inAppLibrary.viewmodels.BillingViewModel
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.FeaturesFetchCallback
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor is private, so code outside this class gets an instance only through the
 * companion object.
 */
class SubscriptionManager private constructor(val context: Context) {
    companion object : SingletonHolder<SubscriptionManager, Context>(::SubscriptionManager) {
        const val FREE_PLAN_NAME = "Free Plan"
        const val ONE_TIME_PLAN_NAME = "Basic Plan"
        const val STANDARD_MONTHLY_PLAN_NAME = "Premium Monthly Plan"
        const val STANDARD_YEARLY_PLAN_NAME = "Premium Yearly Plan"
        const val PLAN_SUBSCRIPTIONS: Int = 1
        const val PLAN_ONE_TIME = 1
        const val PLAN_FREE = 0
        const val SCANNER_PREMIUM_PLAN_ID = "com.zoho.scanner.premium"
        const val SCANNER_FREE_PLAN_ID = "com.zoho.scanner.essential"
    }

    private val planFetchHelper by lazy { PlanFetchFromServerHelper(context) }

    private val featureMetaDataHelper by lazy { FeatureMetaDataHelper() }

    /**
     * The asset is chosen by isIndianLocale and parsed only on first access, so a later change of
     * time zone or locale does not change the plans already loaded.
     */
    private val allPlans by lazy {
        val fileName = if (isIndianLocale)
            "subscription_indian_locale_plans.json"
        else
            "subscription_plans.json"
        Gson().fromJson(StorageUtils(context).readAsset(fileName), AllPlans::class.java)
    }

    /**
     * Callers can read this but not reassign it; setFeaturesBasedOnPlan swaps in a new list each
     * time.
     */
    var currentUserPlans: ArrayList<String> = arrayListOf()
        private set

    /**
     * Initializers and init blocks run in declaration order. This block must stay below
     * currentUserPlans, or that initializer would run afterwards and wipe the list this call
     * fills.
     */
    init {
        resetPurchasedPlans()
    }

    private val appPreferences by lazy { AppPreferences(context) }

    private var createDocFeature: Feature? = null
    private var autoUploadFeature: Feature? = null
    private var ocrExportFeature: Feature? = null
    private var translateExportFeature: Feature? = null
    private var createFolderFeature: Feature? = null
    private var tagFeature: Feature? = null
    private var lockFeature: Feature? = null
    private var filterFeature: Feature? = null
    var filterOptionFeature: Feature? = null
        private set
    private var readDocumentsFeature: Feature? = null
    private var annotationFeature: Feature? = null
    private var remindersFeature: Feature? = null
    private var watermarkFeature: Feature? = null
    private var pagesPerDocumentFeature: Feature? = null
    private var searchThroughDocumentsFeature: Feature? = null
    private var themesFeature: Feature? = null
    private var workFlowsFeature: Feature? = null
    private var driveBackUpFeature: Feature? = null
    // Wi-Fi share, which the settings call the scanner web
    val scannerFeature: Feature?
        get() = getFeature("com.zoho.scanner.web")
    private var ziaTagSuggestionsFeature: Feature? = null

    @get:JvmName("userPurchasedPlansValue")
    val userPurchasedPlans: String?
    get() {
        // The checks run from yearly to monthly to one-time, so the longest plan wins. For
        // example, a list holding both the monthly and the one-time ids returns
        // STANDARD_MONTHLY_PLAN_NAME. The free id and the older scanning id both give null.
        if (currentUserPlans.size > 0) {
            if (currentUserPlans.contains("com.zoho.android.documentscanner.standard.subscription.yearly")) {
                return STANDARD_YEARLY_PLAN_NAME
            } else if (currentUserPlans.contains("com.zoho.android.documentscanner.standard.subscription.monthly")) {
                return STANDARD_MONTHLY_PLAN_NAME
            } else if (currentUserPlans.contains("com.zoho.android.documentscanner.standard.ot")) {
                return ONE_TIME_PLAN_NAME
            }
        }
        return null
    }

    /**
     * Rebuilds currentUserPlans from account type or billing data; the init block calls it, and it
     * can be called again after purchases change.
     */
    fun resetPurchasedPlans() {
        val utils = LocalPrefs(context)
        val userMail: String? = utils.getAccountUser(true)
        // TextUtils.isEmpty covers both null and "", so the !! below runs only on a non-null
        // address.
        if (!TextUtils.isEmpty(userMail)) {
            // Staff and organization accounts get the premium plan without a purchase
            if (userMail!!.endsWith("@staff.example") || utils.isOrganizationUser) {
                // This returns before setFeaturesBasedOnPlan, so currentUserPlans keeps whatever
                // it held before (an empty list when called from init).
                setPremiumPlanForZohoUsers()
                return
            }
        }
            val arrUserPlans: ArrayList<String> = ArrayList()
            // Billing is consulted only when the context is an AppCompatActivity; with any other
            // context no purchases are read and the user falls through to the free id.
            val activity = context
            if (activity is AppCompatActivity) {
                // ViewModelProvider scoped to the activity hands back the activity's existing
                // BillingViewModel rather than a fresh one.
                val billingViewModel = ViewModelProvider(activity)[BillingViewModel::class.java]
                // A null purchase list is treated the same as having no purchases.
                val purchaseList = billingViewModel.getPurchaseDetails() ?: emptyList()
                for (purchase in purchaseList) {
                    when (purchase.productId) {
                        "com.zoho.android.documentscanning" -> arrUserPlans.add("com.zoho.android.documentscanning")
                        "com.zoho.android.documentscanner.standard.ot" -> arrUserPlans.add("com.zoho.android.documentscanner.standard.ot")
                        "com.zoho.android.documentscanner.standard.subscription.yearly" -> {
                            // The call's return value is not used; the next line reads the
                            // subscription state from AppPreferences right after it, so the two
                            // steps stay in this order.
                            PurchaseSyncManager(context).getExpDateFromPurchaseDate(purchase.data.purchaseTime, 366)
                            if (AppPreferences(context).isSubscriptionState()) {
                                arrUserPlans.add("com.zoho.android.documentscanner.standard.subscription.yearly")
                            }
                        }
                        "com.zoho.android.documentscanner.standard.subscription.monthly" -> {
                            // Same pattern as the yearly case, with 31 days in place of 366.
                            PurchaseSyncManager(context).getExpDateFromPurchaseDate(purchase.data.purchaseTime, 31)
                            if (AppPreferences(context).isSubscriptionState()) {
                                arrUserPlans.add("com.zoho.android.documentscanner.standard.subscription.monthly")
                            }
                        }
                    }
                }
            }

            // When no product id matched, the free id is added, so this path never leaves
            // currentUserPlans empty.
            if (arrUserPlans.isEmpty()) {
                arrUserPlans.add("com.zoho.documentscanner.free")
            }
            setFeaturesBasedOnPlan(arrUserPlans)
        }


    val ziaTagSuggestionFeature: Feature?
    get() {
        return getFeature("com.zoho.scanner.tag.suggestion")
    }

    val workFlowFeature: Feature?
    get() {
        return getFeature("com.zoho.scanner.workflow")

    }

    /**
     * Starts from the always-enabled free feature and switches it off, so callers see a disabled
     * feature with service_limit -1.
     */
    fun getWatermarkFeature(): Feature {
        val freeFeature = getFreeFeature("com.zoho.scanner.document.watermark")
        freeFeature.featureEnabled = false
        return freeFeature

    }

    /**
     * The property getters carry JvmName overrides so they do not clash on the JVM with these
     * explicit getter functions.
     */
    fun getUserPurchasedPlans(): String? = userPurchasedPlans

    @JvmName("currentUserPlansList")
    fun getCurrentUserPlans(): ArrayList<String> = currentUserPlans

    /**
     * Goes through setFeaturesBasedOnPlan, so the caller's list is copied rather than kept.
     */
    fun setUserPurchasedPlans(plans: ArrayList<String>) = setFeaturesBasedOnPlan(plans)

    fun getSearchThroughDocFeature(): Feature? = searchThroughDocFeature

    fun getGDriveBackupFeature(): Feature? = gDriveBackupFeature

    @get:JvmName("searchThroughDocFeatureValue")
    val searchThroughDocFeature: Feature?
    get() {
        return getFeature("com.zoho.scanner.search")

    }

    @get:JvmName("gDriveBackupFeatureValue")
    val gDriveBackupFeature: Feature?
    get() {
        // Returns the stored field instead of reading feature metadata.
        return driveBackUpFeature

    }

    val pagesPerDocFeature: Feature?
    get() {
        return pagesPerDocumentFeature

    }

    fun getRemindersFeature(): Feature? {
        return getFeature("com.zoho.scanner.reminder")

    }

    val annotateFeature: Feature
    get() {
        return getFreeFeature("com.zoho.scanner.document.annotation")

    }

    fun getSignDocumentsFeature(): Feature? {
        return getFeature("com.zoho.scanner.document.sign")

    }

    fun getReadDocumentsFeature(): Feature? {
        return getFeature("com.zoho.scanner.document.read")

    }


    fun getFilterFeature(): Feature {
        return getFreeFeature("com.zoho.scanner.document.filter")

    }

    fun getThemesFeature(): Feature? {
        return getFeature("com.zoho.scanner.theme")

    }

    fun getOcrExportFeature(): Feature? {
        return getFeature("com.zoho.scanner.document.ocr")

    }

    fun getTranslateExportFeature(): Feature? {
        return getFeature("com.zoho.scanner.document.translate")

    }

    fun getTagFeature(): Feature {
        return getFreeFeature("com.zoho.scanner.tag")

    }

    fun getAutoUploadFeature(): Feature? {
        return getFeature("com.zoho.scanner.cloud.autoupload")
    }

    fun getCreateDocFeature(): Feature {
        return getFreeFeature("com.zoho.scanner.document")


    }

    fun getCreateFolderFeature(): Feature {
        return getFreeFeature("com.zoho.scanner.folder")

    }

    fun getLockFeature(): Feature? {
        return getFeature("com.zoho.scanner.lock")

    }

    /**
     * runBlocking makes the calling thread wait for the metadata read on the IO dispatcher; a call
     * from the main thread blocks it for that time. Returns null when there is no metadata row for
     * the name.
     */
    private fun getFeature(name: String): Feature? {
        return runBlocking(Dispatchers.IO) {
            val metaData = FeatureMetaDataHelper.getFeatureMetaData(name)
            if (metaData != null) {
                Feature().apply {
                    // An end date of -1 means the feature does not expire
                    featureEnabled =
                        metaData.feature_enabled && (metaData.end_date?.toLong()?.let { it == -1L || Date().time < it } != false)
                    featureName = metaData.feature_name.toString()
                    // The limit is copied as stored, so its meaning is whatever the metadata
                    // holds.
                    service_limit = metaData.feature_limit
                }
            } else null
        }
    }

    /**
     * Each call builds a fresh enabled Feature with service_limit -1, so a caller that changes it,
     * as getWatermarkFeature does, changes only its own copy.
     */
    private fun getFreeFeature(name: String) : Feature {
        return runBlocking(Dispatchers.IO) {
            Feature().apply {
                featureEnabled = true
                service_limit = -1
            }
        }
    }

    fun setFeaturesBasedOnPlan(arrUserPlans: ArrayList<String>) {
        // A new list is assigned instead of clearing the old one, so a list handed out earlier by
        // getCurrentUserPlans is left untouched. Later changes to arrUserPlans also do not reach
        // this one.
        currentUserPlans = arrayListOf()
        currentUserPlans.addAll(arrUserPlans)
    }

    /**
     * Four checks run in order and the first match returns true: time zone display name, zone id,
     * locale language, then locale country. A device on Asia/Kolkata with an en_US locale returns
     * true at the zone-id check.
     */
    val isIndianLocale: Boolean
        get() {
            if ("India Standard Time" == TimeZone.getDefault().displayName) {
                return true
            }
            val zoneId = TimeZone.getDefault().id
            if (zoneId != null && zoneId == "Asia/Kolkata") {
                return true
            }
            val locale = Locale.getDefault()
            val country = locale.language
            if (country.equals("IN", ignoreCase = true)) {
                return true
            }

            val isoCountry = locale.country
            return isoCountry.equals("IN", ignoreCase = true)
        }

    /**
     * The subscription state is set to true first, before either fetch is started. With the flag
     * on, the premium plan and its feature templates are fetched from the server and both are
     * saved; otherwise only the features for SCANNER_PREMIUM_PLAN_ID are fetched and saved. Both
     * paths save in callbacks, which can run after this method returns.
     */
    fun setPremiumPlanForZohoUsers(fetchPlanDetailsFromServer: Boolean = false) {
        AppPreferences(context).setSubscriptionState(true)
        if (fetchPlanDetailsFromServer) {
            planFetchHelper.getPremiumPlanFromServer { planDetails, list ->
                val utils = PaidUtils()
                utils.savePremiumPlanForZohoUser(planDetails)
                utils.parseFeatureTemplatesAndSave(list, null, null)
            }
        } else {
            planFetchHelper.getFeaturesForScannerPlanId(SCANNER_PREMIUM_PLAN_ID, object : FeaturesFetchCallback {
                override fun onFeaturesFetched(featureList: List<FeatureTemplate>?) {
                    PaidUtils().parseFeatureTemplatesAndSave(
                        featureList,
                        null,
                        null
                    )
                }

                override fun onFetchFailed(code: Int?, message: String?) {

                }
            })
        }
    }
}
