/*
 * Builds one object, chosen by the service type given at construction, each time it is invoked.
 * Type 0 gives local preferences, types 1 to 5 give the Dropbox, OneDrive, Google, Notebook and
 * WorkDrive client services, and any other value gives the Expense client. As a Function0 it can
 * be passed wherever a no-argument factory is expected, and every call creates a new instance.
 */
package com.zoho.android.documentscanner.fragments.settings

import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService

class ClientServiceProvider(private val _fragment : AutoUploadActivityManagerFragment,private val serviceType : Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when(serviceType){
            0 -> _fragment.run {
                LocalPrefs(requireContext())
            }
            1-> _fragment.run {
                // Only Dropbox gets false as its last argument. The cast requires the fragment's
                // context to be an AppCompatActivity, or it throws ClassCastException.
                DropBoxClientService(requireContext() as AppCompatActivity, this, false)
            }
            2 ->_fragment.run {
                OneDriveClientService(requireContext() as AppCompatActivity, this, true)
            }
            3 -> _fragment.run {
                GoogleClientService(requireContext() as AppCompatActivity, this, true)
            }
            4 -> _fragment.run {
                NotebookClientService(requireContext() as AppCompatActivity,this,true)
            }
            5 -> _fragment.run{
                ZohoWorkDriveClientService(requireContext() as AppCompatActivity , this , true)
            }

            else -> _fragment.run{
                ZohoExpenseClientService(requireContext() as AppCompatActivity , this , true)
            }

        }
    }
}
