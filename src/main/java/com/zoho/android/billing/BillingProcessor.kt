package com.zoho.android.billing

import E0.u_2
import J5.m
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.interop.Q_2
import app.interop.z5_2
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import m4.w_2
import q5.a_2
import q5.b_2
import q5.c_2
import q5.d_2
import q5.e_2
import q5.f_2
import q5.j_2
import q5.o_2
import q5.q_2
import q5.r_2

class BillingProcessor(
    private val context: Context,
    private val lifeCycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    private var inAppProductIds: List<String>? = null
    private var subscriptionProductIds: List<String>? = null
    private var subscriptionUpgrade: Boolean? = null

    /**
     * The client is created on the first getBillingClient call, with the purchase listener already
     * attached.
     */
    private val mBillingClient: b_2 by lazy {
        createBillingClient()
    }
    private val mPurchasesUpdatedListener = o_2 { result, purchases ->
        handlePurchaseResult(
            result = result,
            purchases = purchases?.let {
                // The purchases are copied into a new ArrayList. A null list stays null.
                ArrayList<Any>(it)
            }
        )
    }


    private fun onProductDetailsResult(productDetailsResult: q5.l) {
        // A null list is treated as empty, and the handler is still notified.
        val details = productDetailsResult.b ?: emptyList()
        // Entries are keyed by c, so a later entry with the same key replaces the earlier one.
        details.forEach { productDetailsCache[it.c] = it }
        handler?.onReceiveProductDetails(details)
    }

    private var handler: IBillingListener? = null
    private var subscriptionAvailable: Boolean? = null
    private val productDetailsCache: MutableMap<String, j_2> = mutableMapOf()

    override fun onDestroy(owner: LifecycleOwner) {
        lifeCycleOwner.lifecycle.removeObserver(this)
        getBillingClient().c()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // This runs again on every start, not only the first.
        getBillingClient().f(mBillingClientStateListener)
    }

    fun getBillingClient(): b_2 = mBillingClient

    private fun handlePurchaseResult(
        result: f_2,
        purchases: ArrayList<Any>?
    ) {
        // Code 0 counts as success. A successful result with null purchases sends no callback at
        // all.
        if (result.a == 0) {
            if (purchases != null) {
                handler?.onTransactionSuccess(purchases)
            }
        } else {
            handler?.onTransactionFailed(
                result.a.fromCode(),
                result.c
            )
        }
    }

    fun launchPurchaseFlow(activity: Activity, skuDetail: SkuDetail) {
        Log.d("launchPurchase", "launchPurchaseFlow without offercode: ${skuDetail.productId}" )
        val productDetails = productDetailsCache[skuDetail.productId]
        if (productDetails == null) {
            val responseType = ResponseType.SERVICE_TIMEOUT
            return
        }
        // Token fallback order is the first entry of i (its b), then the first entry of j (its d),
        // then a() (its d). If all three are null, no token is set on the params.
        val offerToken = productDetails.i?.firstOrNull()?.b
            ?: productDetails.j?.firstOrNull()?.d
            ?: productDetails.a()?.d
        val productDetailsParamsBuilder = w_2(25, false).apply {
            B(productDetails)
            if (!offerToken.isNullOrEmpty()) {
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                c = offerToken
            }
        }
        val billingFlowParamsBuilder = m.o()
        if (productDetailsParamsBuilder.b == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        billingFlowParamsBuilder.b = ArrayList(listOf(e_2(productDetailsParamsBuilder)))
        val billingFlowParams = billingFlowParamsBuilder.n()
        getBillingClient().d(activity, billingFlowParams).a.fromCode()
    }

    fun loadProducts() {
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
                // The same subscription ids are queried a second time. The product details are
                // passed to the handler only when the response code is 0, and this runs after the
                // SkuDetail query above has finished.
                querySubscriptionProducts(it)
            }
            // This is called once with IN_APP entries first, then subscription entries. It is
            // called even when the list is empty or no ids were configured.
            handler?.onReceive(skuResponse)
        }
    }

    suspend fun queryProductDetails(params: q_2): q5.l =
        suspendCancellableCoroutine { cont ->
            getBillingClient().e(params) { billingResult, result ->
                val unfetchedProducts = result.c
                unfetchedProducts.forEach {
                    Log.w(
                        BILLING_PROCESSOR_LOG_TAG,
                        "Product not fetched: ${it.b} (${it.c}), status ${it.d}, package ${context.packageName}"
                    )
                }
                // The callback can fire after the caller was cancelled. Resuming only while active
                // keeps a finished continuation from being resumed again.
                if (cont.isActive) {
                    cont.resume(q5.l(billingResult, result.b))
                }
            }
        }

    fun loadProductsWhenReady() {
        val client = getBillingClient() as c_2
        // If either check passes, products load at once. Otherwise the state listener loads them
        // once setup finishes with code 0.
        if (client.z || client.H()) {
            loadProducts()
        } else {
            getBillingClient().f(mBillingClientStateListener)
        }
    }

    private suspend fun querySubscriptionProducts(productIds: List<String>) {
        val products = productIds.map {
            u_2(26).apply {
                b = it
                c = "subs"
            }.n()
        }
        val params = z5_2(11).apply { F(products) }.v()
        val productDetailsResult = queryProductDetails(params)
        if (productDetailsResult.a.a == 0) {
            onProductDetailsResult(productDetailsResult)
        }
    }

    private val mBillingClientStateListener = object : d_2 {
        override fun onBillingSetupFinished(it: f_2) {
            Log.d(BILLING_PROCESSOR_LOG_TAG, "onBillingSetupFinished : ${it.a}")
            // Only code 0 triggers loading. Any other code is passed to the handler as
            // unavailable, together with c.
            if (it.a == 0) {
                loadProducts()
            } else {
                handler?.onBillingUnavailable(it.a.fromCode(), it.c)
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    }

    // Registered last so that every listener is ready if the owner is already started.
    init {
        lifeCycleOwner.lifecycle.addObserver(this)
    }

    private fun createBillingClient() = a_2(context).let {
        it.c = mPurchasesUpdatedListener
        it.a = f5.b_2(7)
        it.d = true
        it.a()
    }

    private suspend fun queryProductDetailsAsSku(
        productIds: List<String>,
        productType: ProductType
    ): ArrayList<SkuDetail>? {
        // An empty id list throws. That includes one passed through the Builder, and here it
        // throws inside the loadProducts coroutine.
        if (productIds.isEmpty()) {
            throw IllegalArgumentException("productIds/skuDetails should not be empty.")
        }

        val products = productIds.mapTo(ArrayList(productIds.size)) { sku ->
            u_2(26).apply {
                b = sku
                c = productType.type
            }.n()
        }

        val params = z5_2(11).apply { F(products) }.v()

        val productDetailsResult = withContext(Dispatchers.IO) {
            queryProductDetails(params)
        }
        val skuDetailsList: List<j_2> = productDetailsResult.b ?: emptyList()
        skuDetailsList.forEach {
            productDetailsCache[it.c] = it
        }

        val result = skuDetailsList.mapTo(ArrayList(skuDetailsList.size)) {
            // When d is "subs", price fields come from the first phase of the first subscription
            // offer. Otherwise they come from the first one-time offer, or from a() when j is null
            // or empty.
            val areEqual = it.d == "subs"
            val offerDetails = it.i
            val subscriptionOfferDetails = offerDetails?.firstOrNull()
            val phases = subscriptionOfferDetails?.c?.b
            val offerPricing = if (offerDetails != null && subscriptionOfferDetails != null && phases != null) {
                phases.firstOrNull()
            } else {
                null
            }

            val oneTimeOfferDetails = it.j
            val productDetailsOfferDetails = oneTimeOfferDetails?.firstOrNull()
            val oneTimeOfferDetailsResponse = if (oneTimeOfferDetails != null && productDetailsOfferDetails != null) {
                productDetailsOfferDetails
            } else {
                it.a()
            }

            val pricing = if (areEqual) {
                offerPricing?.a
            } else {
                oneTimeOfferDetailsResponse?.a
            } ?: ""
            val mic = if (areEqual) {
                offerPricing?.b
            } else {
                oneTimeOfferDetailsResponse?.b
            } ?: 0L
            val currency = if (areEqual) {
                offerPricing?.c
            } else {
                oneTimeOfferDetailsResponse?.c
            } ?: ""
            val tag = offerPricing?.d
            val offerTag = tag ?: ""

            // First phase that is free or has a billing cycle count
            val freePhase = if (offerDetails != null && subscriptionOfferDetails != null && phases != null) {
                phases.find { phase ->
                    phase.b == 0L || phase.e > 0
                }
            } else null

            SkuDetail(
                it.c,
                it.e,
                it.f,
                offerTag,
                areEqual,
                currency,
                mic / 1000000.0,
                pricing,
                freePhase != null && freePhase.b == 0L,
                freePhase != null && freePhase.b > 0L,
                if (freePhase != null) freePhase.b / 1000000.0 else null,
                freePhase?.a,
                freePhase?.e,
                it.c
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
            // A listener is required. Both id lists are optional, and a list left unset is skipped
            // when loading.
            val billingListener = listener ?: throw IllegalArgumentException(LISTENER_NULL_ERROR)
            val processor = BillingProcessor(context, lifeCycleOwner)
            processor.handler = billingListener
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

    suspend fun restorePurchase(productType: String?) : ArrayList<Any> {
        val purchases = arrayListOf<Any>()
        val requestParams = B.b_2().apply {
            a = productType
        }.let {
            // A null type throws here, before r_2 is built.
            if (productType == null) {
                throw IllegalArgumentException("Product type must be set")
            }
            r_2(
                it
            )
        }
        val purchasesResult = Q_2.a(getBillingClient(), requestParams)
        val result = purchasesResult.a
        // Non-zero codes are only logged, and the caller gets an empty list instead of an error.
        when (result.a) {
            0 -> {
                purchases.addAll(purchasesResult.b)
            }
            else -> {
                Log.d(BILLING_PROCESSOR_LOG_TAG, "OnFailed : ${result.a}")
            }
        }
        return purchases
    }

    companion object {
        private const val BILLING_PROCESSOR_LOG_TAG = "InApp Purchase"
        private const val LISTENER_NULL_ERROR = "Kindly provide billingListener through setListener method."
    }
}
