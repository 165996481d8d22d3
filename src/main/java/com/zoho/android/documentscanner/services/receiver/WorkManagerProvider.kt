/*
 * A lazy factory for AutoUploadWorkManger that maps an index to one of its create functions or to
 * the application's service activity.
 */
package com.zoho.android.documentscanner.services.receiver

import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.DocScanApplication

class WorkManagerProvider(val manager: AutoUploadWorkManger, val index: Int):() -> Any?{

    override fun invoke(): Any {
   // The numbering differs from ServiceFactory: 0 to 5 are the services, 6 the activity, 7 the
   // PdfGenerator, and any other index the local preferences.
   return when(index){
       0 -> AutoUploadWorkManger.createGoogleService(manager)
       1-> AutoUploadWorkManger.createDropBoxService(manager)
       2-> AutoUploadWorkManger.createOneDriveService(manager)
       3-> AutoUploadWorkManger.createZohoExpenseService(manager)
       4-> AutoUploadWorkManger.createNotebookService(manager)
       5-> AutoUploadWorkManger.createZohoWorkDriveService(manager)
       6-> (manager.applicationContext as DocScanApplication).getServiceActivityContext() as AppCompatActivity
       7-> AutoUploadWorkManger.createPdfGenerator(manager)
       else -> AutoUploadWorkManger.createLocalPrefs(manager)
   }
    }
}
