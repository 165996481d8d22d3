package app.interop

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

/** Billing KTX: the purchases the user owns for the query. */
object Q_2 {
    @JvmStatic
    suspend fun a(client: BillingClient, params: QueryPurchasesParams): PurchasesResult = client.queryPurchasesAsync(params)
}
