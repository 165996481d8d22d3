/*
 * Builds a new object on each call, picked by the kind code given at construction: preference or
 * storage helpers, one of six cloud client services, the cloud item list, or a TemplateModel for
 * every other code, negative ones included. Nothing is built until invoke runs, so the provider
 * can be handed out ahead of use. The result is typed Any?, so callers must cast it to the type
 * they expect for their code.
 */
package com.zoho.android.documentscanner.fragments.settings

import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import kotlin.jvm.functions.Function0

class WorkflowServiceProvider(val fragment: WorkflowActionFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            // requireContext throws IllegalStateException if the fragment is not attached when
            // invoke runs.
            0 -> LocalPrefs(fragment.requireContext())
            // Codes 1 to 6 cast the fragment's context to AppCompatActivity, so the fragment must
            // be hosted by one or a ClassCastException follows. Each of these services also
            // receives the fragment and true.
            1 -> DropBoxClientService(fragment.requireContext() as AppCompatActivity, fragment, true)
            2 -> OneDriveClientService(fragment.requireContext() as AppCompatActivity, fragment, true)
            3 -> ZohoWorkDriveClientService(fragment.requireContext() as AppCompatActivity, fragment, true)
            4 -> ZohoExpenseClientService(fragment.requireContext() as AppCompatActivity, fragment, true)
            5 -> NotebookClientService(fragment.requireContext() as AppCompatActivity, fragment, true)
            6 -> GoogleClientService(fragment.requireContext() as AppCompatActivity, fragment, true)
            7 -> AppPreferences(fragment.requireContext())
            // Codes 0, 7 and 8 return plain helpers built from the context alone.
            8 -> StorageUtils(fragment.requireContext())
            // Unlike the other codes, this returns the cloud service items, built as the other
            // screens build them for the signed-in account.
            9 -> FileUtils(fragment.requireContext()).buildCloudItems(LocalPrefs(fragment.requireContext()).isZohoZillumUser())
            else -> TemplateModel(fragment.requireContext())
        }
    }
}
