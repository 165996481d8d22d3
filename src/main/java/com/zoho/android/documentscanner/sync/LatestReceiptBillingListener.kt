/*
 * Once the billing client is ready, builds a subscription payload from the most recent "subs"
 * purchase and passes it to the callback. The work runs in the processor's coroutine scope. Any
 * exception makes the callback receive null instead, and the billing connection is ended in every
 * case. Customer data is attached only for a signed-in user with a current user record, and the
 * device token only when no one is signed in.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.models.APIPlaystoreReceipt
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.sync.models.APISubscriptionCustomerData
import com.zoho.android.documentscanner.sync.models.APISubscriptionData
import com.zoho.android.documentscanner.utils.AppPreferences
import kotlinx.coroutines.launch

class LatestReceiptBillingListener(
    private val syncProcessor: SyncProcessor,
    private val customBillingProcessor: CustomBillingProcessor,
    private val callback: (APISubscription?) -> Unit
) : CustomBillingProcessor.CustomBillingProcessorListener {

    override fun onBillingClientReady() {
        syncProcessor.coroutineScope.launch {
            try {
                val purchaseHistory = customBillingProcessor.restorePurchase("subs")
                // most recent purchase wins
                val latest: TransactionDetail? = if (!purchaseHistory.isEmpty()) {
                    // The newest purchase by purchaseTime is chosen. With no history, latest is
                    // null and every receipt field below is null, yet a payload is still built.
                    purchaseHistory.maxByOrNull { it.purchaseTime }
                } else {
                    null
                }
                val orderId = latest?.orderId
                val packageName = latest?.packageName
                // An empty productIds list makes get(0) throw, which ends in callback(null).
                val productId = latest?.productIds?.get(0)
                val purchaseTime = latest?.purchaseTime
                val purchaseState = latest?.purchaseState
                val developerPayload = latest?.payload
                val purchaseToken = latest?.purchaseToken
                val isAutoRenewing = latest?.isAutoRenewal
                val playstoreReceipt = APIPlaystoreReceipt(
                    orderId, packageName, productId,
                    purchaseTime, purchaseState, developerPayload,
                    purchaseToken, isAutoRenewing
                )
                val subscriptionDescription = syncProcessor.context.resources.getString(R.string.subscription_success_param_description)
                val apiSubscriptionData = APISubscriptionData(
                    subscriptionDescription, playstoreReceipt
                )
                val subscriptionName = syncProcessor.context.resources.getString(R.string.subscription_name)
                val zsoid = LocalPrefs(syncProcessor.context).zsoid
                // When signed in with no purchase history, the productIds !! below throws, so the
                // callback gets null. The display name fills both of the last two fields.
                val apiSubscriptionCustomerData = if (ZLoginHelper.isSignedIn(DocScanApplication.context)) {
                    if (ZLoginHelper.getCurrentUser(syncProcessor.context) != null) {
                        val currentUser = ZLoginHelper.getCurrentUser(syncProcessor.context)
                        APISubscriptionCustomerData(
                            currentUser!!.zuid, latest?.productIds?.get(0)!!,
                            subscriptionName, zsoid.toString(), ZLoginHelper.getCurrentUser(syncProcessor.context)!!.displayName,
                            ZLoginHelper.getCurrentUser(syncProcessor.context)!!.displayName
                        )
                    } else null
                } else null
                // The device token is sent only for signed-out users. Signed-in users are
                // identified through the customer data.
                val deviceToken = if (ZLoginHelper.isSignedIn(syncProcessor.context))
                    null
                else
                    AppPreferences(DocScanApplication.context).getFirebaseRegistrationId()
                val latestReceiptSignature = latest?.signature
                val apiSubscription = APISubscription(
                    deviceToken, subscriptionName, zsoid,
                    apiSubscriptionCustomerData, apiSubscriptionData, latestReceiptSignature
                )
                callback(apiSubscription)
            } catch (ignored: Exception) {
                callback(null)
            } finally {
                // The connection is closed after either callback, so a later lookup needs a new
                // billing connection.
                customBillingProcessor.endConnection()
            }
        }
    }
}
