/*
 * Declares Retrofit calls against one payments path on the server: a form-encoded POST that stores
 * a receipt, a GET and a DELETE keyed by purchase id, and two multipart PUTs that update either
 * the receipt or its expiry. Every call sends a User-Agent header, and only the receipt update
 * also sends Authorization. Each method returns a Call that the caller must execute or enqueue.
 */
package com.zoho.android.documentscanner.inAppPurchase

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import okhttp3.RequestBody

interface PurchaseApi {
    @FormUrlEncoded
    @POST("docscanner/payments")
    fun insertPurchaseReceipt(@Field("JSONString") purchaseReceipt: String?, @Header("User-Agent") userAgent:String?)
    : Call<UpdateSignResponse>

    @GET("docscanner/payments")
    fun getPurchase(@Query("purchase_id") purchaseId: String,@Header("User-Agent") userAgent: String?)
    : Call<PurchaseFetchResponse>

    @DELETE("docscanner/payments")
    fun deletePurchase(@Query("purchase_id") purchaseId: String,@Header("User-Agent") userAgent: String?)
    : Call<PurchaseFetchResponse>

    /**
     * The receipt travels as a RequestBody part named JSONString, so the caller builds and encodes
     * that body itself.
     */
    @Multipart
    @PUT("docscanner/payments")
    fun updatePurchaseReceipt(@Part("JSONString") purchaseReceipt: RequestBody?, @Header("Authorization") authToken: String?, @Header("User-Agent") userAgent: String?)
    : Call<UpdateSignResponse>

    @Multipart
    @PUT("docscanner/payments/expiry")
    fun updateExpiryTime(@Part("JSONString") purchaseReceipt: RequestBody?, @Header("User-Agent") userAgent: String?)
    : Call<UpdateExpiryResponse>
}
