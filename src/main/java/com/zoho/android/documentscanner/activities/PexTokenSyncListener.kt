/*
 * Uses the WMS domain reply to open the PEX connection for the current user. It registers a
 * PexConnectionHandler for the domain and subdomain, then builds an OauthToken whose refreshes go
 * through OauthTokenFetchHandler and sets three scopes on it. Finally it calls w with that token,
 * the PEX service and the config. Whether the request succeeds or fails, the application's
 * isPexConnectionAttemptInProgress flag is cleared, which ends the attempt.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.pexLibrary.PexConnectionHandler
import com.zoho.android.documentscanner.sync.response.WMSDomainResponse
import com.zoho.android.documentscanner.utils.Log
import com.zoho.messenger.api.PEXLibrary
import com.zoho.messenger.api.config.WmsConfig
import com.zoho.wms.common.WmsService
import com.zoho.wms.common.exception.WMSCommunicationException
import com.zoho.wms.common.pex.PEXException
import com.zoho.wms.common.pex.credentials.OauthToken
import okhttp3.Headers

class PexTokenSyncListener(
    private val activity: BaseActivity,
    private val iamToken: IAMToken?
) : SyncListener {
    override fun onSuccess(data: Any?, respheaders: Headers) {
        try {
        // Any other data type skips the setup, but the finally block still clears the flag.
        if (data is WMSDomainResponse) {
            val userData = ZLoginHelper.getCurrentUser(activity)
            val ownerId = userData?.K()
            // A null domain or subdomain makes `!!` throw here; the exception leaves onSuccess,
            // and only the flag is reset.
            val domain = data.domain!!
            val subdomain = data.subdomain!!
            val pexConnectionHandler = PexConnectionHandler(domain, subdomain)
            // With no current user, neither the handler registration nor the connection below
            // takes place.
            if (ownerId != null) {
                PEXLibrary.a(ownerId).z(pexConnectionHandler)
            }
            val oauthTokenFetchHandler = OauthTokenFetchHandler(activity)
            val oauthToken = OauthToken.o(iamToken?.d(),oauthTokenFetchHandler)
            oauthToken.j()
            oauthToken.a("orgscope", "Scanner")
            oauthToken.a("userscope", "scanner")
            oauthToken.a("oprscope", "ALL")

            // PEXException and WMSCommunicationException from the connection are logged and
            // swallowed; any other exception propagates to the caller.
            try {
                val ownerId = ZLoginHelper.getCurrentUser(activity)?.K()
                val wmsService = WmsService(activity.getString(R.string.wms_service_pex))
                val wmsConfig = WmsConfig(0)
                if (ownerId != null) {
                    PEXLibrary.a(ownerId).w(
                        oauthToken,
                        wmsService,
                        wmsConfig
                    )
                }

            } catch (e: PEXException) {
                Log.logDebug("DocScanSync","PEXException  " + e.message)
                e.printStackTrace()
            }catch (e:WMSCommunicationException){
                Log.logException(e)
            }
        }
        } finally {
            // This runs even when an exception escapes, so the in-progress flag cannot stay set
            // after a reply.
            DocScanApplication.getDocScanApplication().isPexConnectionAttemptInProgress = false
        }
    }

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        DocScanApplication.getDocScanApplication().isPexConnectionAttemptInProgress = false
    }
}
