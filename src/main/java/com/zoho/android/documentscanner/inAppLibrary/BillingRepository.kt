/*
 * Keeps the app's purchase state by pairing a Play Billing client with a Room cache.
 * startDataSourceConnections builds the client and opens the connection, and
 * onBillingSetupFinished then loads product details for both product types and calls
 * queryPurchasesAsync. onPurchasesUpdated sends purchases through processPurchases, which checks
 * each purchased item's signature against a public key, saves the valid ones, and splits them by
 * ProductSku's consumable list before they are consumed or acknowledged. Acknowledged
 * subscriptions and one-time plans change canPurchase flags in the SKU table, and the two lazy
 * LiveData lists show those flags to observers. Results reach the UI through the optional
 * BillingListener, and the companion object can hold one shared instance.
 */
package com.zoho.android.documentscanner.inAppLibrary

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppLibrary.localdb.LocalBillingDb
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.Log as AppLog
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Connects the Play Billing client, caches SKU details and purchases in the Room database,
 * verifies purchase signatures and consumes or acknowledges them. This object is registered as the
 * client's listener through setListener and startConnection(this).
 */
class BillingRepository(private val application: Application) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Created only in startDataSourceConnections. Because the property is lateinit, any method
     * that touches it before that call throws.
     */
    private lateinit var playStoreBillingClient: BillingClient

    /** Local Room database caching purchases and SKU details. */
    private lateinit var localCacheBillingClient: LocalBillingDb

    /**
     * Optional receiver for purchase, consume and restore results. Every call through it is
     * null-safe, so nothing is reported while it is unset.
     */
    private var billingListener: BillingListener? = null

    /**
     * Built from the DAO query on first access, and lazy then returns the same LiveData object on
     * every later read. It goes through localBillingDb, so it also works before
     * startDataSourceConnections.
     */
    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> by lazy {
        loadSubsSkuDetailsLiveData()
    }
    /**
     * Same pattern as the subscription list, but backed by the in-app product query.
     */
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> by lazy {
        loadInappSkuDetailsLiveData()
    }

    /** Cached product details by product id. */
    private val productDetailsById: MutableMap<String, ProductDetails> = mutableMapOf()

    /**
     * Opens the database only while localCacheBillingClient is still unset. This lets
     * getCachedPurchases, cachePurchase and the LiveData loaders run before
     * startDataSourceConnections. The other methods read localCacheBillingClient directly, so they
     * need that call first.
     */
    private val localBillingDb: LocalBillingDb
        get() {
            if (!::localCacheBillingClient.isInitialized) {
                localCacheBillingClient = LocalBillingDb.Companion.getDatabase(application)
            }
            return localCacheBillingClient
        }

    private fun loadSubsSkuDetailsLiveData(): LiveData<List<AugmentedSkuDetails>> {
        return localBillingDb.augmentedSkuDetailsDao().getSubscriptionSkuDetails()
    }

    private fun loadInappSkuDetailsLiveData(): LiveData<List<AugmentedSkuDetails>> {
        return localBillingDb.augmentedSkuDetailsDao().getInappSkuDetails()
    }

    /**
     * Reads straight from the DAO without switching dispatchers, so the caller chooses the thread.
     */
    fun getCachedPurchases(): List<CachedPurchase> {
        return localBillingDb.purchaseDao().getAllPurchases()
    }

    fun cachePurchase(purchase: CachedPurchase) {
        localBillingDb.purchaseDao().deletePurchases(purchase)
    }

    /**
     * This is also called from onBillingServiceDisconnected and on response -1. The guard skips
     * startConnection(this) while the client is ready.
     */
    fun connectToPlayBillingService() {
        Log.d(LOG_TAG, "connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
        }
    }

    /**
     * Must run before any method that uses playStoreBillingClient. It registers this object as the
     * purchase listener and turns on pending purchases for one-time products, so purchases in the
     * pending state can reach processPurchases.
     */
    fun startDataSourceConnections() {
        Log.d(LOG_TAG, "startDataSourceConnections")
        val applicationContext: Context = application.applicationContext
        playStoreBillingClient = BillingClient.newBuilder(applicationContext)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .build()

        // The connection is asynchronous. Its result arrives later through onBillingSetupFinished,
        // and that callback reads localCacheBillingClient, which is assigned on the next line.
        connectToPlayBillingService()
        localCacheBillingClient = LocalBillingDb.Companion.getDatabase(application)
    }

    /**
     * Closes the billing client. The client must already exist from startDataSourceConnections, or
     * the lateinit access throws.
     */
    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        Log.d(LOG_TAG, "startDataSourceConnections")
    }

    fun setBillingListener(billingListener: BillingListener?) {
        this.billingListener = billingListener
    }


    //region SKU details
    private fun queryProductDetailsAsync(
        productType: String,
        list: List<String>,
    ) {
        // An empty id list returns before any store call, so nothing is cached and no callback
        // runs.
        if (list.isEmpty()) {
            return
        }

        // Every id in one call gets the same product type. That is why onBillingSetupFinished and
        // processPurchases make separate calls for in-app ids and subscription ids.
        val skuList = list.map { sku ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()

        Log.d(LOG_TAG, "queryProductDetailsAsync for $productType")
        // The callback fires later. On response code 0, each returned product is stored in memory
        // for launchPurchaseFlow and also written to the SKU table. Any other code is only logged,
        // and both caches stay as they were.
        playStoreBillingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == 0) {
                for (productDetails in productDetailsList) {
                    // A later query overwrites the entry for the same product id, so the map holds
                    // the newest details.
                    productDetailsById[productDetails.productId] = productDetails
                    // Each product gets a fresh scope, so these writes are not tied to any
                    // lifecycle and nothing waits for them. The Room upsert is what updates the
                    // observed LiveData lists.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        localCacheBillingClient.augmentedSkuDetailsDao().upsertProductDetails(productDetails)
                    }
                }
            } else {
                Log.e(LOG_TAG, billingResult.debugMessage)
            }
        }
    }
    //endregion


    //region Purchases
    /**
     * Removes cached monthly purchases older than 45 days and yearly ones older than 365 days,
     * then processes purchases again.
     */
    fun queryPurchasesAsync() {
        Log.d(LOG_TAG, "queryPurchasesAsync called")

        val purchasesResult = HashSet<Purchase>()
        // runBlocking holds the calling thread until the expired rows are deleted, including when
        // called from onBillingSetupFinished or onPurchasesUpdated.
        runBlocking(Dispatchers.IO) {
            // Reads every cached row and expires subscriptions by age, counted from purchaseTime.
            // Rows for any other SKU are left alone.
            val purchase = localCacheBillingClient.purchaseDao().getAllPurchases()
            for (it in purchase) {
                if (it.sku == ProductSku.STANDARD_MONTHLY) {
                    val currentTime = Date().time
                    val time = it.data.purchaseTime

                    val startCal: Calendar = Calendar.getInstance()
                    val startTime = Date(time)
                    try {
                        startCal.setTime(startTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // For example, a monthly purchase made on day 0 is kept through day 45. It is
                    // deleted once the current time passes purchaseTime plus 45 calendar days.
                    startCal.add(Calendar.DATE, 45)
                    // The comparison is strict, so a row whose limit equals the current
                    // millisecond survives this run.
                    if (currentTime > startCal.timeInMillis) {
                        localCacheBillingClient.purchaseDao().deletePurchases(it)
                    }
                } else if (it.sku == ProductSku.STANDARD_YEARLY) {
                    val currentTime = Date().time
                    val time = it.data.purchaseTime

                    val startCal: Calendar = Calendar.getInstance()
                    val startTime = Date(time)
                    try {
                        startCal.setTime(startTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The same check with a window of 365 calendar days rather than one year. If a
                    // leap day falls in the window, the row is removed a day before the
                    // anniversary of the purchase.
                    startCal.add(Calendar.DATE, 365)
                    if (currentTime > startCal.timeInMillis) {
                        localCacheBillingClient.purchaseDao().deletePurchases(it)
                    }
                }
            }
        }

        // Processing runs on a separate IO coroutine that the caller does not wait for.
        // queryPurchasesAsync therefore returns as soon as the expired rows are deleted.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            processPurchases(purchasesResult, false /* isNewPurchase */)
        }
    }

    /**
     * Verifies and sorts one batch. Pending or unverifiable purchases, and purchases in any other
     * state, are dropped and never saved. isNewPurchase only decides whether successful
     * acknowledgements also call onProductPurchased. The method does blocking database work, and
     * both callers run it on Dispatchers.IO.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>, isNewPurchase: Boolean) {
        Log.d(LOG_TAG, "processPurchases called")
        AppLog.logDebug(IN_APP_PURCHASE_TAG, "processPurchases called")
        val validPurchases = HashSet<Purchase>(purchasesResult.size)
        for (purchase in purchasesResult) {
            AppLog.logDebug(IN_APP_PURCHASE_TAG, "purchase id ${purchase.products}")
            // Only purchaseState 1 goes through the signature checks. State 2 is only logged, and
            // any other state is skipped without a message.
            if (purchase.purchaseState == 1) {

                val base64Key = Security.getBase64EncodedPublicKey()
                val purchaseData: String = purchase.originalJson
                val signature: String = purchase.signature

                // A blank purchase JSON, signature or key skips only this purchase; the rest of
                // the batch still runs.
                if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(signature)) {
                    Log.w(Security.getTag(), "Purchase verification failed: missing data.")
                    continue
                }

                // The key is decoded and rebuilt for every purchase. A missing algorithm becomes a
                // RuntimeException and a malformed key becomes an IOException. Both propagate out
                // of processPurchases and abandon the rest of the batch, unlike the per-purchase
                // skips around them.
                val key: PublicKey = try {
                    val decodedKey = Base64.decode(base64Key, Base64.DEFAULT)
                    KeyFactory.getInstance(Security.getKeyFactoryAlgorithm())
                        .generatePublic(X509EncodedKeySpec(decodedKey))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeySpecException) {
                    val message = "Invalid key specification: $e"
                    Log.w(Security.getTag(), message)
                    throw IOException(message)
                }

                // A signature that is not valid Base64 skips only this purchase.
                val decodedSignature: ByteArray = try {
                    Base64.decode(signature, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    Log.w(Security.getTag(), "Base64 decoding failed.")
                    continue
                }

                try {
                    // A wrong key type or a SignatureException skips just this purchase. A missing
                    // signature algorithm propagates, as in the key-factory case above.
                    val signatureAlgorithm = Signature.getInstance(Security.getSignatureAlgorithm())
                    signatureAlgorithm.initVerify(key)
                    // The signature covers the UTF-8 bytes of originalJson exactly as received, so
                    // the string must not be re-serialized before this point.
                    signatureAlgorithm.update(purchaseData.toByteArray(Charsets.UTF_8))
                    // A false result means the JSON and signature do not match the key. The
                    // purchase then stays out of validPurchases and is neither saved, consumed nor
                    // acknowledged.
                    if (!signatureAlgorithm.verify(decodedSignature)) {
                        Log.w(Security.getTag(), "Signature verification failed...")
                        continue
                    }
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeyException) {
                    Log.w(Security.getTag(), "Invalid key specification.")
                    continue
                } catch (e: SignatureException) {
                    Log.w(Security.getTag(), "Signature exception.")
                    continue
                }
                AppLog.logDebug(IN_APP_PURCHASE_TAG, "purchase signature valid")
                validPurchases.add(purchase)

            } else if (purchase.purchaseState == 2) {
                Log.d(LOG_TAG, "Received a pending purchase of SKU: ${purchase.products}")
                AppLog.logDebug(IN_APP_PURCHASE_TAG, "Received a pending purchase of SKU: ${purchase.products}")
            }
        }
        // The split uses only the first product id, so a purchase with several products is sorted
        // by products[0].
        val (consumables, nonConsumables) = validPurchases.partition {
            ProductSku.getConsumableSkus().contains(it.products[0])
        }

        localCacheBillingClient.purchaseDao().getAllPurchases()
        // All verified purchases are saved before any consume or acknowledge call, so the cache
        // keeps them even if those store calls fail later. Consumed items are deleted again in
        // disburseConsumableEntitlements.
        localCacheBillingClient.purchaseDao().savePurchases(*validPurchases.toTypedArray())
        handleConsumablePurchases(consumables)
        // Without a network, the SKU table keeps its earlier rows, and acknowledgement still runs
        // below.
        if (InternetStateReceiver.isNetworkAvailable(application.baseContext)) {
            // Refreshes the cached product details (and so what can be bought) from the store.
            queryProductDetailsAsync("inapp", ProductSku.getInappSkus())
            queryProductDetailsAsync("subs", ProductSku.getSubsSkus())
        }
        // Acknowledgement runs last. Even when there are no non-consumables, the listener still
        // gets a restore-complete message from it.
        acknowledgeNonConsumablePurchases(nonConsumables, isNewPurchase)
    }

    /**
     * Starts one consume call per purchase and does not wait for them, so the callbacks may finish
     * in any order.
     */
    private fun handleConsumablePurchases(consumables: List<Purchase>) {
        AppLog.logDebug(IN_APP_PURCHASE_TAG, "handleConsumablePurchasesAsync called")
        Log.d(LOG_TAG, "handleConsumablePurchasesAsync called")

        for (purchase in consumables) {
            AppLog.logDebug(
                IN_APP_PURCHASE_TAG,
                "handleConsumablePurchasesAsync foreach it is $purchase"
            )

            // A missing token throws out of the loop, so the consumables after it in the list are
            // never sent.
            val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

            // Only response code 0 grants the item and removes its cached row. Code 1 and every
            // other code are only logged, and the saved row stays in the cache.
            playStoreBillingClient.consumeAsync(params) { billingResult, status ->
                val responseCode: Int = billingResult.responseCode
                val billingResponse: String = billingResult.debugMessage
                when (responseCode) {
                    0 -> {
                        AppLog.logDebug(
                            IN_APP_PURCHASE_TAG,
                            "handleConsumablePurchasesAsync Purchase Success$status"
                        )
                        AppLog.logDebug(
                            IN_APP_PURCHASE_TAG,
                            "update purchase for newly purchase Success$status"
                        )
                        disburseConsumableEntitlements(purchase)
                    }

                    1 -> {

                        AppLog.logDebug(
                            IN_APP_PURCHASE_TAG,
                            "Purchase Canceled by user $status"
                        )
                    }

                    else -> {
                        AppLog.logDebug(
                            IN_APP_PURCHASE_TAG,
                            billingResponse + status
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on an IO coroutine that the caller does not await. products[0] is compared with every
     * consumable id, and each match calls onConsumeProduct and deletes the cached row. A purchase
     * that matches no id changes nothing.
     */
    fun disburseConsumableEntitlements(purchase: Purchase) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            for (sku in ProductSku.getConsumableSkus()) {
                if (purchase.products[0] == sku) {
                    AppLog.logDebug(IN_APP_PURCHASE_TAG, "Consume Product " + purchase.products)
                    billingListener?.onConsumeProduct(purchase)
                    localCacheBillingClient.purchaseDao().removePurchase(purchase)
                }
            }
        }
    }

    /**
     * Acknowledges each non-consumable purchase; on success the listener is notified and the
     * entitlement is stored locally.
     */
    private fun acknowledgeNonConsumablePurchases(
        nonConsumables: List<Purchase>,
        isNewPurchase: Boolean
    ) {
        // An empty list still ends with a single onQueryPurchasesFinished call, so a restore with
        // nothing to acknowledge is reported as complete.
        if (nonConsumables.isNotEmpty()) {
            AppLog.logDebug(
                IN_APP_PURCHASE_TAG,
                "acknowledgeNonConsumablePurchasesAsync not empty"
            )
            for (purchase in nonConsumables) {
                AppLog.logDebug(
                    IN_APP_PURCHASE_TAG,
                    "acknowledgePurchase nonConsumables: " + purchase.products
                )

                // Same token guard as for consumables: a missing token throws, and the remaining
                // purchases are not acknowledged.
                val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                // Each purchase has its own callback, so n purchases produce n
                // onQueryPurchasesFinished calls, whether each one succeeds or fails.
                playStoreBillingClient.acknowledgePurchase(params) { billingResult ->
                    AppLog.logDebug(
                        IN_APP_PURCHASE_TAG,
                        "acknowledgePurchase Response code : " + billingResult.responseCode
                    )
                    val responseCode: Int = billingResult.responseCode
                    val debugMessage: String = billingResult.debugMessage
                    if (responseCode == 0) {
                        AppLog.logDebug(
                            IN_APP_PURCHASE_TAG,
                            "product purchased : " + purchase.products
                        )
                        // Only purchases arriving through onPurchasesUpdated get onProductPurchased; the restore
                        // path only gets onQueryPurchasesFinished. The listener hears once per
                        // acknowledged purchase, not once per batch.
                        if (isNewPurchase) {
                            billingListener?.onProductPurchased(purchase)
                        }
                        billingListener?.onQueryPurchasesFinished(application.baseContext.getString(2131952807))
                        // The canPurchase flags change only after a successful acknowledgement.
                        disburseNonConsumableEntitlement(purchase)
                    } else {
                        // A non-zero code still reports restore_complete_message to the listener.
                        // It skips disburseNonConsumableEntitlement, so the SKU flags stay
                        // unchanged.
                        billingListener?.onQueryPurchasesFinished(application.baseContext.getString(R.string.restore_complete_message))
                        Log.d(LOG_TAG, "acknowledgeNonConsumablePurchasesAsync response is $debugMessage")
                    }
                }
            }
        } else {
            if (billingListener != null) {
                billingListener!!.onQueryPurchasesFinished(application.baseContext.getString(R.string.restore_complete_message))
            }
        }
    }

    /**
     * Runs on an IO coroutine. Any product id other than the four listed constants matches no
     * branch and changes nothing. For example, a monthly purchase sets the monthly row to false
     * and the yearly row to true, because getGoldStatusSkus is the subscription list.
     */
    private fun disburseNonConsumableEntitlement(purchase: Purchase) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            when (purchase.products[0]) {
                // One-time products lock only their own row; no other flag changes.
                ProductSku.PREVIOUS_APP_PURCHASE, ProductSku.ONE_TIME_PLAN -> {
                    localCacheBillingClient.augmentedSkuDetailsDao().upsertCanPurchase(purchase.products[0], false)
                }

                ProductSku.STANDARD_YEARLY, ProductSku.STANDARD_MONTHLY -> {
                    localCacheBillingClient.augmentedSkuDetailsDao().upsertCanPurchase(purchase.products[0], false)
                    // The other subscriptions become purchasable again
                    for (sku in ProductSku.getGoldStatusSkus()) {
                        if (sku != purchase.products[0]) {
                            localCacheBillingClient.augmentedSkuDetailsDao().upsertCanPurchase(sku, true)
                        }
                    }
                }
            }
        }
    }
    //endregion


    //region Misc
    /**
     * Launches the billing flow for the given SKU. The Activity is passed per call instead of
     * being held by the repository.
     */
    fun launchPurchaseFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        // A SKU that queryProductDetailsAsync never returned makes the method return with no flow
        // and no error. Only the first subscription offer is used. For in-app products
        // subscriptionOfferDetails is null, so offerToken stays null.
        val offerToken = productDetailsById.getOrElse(augmentedSkuDetails.sku) {
            return
        }.subscriptionOfferDetails?.firstOrNull()?.offerToken

        // The served billing library carries offer tokens on subscription offers only; a null or
        // empty token is left unset.
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productDetailsParamsBuilder.setProductDetails(productDetailsById.getOrElse(augmentedSkuDetails.sku) {
            return
        })
        if (offerToken != null && offerToken.isNotEmpty()) {
            productDetailsParamsBuilder.setOfferToken(offerToken)
        }
        val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The outcome arrives later through onPurchasesUpdated. The BillingResult returned by this
        // call is not read.
        playStoreBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    fun getOldSku(): String? {
        var result: String? = null
        runBlocking(Dispatchers.IO) {
            val skuDetails = localCacheBillingClient.augmentedSkuDetailsDao().getOldSkuDetails().value
            if (skuDetails != null && skuDetails.isNotEmpty()) {
                result = skuDetails[0].sku
            }
        }
        return result
    }
    //endregion

    //region Callbacks
    /**
     * Handles purchase updates from the billing client.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        AppLog.logDebug(
            IN_APP_PURCHASE_TAG,
            "billing response code : " + billingResult.responseCode
        )
        // Code 0 processes the batch as new purchases, and a null list does nothing. Code 7 (item
        // already owned) runs the cache-expiry path instead, and -1 reconnects. Every other code,
        // including a user cancel, is only logged.
        when (billingResult.responseCode) {
            0 -> {
                purchases?.apply {
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        processPurchases(this@apply.toSet(), true /* isNewPurchase */)
                    }
                }
            }

            7 -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
                queryPurchasesAsync()
            }

            -1 -> connectToPlayBillingService()
            else -> {
                Log.i(LOG_TAG, billingResult.debugMessage)

            }
        }
    }

    /**
     * Reconnects to the billing service.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(LOG_TAG, "onBillingServiceDisconnected")
        connectToPlayBillingService()
    }

    /**
     * On success, product details for both types are requested before queryPurchasesAsync. Those
     * queries are asynchronous, so they may finish after the purchase pass. Code 3 and every other
     * failure are only logged and not retried.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> {
                // The billing client is ready. You can query purchases here.
                Log.d(LOG_TAG, "onBillingSetupFinished successfully")
                queryProductDetailsAsync(
                    "inapp",
                    ProductSku.getInappSkus()
                )
                queryProductDetailsAsync(
                    "subs",
                    ProductSku.getSubsSkus()
                )
                queryPurchasesAsync()
            }

            3 -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
            }

            else -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
            }
        }
    }
    //endregion

    object ProductSku {


        const val FREE_PLAN_ID = "com.zoho.documentscanner.free"


        /**
         * These four ids are the only ones disburseNonConsumableEntitlement acts on. The monthly
         * and yearly ids also control the 45-day and 365-day expiry in queryPurchasesAsync.
         */
        const val PREVIOUS_APP_PURCHASE = "com.zoho.android.documentscanning"
        const val ONE_TIME_PLAN = "com.zoho.android.documentscanner.standard.ot"
        const val STANDARD_YEARLY = "com.zoho.android.documentscanner.standard.subscription.yearly"
        const val STANDARD_MONTHLY = "com.zoho.android.documentscanner.standard.subscription.monthly"

        /**
         * Queried with product type inapp. Their details carry no subscription offers, so
         * launchPurchaseFlow sets no offer token for them.
         */
        private val INAPP_SKUS = listOf(
           PREVIOUS_APP_PURCHASE,
            ONE_TIME_PLAN
        )

        /**
         * Queried with product type subs. This list also serves as the gold-status list, so buying
         * one subscription makes the other purchasable again.
         */
        private val SUBS_SKUS = listOf(
           STANDARD_MONTHLY,
           STANDARD_YEARLY
        )


        private val CONSUMABLE_SKUS = listOf("",)

        fun getConsumableSkus(): List<String> {
            return CONSUMABLE_SKUS
        }


        /**
         * The same list object as SUBS_SKUS, so the two lists always hold the same ids.
         */
        private val GOLD_STATUS_SKUS = SUBS_SKUS

        fun getGoldStatusSkus(): List<String> {
            return GOLD_STATUS_SKUS
        }


        fun getInappSkus(): List<String> {
            return INAPP_SKUS
        }

        fun getSubsSkus(): List<String> {
            return SUBS_SKUS
        }


    }

    companion object Companion {
        private const val LOG_TAG = "BillingRepository"

        private const val IN_APP_PURCHASE_TAG = "In-App Purchase"


        @Volatile
        private var INSTANCE: BillingRepository? = null

        fun setInstance(billingRepository: BillingRepository) {
            INSTANCE = billingRepository
        }

        /**
         * Returns null until setInstance has run.
         */
        fun getInstance(): BillingRepository? {
            return INSTANCE
        }

    }
}
