/*
 * Declares the Retrofit endpoints that the purchase, sign-count, OTP and language-list code calls
 * on the backend. Each method only builds a Call, and nothing is sent until the caller enqueues or
 * executes it. Most endpoints share one function-execute route and differ only by the function ID
 * and the query parameters they add. The two language lists and the purchase lookup use GET routes
 * instead.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystZCQLResponse
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.TranslationListResponse

interface CatalystApi {
    /**
     * The paths have no leading slash, so they resolve under the base URL's path instead of
     * replacing it. This overload sends the receipt JSON without an Authentication value.
     */
    @POST("baas/v1/project/{project_id}/function/{function_id}/execute")
    fun insertPurchaseDetails(
            @Path("project_id") projectID: String,
            @Path("function_id") functionID: String,
            @Query("purchase_details") purchaseReceipt: String
    ): Call<CatalystFunctionResponse?>

    /**
     * This uses the same route as the overload above and adds an Authentication query value.
     * Callers fill that value with a JSON string holding the client ID and the OTP.
     */
    @POST("baas/v1/project/{project_id}/function/{function_id}/execute")
    fun insertPurchaseDetails(
            @Path("project_id") projectID: String,
            @Path("function_id") functionID: String,
            @Query("Authentication") authenticationJsonString: String,
            @Query("purchase_details") purchaseReceipt: String
    ): Call<CatalystFunctionResponse?>

    /**
     * The query text becomes a single path segment. Retrofit percent-encodes it by default, so a
     * slash inside it does not split the path.
     */
    @GET("baas/v1/project/{project_id}/{query}")
    fun getPurchaseDetails(
            @Path("project_id") projectID: String,
            @Path("query") query: String
    ): Call<CatalystZCQLResponse?>

    @GET("server/translate_list_api/getSupportedLanguagesForTranslation")
    fun getTranslationList(): Call<TranslationListResponse?>

    @GET("server/translate_list_api/getSupportedLanguagesForOCR")
    fun getOcrList(): Call<TranslationListResponse?>

    /**
     * The operation value tells the shared function which action to run. The client details travel
     * as a JSON string in the query.
     */
    @POST("baas/v1/project/{project_id}/function/{function_id}/execute")
    fun registerClientToCatalyst(
            @Path("project_id") projectID: String,
            @Path("function_id") functionID: String,
            @Query("operation") operation: String,
            @Query("client_details") registerClient: String
    ): Call<CatalystFunctionResponse?>

    @POST("baas/v1/project/{project_id}/function/{function_id}/execute")
    fun updateSignCount(
            @Path("project_id") projectID: String,
            @Path("function_id") functionID: String,
            @Query("Authentication") authenticationJsonString: String,
            @Query("purchase_details") purchaseReceipt: String
    ): Call<CatalystFunctionResponse?>

    /**
     * Kotlin picks between the two askForOTP overloads by argument count. This one is the only one
     * that sends plan_id.
     */
    @POST("baas/v1/project/{project_id}/function/{function_id}/execute")
    fun askForOTP(
            @Path("project_id") projectID: String,
            @Path("function_id") functionID: String,
            @Query("operation") operation: String,
            @Query("plan_id") planID: String,
            @Query("to_do_functionality") functionality: String,
            @Query("catalyst_client_id") catalyst_client_id: String
    ): Call<CatalystFunctionResponse?>

    @POST("baas/v1/project/{project_id}/function/{function_id}/execute")
    fun askForOTP(
        @Path("project_id") projectID: String,
        @Path("function_id") functionID: String,
        @Query("operation") operation: String,
        @Query("to_do_functionality") functionality: String,
        @Query("catalyst_client_id") catalyst_client_id: String
    ): Call<CatalystFunctionResponse?>

}
