/*
 * Callbacks that WDExternalShareActivity implements to receive collection details and start
 * uploading files to a collection.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import com.zoho.workdrive.webservice.data.model.CollectionsExternalData

interface WDShareListener {

    fun onCollectionDataReceived(collectionsExternalData: CollectionsExternalData)

    fun proceedWithUploadingFiles(collectionId: String, tag: String)
}
