/*
 * Gives empty ApiCallListener bodies so subclasses override only the callbacks they need.
 */
package com.zoho.android.documentscanner.sync.listeners

import com.zoho.android.documentscanner.database.model.Sync

abstract class ApiCallListenerImpl : ApiCallListener {

    override fun onSync(sync: Sync) {

    }

    override fun onErrorCode(errorCode: Int) {

    }
}
