/*
 * Gives the messaging library's ConnectionHandler the app key and user name it asks for, and logs
 * every connection callback without acting on it.
 */
package com.zoho.android.documentscanner.sync.pexLibrary

import com.zoho.android.documentscanner.utils.Log
import com.zoho.messenger.api.handler.ConnectionHandler

class PexConnectionHandler(private val domain: String,
    private val subdomain: String) : ConnectionHandler() {

    /**
     * The app key is the domain passed to the constructor, and the user name below is the
     * subdomain.
     */
    override fun getAppKey(): String {
        Log.logDebug("Pex", "getDomain : $domain")
        return domain
    }

    override fun getUserName(): String {
        Log.logDebug("Pex", "getSubdomain : $subdomain")
        return subdomain
    }

    override fun onStatusUpdate(orgId: String?, rsid: String?, sid: String?) {
        Log.logDebug("Pex", "onConnect orgid : $orgId rsid : $rsid sid : $sid")
    }

    override fun onConnectionChanged(connected: Boolean) {
        Log.logDebug("Pex", "onDisconnect $connected")
    }

    override fun onConnected() {
        Log.logDebug("Pex", "onOpen")
    }

    override fun onDisconnected() {
        Log.logDebug("Pex", "onReconnect")
    }
}
