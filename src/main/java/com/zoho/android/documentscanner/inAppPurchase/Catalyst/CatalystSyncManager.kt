/*
 * Turns billing purchases into receipt JSON for the backend and records subscription state in app
 * preferences. It also wraps the OTP, client-registration, sign-count and language-list requests.
 * Each public request method builds its arguments from string resources read at construction and
 * enqueues one asynchronous Retrofit call, passing the result to a listener through a callback
 * wrapper. Receipt uploads need an OTP and a non-zero client ID, and sign updates need a non-zero
 * client ID. When these are missing the method only logs. Expiry values are epoch milliseconds
 * stored as strings.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst

import com.google.gson.Gson

import android.content.Context
import android.net.Uri

import com.android.billingclient.api.Purchase
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.APITranslationListCallback
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystFunctionCallback
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.APITranslationListListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM.RegisterClient
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.inAppPurchase.PurchaseReceipt
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log

import java.util.Calendar
import java.util.Date

import org.json.JSONObject

class CatalystSyncManager(context: Context) {
    companion object {
        const val PLATFORM = "Android"
        const val REGISTER_CLIENT_TAG = "REGISTER_CLIENT"
        const val SIGN_UPDATE_TAG = "SIGN UPDATE"
        const val REGISTER_NEW_CLIENT = "InsertNewToken"
        const val VALIDATE_PURCHASE_FUNCTIONALITY = "validate_purchase"
        const val UPDATE_SIGN_FUNCTIONALITY = "update_sign"
        const val ASK_FOR_OTP = "AskForOTP"
        /**
         * This is the sign quota written into every monthly and yearly receipt. It is also the
         * starting count stored locally after a new subscription.
         */
        const val TOTAL_SIGNS = 10
        const val YEARLY_TOTAL_SIGNS = 120
    }

    private val mContext: Context = context
    /**
     * The service comes from the shared Retrofit instance. If this is the first request for that
     * instance, it is built without extra headers.
     */
    private val catalystApiService: CatalystApi =
            CatalystInstance.getRetrofitInstance().create(CatalystApi::class.java)
    private val appPreferences: AppPreferences = AppPreferences(context)

    /**
     * These IDs are read once from string resources. Every request in this class targets
     * project_id plus one of these function IDs.
     */
    private val project_id: String = context.getString(R.string.project_id)
    private val check_purchase_function_id: String =
            context.getString(R.string.check_purchase_function_id)
    private val sign_updater_function_id: String =
            context.getString(R.string.sign_updater_function_id)
    private val authenticator_function_id: String =
            context.getString(R.string.authenticator_function_id)


    fun askForOtp(clientId: Long, functionality: String, listener: CatalystFunctionListener,plan_id: String? = null)
    {
        val callback = CatalystFunctionCallback(listener)
            // With no plan ID, the overload without plan_id is used, so that query parameter is
            // left out entirely rather than sent empty. The client ID is sent as its decimal
            // string.
            if (plan_id == null) {
                catalystApiService.askForOTP(
                    project_id,
                    authenticator_function_id,
                    ASK_FOR_OTP,
                    functionality,
                    clientId.toString()
                ).enqueue(callback)
            } else {
                catalystApiService.askForOTP(
                    project_id,
                    authenticator_function_id,
                    ASK_FOR_OTP,
                    plan_id,
                    functionality,
                    clientId.toString()
                ).enqueue(callback)
            }

    }

    fun uploadOrRetreivePurchaseReceipt(
        otp: String? = null,
        catalyst_client_id: Long? = null,
        purchase: Purchase,
        catalystFunctionListener: CatalystFunctionListener
    ) {
        // The receipt is filled from the billing purchase. The plan is the first SKU, and
        // purchase_date is the purchase time in epoch milliseconds as text.
        var purchaseDetails = PurchaseReceipt()
        purchaseDetails.purchase_id = purchase.purchaseToken
        purchaseDetails.order_id = purchase.orderId.toString()
        purchaseDetails.plan_id = purchase.skus[0]
        purchaseDetails.platform = PLATFORM
        purchaseDetails.package_name = mContext.packageName
        purchaseDetails.purchase_date = purchase.purchaseTime.toString()

        // Preferences are written here, before any request is sent. Local state therefore shows
        // the new subscription even if the upload later fails or is skipped by the check below.
        when (purchase.skus[0]) {
            "com.zoho.android.documentscanner.standard.subscription.monthly" -> {
                purchaseDetails.total_sign = TOTAL_SIGNS
                purchaseDetails.remaining_sign = TOTAL_SIGNS
                // For example, a purchase on Jan 31 expires on the last day of February, because
                // Calendar.add clamps the day to the shorter month. For monthly plans the overall
                // expiry and the monthly expiry are the same value.
                purchaseDetails.purchase_expiry =
                getNextMonthDateForGivenDate(purchase.purchaseTime).toString()
                purchaseDetails.monthly_expiry_date = purchaseDetails.purchase_expiry
                appPreferences.remainingSigns = TOTAL_SIGNS
                appPreferences.subsExpiryTime = purchaseDetails.purchase_expiry.toLong()
                appPreferences.subsMonthlyExpiryTime = purchaseDetails.purchase_expiry.toLong()
                appPreferences.subscriptionPlanId = "com.zoho.android.documentscanner.standard.subscription.monthly"
                appPreferences.subscriptionState = true
            }
            "com.zoho.android.documentscanner.standard.subscription.yearly" -> {
                // Yearly plans get the same sign quota. The full expiry is one year out, while
                // monthly_expiry_date marks one month out, and that month value is what
                // subsMonthlyExpiryTime stores.
                purchaseDetails.total_sign = TOTAL_SIGNS
                purchaseDetails.remaining_sign = TOTAL_SIGNS
                purchaseDetails.purchase_expiry =
                getNextYearDateForGivenDate(purchase.purchaseTime).toString()
                purchaseDetails.monthly_expiry_date =
                getNextMonthDateForGivenDate(purchase.purchaseTime).toString()
                appPreferences.remainingSigns = TOTAL_SIGNS
                appPreferences.subsExpiryTime = purchaseDetails.purchase_expiry.toLong()
                appPreferences.subsMonthlyExpiryTime = purchaseDetails.monthly_expiry_date.toLong()
                appPreferences.subscriptionPlanId = "com.zoho.android.documentscanner.standard.subscription.yearly"
                appPreferences.subscriptionState = true
            }
            "com.zoho.android.documentscanner.standard.ot" -> {
                // The one-time product has no signs, uses -1 for both expiry fields and writes no
                // preferences. An SKU matching none of the three branches sets none of these
                // fields.
                purchaseDetails.total_sign = 0
                purchaseDetails.remaining_sign = 0
                purchaseDetails.purchase_expiry = "-1"
                purchaseDetails.monthly_expiry_date = "-1"
            }
        }

        // The upload goes out only with an OTP and a non-zero client ID. For client 42 the
        // Authentication value reads {"catalyst_client_id":42,"OTP":<otp>}, with the OTP
        // percent-encoded by Uri.encode first.
        if(otp != null && catalyst_client_id != null && catalyst_client_id != 0L) {
            var nameValue = JSONObject()
            nameValue.put("catalyst_client_id", catalyst_client_id)
            nameValue.put("OTP", Uri.encode(otp))
            catalystApiService.insertPurchaseDetails(
                project_id,
                check_purchase_function_id,
                nameValue.toString(),
                Gson().toJson(purchaseDetails)
            ).enqueue(CatalystFunctionCallback(catalystFunctionListener))
        } else {
            // In this branch nothing is sent and the listener gets no callback. The label is empty
            // when the client ID passed and only the OTP was missing.
            val id = if(catalyst_client_id == null) {
                "null"
            } else if (catalyst_client_id == 0L){
                "empty client id"
            } else {
                ""
            }
            Log.logDebug("In-App Purchase", "Error in otp : ${otp == null} or error in client_id is $id")
        }

    }

    /**
     * Adds one calendar month in the default time zone and returns epoch milliseconds. Day
     * overflow clamps, so Mar 31 becomes Apr 30.
     */
    fun getNextMonthDateForGivenDate(purchaseDate: Long): Long {
        val calendar = Calendar.getInstance()
        val purchaseDateObject = Date(purchaseDate)
        try {
            calendar.time = purchaseDateObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        calendar.add(Calendar.MONTH, 1)

        return calendar.timeInMillis
    }

    /**
     * Works like the monthly version but adds one year. A purchase on Feb 29 expires on Feb 28 of
     * the following year.
     */
    fun getNextYearDateForGivenDate(purchaseDate: Long): Long {
        val calendar = Calendar.getInstance()
        val purchaseDateObject = Date(purchaseDate)
        try {
            calendar.time = purchaseDateObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        calendar.add(Calendar.YEAR, 1)

        return calendar.timeInMillis
    }
    /**
     * Both list requests use fixed routes with no project or function ID. Their results reach the
     * listener through APITranslationListCallback.
     */
    fun getTranslationList(listener: APITranslationListListener) {
        catalystApiService.getTranslationList().enqueue(APITranslationListCallback(listener))
    }

    fun getZOcrLanguagesList(listener: APITranslationListListener) {
        catalystApiService.getOcrList().enqueue(APITranslationListCallback(listener))
    }

    /**
     * Sends the client object, serialized by Gson, to the authenticator function with the
     * InsertNewToken operation.
     */
    fun registerClientToCatalyst(registerClient: RegisterClient, listener: CatalystFunctionListener) {
        catalystApiService.registerClientToCatalyst(
                project_id,
                authenticator_function_id,
                REGISTER_NEW_CLIENT,
                Gson().toJson(registerClient)
        ).enqueue(CatalystFunctionCallback(listener))
    }

    /**
     * Copies a server receipt into local preferences and skips the one-time product. Both expiry
     * strings must parse as Long, or toLong throws NumberFormatException. A null is_valid is
     * stored as not subscribed.
     */
    fun saveSubscriptionPreferences(purchaseReceipt: PurchaseReceipt) {
        if(purchaseReceipt.plan_id != "com.zoho.android.documentscanner.standard.ot") {
            appPreferences.remainingSigns = purchaseReceipt.remaining_sign
            appPreferences.subsExpiryTime = purchaseReceipt.purchase_expiry.toLong()
            appPreferences.subsMonthlyExpiryTime = purchaseReceipt.monthly_expiry_date.toLong()
            appPreferences.subscriptionPlanId = purchaseReceipt.plan_id
            appPreferences.subscriptionState = purchaseReceipt.is_valid ?: false
        }

    }

    /**
     * Reports the remaining signs for a cached subscription. It takes no listener and writes no
     * preferences; the outcome is only logged.
     */
    fun updateSignCount(otp:String, catalyst_client_id: Long?, purchase:CachedPurchase)
    {
            var purchaseDetails = PurchaseReceipt()

            purchaseDetails.purchase_id = purchase.purchaseToken
            purchaseDetails.plan_id = purchase.sku
            purchaseDetails.total_sign = TOTAL_SIGNS
            // remaining_sign is whatever preferences hold at call time, while total_sign is always
            // TOTAL_SIGNS.
            purchaseDetails.remaining_sign = appPreferences.remainingSigns
            purchaseDetails.purchase_date = purchase.data.purchaseTime.toString()
            purchaseDetails.platform = PLATFORM
            purchaseDetails.package_name = mContext.packageName
            // Any SKU other than the monthly one takes the yearly branch, with a one-year expiry
            // and a one-month monthly expiry.
            if (purchase.sku == "com.zoho.android.documentscanner.standard.subscription.monthly") {
               purchaseDetails.purchase_expiry = getNextMonthDateForGivenDate(purchase.data.purchaseTime).toString()
               purchaseDetails.monthly_expiry_date = purchaseDetails.purchase_expiry
            } else {
                purchaseDetails.purchase_expiry = getNextYearDateForGivenDate(purchase.data.purchaseTime).toString()
                purchaseDetails.monthly_expiry_date = getNextMonthDateForGivenDate(purchase.data.purchaseTime).toString()
            }

            // Only the client ID is checked here, because otp is non-null by type. The OTP goes
            // into the same Authentication JSON as in the receipt upload.
            if (catalyst_client_id != null && catalyst_client_id != 0L) {
                var nameValue = JSONObject()
                nameValue.put("catalyst_client_id", catalyst_client_id)
                nameValue.put("OTP", Uri.encode(otp))
                val callback = object : CatalystFunctionListener {
                    override fun onFailure(error: CatalystError) {
                        android.util.Log.d(PageEditFragment.TAG, "Sign update Failure ${error.code} : message ${error.responseBody!!.string()}")
                    }

                    override fun onSuccess(res: CatalystFunctionResponse) {
                        android.util.Log.d(PageEditFragment.TAG, "Sign update Successful : ${res.output}")
                    }
                }
                catalystApiService.updateSignCount(
                    project_id,
                    sign_updater_function_id,
                    nameValue.toString(),
                    Gson().toJson(purchaseDetails)
                ).enqueue(CatalystFunctionCallback(callback))
            } else {
                // The log always reports the OTP check as false, since otp cannot be null in this
                // method.
                val id = if(catalyst_client_id == null) {
                    "null"
                } else if (catalyst_client_id == 0L){
                    "empty client id"
                } else {
                    ""
                }

                Log.logDebug(PageEditFragment.TAG, "Error in otp : false or error in client_id is $id")
            }

    }


}
