/*
 * Wraps a Play Billing client in a lifecycle observer that connects when its owner starts and
 * disconnects when the owner is destroyed. Once setup reports code 0, loadProducts queries the
 * configured in-app and subscription ids inside the owner's coroutine scope. It fills a shared
 * cache of product details keyed by id and reports the results to the listener as SkuDetail lists
 * and UI states. launchPurchaseFlow reads from that cache, so products must be loaded before a
 * purchase can start, and purchase updates come back through the client's listener to the handler.
 * Builder sets the listener and id lists, and restorePurchase queries owned purchases of one type.
 */
package com.zoho.android.billing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The constructor registers the processor with its owner, but the Builder assigns the handler and
 * id lists only after the constructor returns, so they are still null while init runs.
 */
class BillingProcessor(
    private val context: Context,
    private val lifeCycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * Null means loadProducts skips that product type. An empty list is not skipped and makes
     * queryProductDetailsAsSku throw.
     */
    private var inAppProductIds: List<String>? = null
    private var subscriptionProductIds: List<String>? = null
    private var subscriptionUpgrade: Boolean? = null

    /**
     * Created on first access through getBillingClient, with the purchase listener below already
     * attached.
     */
    private val mBillingClient: BillingClient by lazy {
        createBillingClient()
    }
    /**
     * Maps each Purchase to a TransactionDetail before handing the batch to handlePurchaseResult;
     * a null list stays null.
     */
    private val mPurchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        handlePurchaseResult(
            result = result,
            purchases = purchases?.let {
                ArrayList(it.map { purchase -> purchase.toTransactionDetail() })
            }
        )
    }


    /**
     * Runs only after a successful subscription query. Each UI state takes price, currency and
     * billing period from the first pricing phase of the first offer, and falls back to empty
     * strings when the product has no offer or phase.
     */
    private fun onProductDetailsResult(productDetailsResult: ProductDetailsResult) {
        val details = productDetailsResult.productDetailsList ?: emptyList()
        // Entries are keyed by product id, so a later entry with the same key replaces the earlier one.
        details.forEach { productDetailsCache[it.productId] = it }
        handler?.onReceiveProductDetails(details.map {
            val offer = it.subscriptionOfferDetails?.firstOrNull()
            val phase = offer?.pricingPhases?.pricingPhaseList?.firstOrNull()
            ProductDetailUiState(it.title, it.description, phase?.formattedPrice ?: "",
                phase?.priceCurrencyCode ?: "", phase?.billingPeriod ?: "", it, offer?.offerToken ?: "")
        })
    }

    private var handler: IBillingListener? = null
    private var subscriptionAvailable: Boolean? = null
    /**
     * Shared by both query paths and read by launchPurchaseFlow; entries are never removed here.
     */
    private val productDetailsCache: MutableMap<String, ProductDetails> = mutableMapOf()

    /**
     * Removes itself from the lifecycle and closes the client connection.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifeCycleOwner.lifecycle.removeObserver(this)
        getBillingClient().endConnection()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The setup result arrives at mBillingClientStateListener, which loads products on
        // success.
        getBillingClient().startConnection(mBillingClientStateListener)
    }

    fun getBillingClient(): BillingClient = mBillingClient

    private fun handlePurchaseResult(
        result: BillingResult,
        purchases: ArrayList<TransactionDetail>?
    ) {
        // Code 0 with a null list produces no callback at all. Any other code goes to
        // onTransactionFailed with the code mapped by fromCode.
        if (result.responseCode == 0) {
            if (purchases != null) {
                handler?.onTransactionSuccess(purchases)
            }
        } else {
            handler?.onTransactionFailed(
                fromCode(result.responseCode),
                result.debugMessage
            )
        }
    }

    fun launchPurchaseFlow(activity: Activity, skuDetail: SkuDetail) {
        Log.d("launchPurchase", "launchPurchaseFlow without offercode: ${skuDetail.productId}" )
        // Only products already fetched by a query are in the cache, so an unknown id returns
        // without launching a flow or calling the handler.
        val productDetails = productDetailsCache[skuDetail.productId]
        if (productDetails == null) {
            val responseType = ResponseType.SERVICE_TIMEOUT
            return
        }
        // The token is the first subscription offer's; one-time offers carry none, so then no token
        // is set on the params.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(productDetails)
            if (!offerToken.isNullOrEmpty()) {
                setOfferToken(offerToken)
            }
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
            .build()
        // Launches on the given activity; the outcome of the purchase itself arrives later through
        // mPurchasesUpdatedListener.
        fromCode(getBillingClient().launchBillingFlow(activity, billingFlowParams).responseCode)
    }

    fun loadProducts() {
        // Runs in the owner's lifecycle scope, so the work is cancelled when the owner is
        // destroyed. In-app results are added before subscription results, and onReceive is called
        // once with the combined list.
        lifeCycleOwner.lifecycle.coroutineScope.launch {
            val skuResponse = arrayListOf<SkuDetail>()
            inAppProductIds?.let { 
                skuResponse.addAll(queryProductDetailsAsSku(it, ProductType.IN_APP) ?: arrayListOf()) 
            }
            subscriptionProductIds?.let { 
                skuResponse.addAll(queryProductDetailsAsSku(
                    it, 
                    ProductType.SUBSCRIPTION
                ) ?: arrayListOf()) 
                // Queries the same subscription ids a second time; this refreshes the cache and
                // sends onReceiveProductDetails before onReceive is called below.
                querySubscriptionProducts(it)
            }
            handler?.onReceive(skuResponse)
        }
    }

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
        suspendCancellableCoroutine { cont ->
            getBillingClient().queryProductDetailsAsync(params) { billingResult, result ->
                if (cont.isActive) {
                    cont.resume(ProductDetailsResult(billingResult, result))
                }
            }
        }

    fun loadProductsWhenReady() {
        // If the client is ready, products load at once. Otherwise the state listener loads them
        // once setup finishes with code 0.
        if (getBillingClient().isReady) {
            loadProducts()
        } else {
            getBillingClient().startConnection(mBillingClientStateListener)
        }
    }

    private suspend fun querySubscriptionProducts(productIds: List<String>) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType("subs")
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        val productDetailsResult = queryProductDetails(params)
        // Any non-zero code skips both the cache update and the handler callback without reporting
        // anything.
        if (productDetailsResult.billingResult.responseCode == 0) {
            onProductDetailsResult(productDetailsResult)
        }
    }

    private val mBillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(it: BillingResult) {
            Log.d(BILLING_PROCESSOR_LOG_TAG, "onBillingSetupFinished : ${it.responseCode}")
            // Only code 0 triggers loading. Any other code is passed to the handler as
            // unavailable, together with the debug message.
            if (it.responseCode == 0) {
                loadProducts()
            } else {
                handler?.onBillingUnavailable(fromCode(it.responseCode), it.debugMessage)
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    }

    // Registered last so that every listener is ready if the owner is already started.
    init {
        lifeCycleOwner.lifecycle.addObserver(this)
    }

    private fun createBillingClient() = BillingClient.newBuilder(context)
        .setListener(mPurchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Throws when productIds is empty. Otherwise the query runs on Dispatchers.IO, every returned
     * product is cached by id, and each one is converted to a SkuDetail.
     */
    private suspend fun queryProductDetailsAsSku(
        productIds: List<String>,
        productType: ProductType
    ): ArrayList<SkuDetail>? {
        if (productIds.isEmpty()) {
            throw IllegalArgumentException("productIds/skuDetails should not be empty.")
        }

        val products = productIds.mapTo(ArrayList(productIds.size)) { sku ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(productType.type)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()

        val productDetailsResult = withContext(Dispatchers.IO) {
            queryProductDetails(params)
        }
        val skuDetailsList: List<ProductDetails> = productDetailsResult.productDetailsList ?: emptyList()
        skuDetailsList.forEach {
            productDetailsCache[it.productId] = it
        }

        val result = skuDetailsList.mapTo(ArrayList(skuDetailsList.size)) {
            // When the product type is "subs", price fields come from the first phase of the first
            // subscription offer. Otherwise they come from the one-time offer.
            val areEqual = it.productType == "subs"
            val offerDetails = it.subscriptionOfferDetails
            val subscriptionOfferDetails = offerDetails?.firstOrNull()
            val phases = subscriptionOfferDetails?.pricingPhases?.pricingPhaseList
            // offerPricing stays null unless an offer with a phase list exists, so products
            // without subscription offers get null here.
            val offerPricing = if (offerDetails != null && subscriptionOfferDetails != null && phases != null) {
                phases.firstOrNull()
            } else {
                null
            }

            val oneTimeOfferDetailsResponse = it.oneTimePurchaseOfferDetails

            val pricing = if (areEqual) {
                offerPricing?.formattedPrice
            } else {
                oneTimeOfferDetailsResponse?.formattedPrice
            } ?: ""
            // Micros are divided by one million further down; for example, 1990000 micros becomes
            // 1.99.
            val mic = if (areEqual) {
                offerPricing?.priceAmountMicros
            } else {
                oneTimeOfferDetailsResponse?.priceAmountMicros
            } ?: 0L
            val currency = if (areEqual) {
                offerPricing?.priceCurrencyCode
            } else {
                oneTimeOfferDetailsResponse?.priceCurrencyCode
            } ?: ""
            val tag = offerPricing?.billingPeriod
            val offerTag = tag ?: ""

            // First phase that is free or has a billing cycle count
            val freePhase = if (offerDetails != null && subscriptionOfferDetails != null && phases != null) {
                // For phases [0 micros, 4990000 micros with 0 cycles], the first phase is found
                // and the free flag becomes true. For a first phase of 990000 micros with 3
                // cycles, the intro price 0.99 and cycle count 3 are passed instead.
                phases.find { phase ->
                    phase.priceAmountMicros == 0L || phase.billingCycleCount > 0
                }
            } else null

            // The two flags after the price text cannot both be true: the first is set when the
            // found phase costs 0 micros, the second when it costs more, and both are false when
            // no phase matches. The product id is passed both first and last.
            SkuDetail(
                it.productId,
                it.title,
                it.description,
                offerTag,
                "",
                areEqual,
                currency,
                mic / 1000000.0,
                pricing,
                freePhase != null && freePhase.priceAmountMicros == 0L,
                freePhase != null && freePhase.priceAmountMicros > 0L,
                if (freePhase != null) freePhase.priceAmountMicros / 1000000.0 else null,
                freePhase?.formattedPrice,
                freePhase?.billingCycleCount,
                it.productId
            )
        }

        return result
    }

    @SuppressLint("StaticFieldLeak")
    class Builder(private val context: Context, private val lifeCycleOwner: LifecycleOwner) {

        private var listener: IBillingListener? = null
        private var inAppProductIds: List<String>? = null
        private var subscriptionProductIds: List<String>? = null

        fun build(): BillingProcessor {
            // build throws IllegalArgumentException when setListener was never called.
            val billingListener = listener ?: throw IllegalArgumentException(LISTENER_NULL_ERROR)
            val processor = BillingProcessor(context, lifeCycleOwner)
            processor.handler = billingListener
            // Ids left unset stay null on the processor, so that product type is not queried.
            inAppProductIds?.let {
                processor.inAppProductIds = it
            }
            subscriptionProductIds?.let {
                processor.subscriptionProductIds = it
            }
            return processor
        }

        fun setListener(listener: IBillingListener) {
            this.listener = listener
        }

        fun setInAppProductIds(ids: ArrayList<String>) {
            this.inAppProductIds = ids
        }

        fun setSubscriptionProductIds(ids: List<String>) {
            this.subscriptionProductIds = ids
        }
    }

    /**
     * Suspends until the client reports owned purchases of the given type.
     */
    suspend fun restorePurchase(productType: String?) : ArrayList<Purchase> {
        val purchases = arrayListOf<Purchase>()
        // A null type throws here, before the params are built.
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val requestParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        val purchasesResult = getBillingClient().queryPurchasesAsync(requestParams)
        val result = purchasesResult.billingResult
        // On a non-zero code the failure is only logged, and an empty list is returned.
        when (result.responseCode) {
            0 -> {
                purchases.addAll(purchasesResult.purchasesList)
            }
            else -> {
                Log.d(BILLING_PROCESSOR_LOG_TAG, "OnFailed : ${result.responseCode}")
            }
        }
        return purchases
    }

    companion object {
        private const val BILLING_PROCESSOR_LOG_TAG = "InApp Purchase"
        private const val LISTENER_NULL_ERROR = "Kindly provide billingListener through setListener method."
    }
}
