/*
 * Declares the Retrofit endpoints for the CRM service. Each method returns an unexecuted Call that
 * the caller must execute or enqueue, and each relative path resolves against the Retrofit
 * instance's base URL.
 */
package com.zoho.android.documentscanner.services.crm

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

import com.zoho.android.documentscanner.services.crm.response.CrmAttachmentResponse
import com.zoho.android.documentscanner.services.crm.response.CrmOrgResponse
import com.zoho.android.documentscanner.services.crm.response.CrmSearchResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ClientAPI {
    /**
     * Each map key becomes a part name, and its RequestBody becomes that part's content.
     */
    @POST("resources")
    @Multipart
    fun uploadAttachment(@PartMap params: Map<String, RequestBody>): Call<CrmAttachmentResponse>

    @GET("crm/organizations")
    fun listOrganizations(): Call<CrmOrgResponse>

    @GET("crm/search?all_fields=true")
    fun searchContacts(@Query("org_id") org_id: String, @Query("search") search: String):
            Call<CrmSearchResponse>

    @GET("{module_name}/{unique_id}/photo")
    fun fetchPhoto(@Path("module_name") module_name: String, @Path("unique_id") unique_id: String):
            Call<ResponseBody>
}
