/*
 * Builds an object for AutoIntentService, chosen by index and used as a lazy factory; callers cast
 * the Any result back to the type they expect. Indexes 2 to 7 create a cloud client service bound
 * to the service's activity, with the service as its callback. Index 0 gives the local
 * preferences, 1 the activity held by the application, and any other index a PdfGenerator.
 */
package com.zoho.android.documentscanner.services.receiver

import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService

class ServiceFactory(val service: AutoIntentService, val index: Int): () -> Any{
    override fun invoke(): Any {
        // Each call builds a new object, except index 1, which returns what the application holds.
        return when(index){
            0 -> LocalPrefs(service.applicationContext)
            1-> (service.applicationContext as DocScanApplication).getServiceActivityContext() as AppCompatActivity
            2-> GoogleClientService(service.activity, service, false)
            3-> DropBoxClientService(service.activity, service, false)
            4-> OneDriveClientService(service.activity, service, false)
            5-> ZohoExpenseClientService(service.activity, service, false)
            6-> NotebookClientService(service.activity, service, false)
            7-> ZohoWorkDriveClientService(service.activity, service, false)
            else -> PdfGenerator(service.baseContext)
        }
    }
}
