/*
 * Reacts when the user picks a cloud destination in the share sheet. It resets the sheet,
 * compresses the files when sharing images, and logs an analytics event for the chosen
 * destination. It then uploads the files. When a watermark is required and PDF is not selected,
 * the upload waits until WaterMarkGenerator reports back through a ServiceSelectAnnotateListener,
 * which calls the same uploadToService with the marked files.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.crm.CRMCloudServiceActivity
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.notebook.NoteBookUIServiceActivity
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

/**
 * Holds the sheet and the page file list that is passed on to compression, watermarking or upload
 * for whichever service is selected.
 */
class CloudServiceAdapterListener(private val sheet: ShareBottomSheet, private val fileJpgList: ArrayList<FileDetail>) : CloudShareItemAdapter.AdapterListener {
    override fun onServiceSelected(serviceItem: Any) {
        serviceItem.let { serviceItem ->
            sheet.resetState()

            if(sheet.mimeType == "image/*")
                sheet.getStorageFileWriter().compressFiles(sheet.getStorageUtils().getVolumePath(), fileJpgList)

            // Any item that is not a ListItems throws a ClassCastException here, after the reset
            // and compression have already run.
            serviceItem as ListItems
            // Maps the item's activity class to an analytics event; a class not listed logs
            // nothing and still goes on to the upload.
            when (serviceItem.activities) {
                GoogleDriveActivity::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareGdrive)
                NoteBookUIServiceActivity::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareNotebook)
                DropBoxServiceActivityCloud::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareDropbox)
                OneDriveServiceActivityCloud::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareOnedrive)
                ZoHoWorkDriveServiceActivityCloud::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareWorkdrive)
                ZohoExpenseActivityCloud::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareWorkdrive)
                CRMCloudServiceActivity::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareCrm)
                WDExternalShareActivity::class.java -> Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.shareWorkdriveCollections)
            }

            // Watermarking happens only when the sheet requires it and PDF is not selected;
            // hostActivity must be non-null here or the !! throws.
            if (sheet.isWaterMarkRequired && !sheet.isPdfSelected()) {
                WaterMarkGenerator(sheet.hostActivity!!,).fixMark(fileJpgList,ServiceSelectAnnotateListener(sheet,serviceItem))
            } else {
                sheet.uploadToService(serviceItem,fileJpgList)
            }
        }

    }

}
