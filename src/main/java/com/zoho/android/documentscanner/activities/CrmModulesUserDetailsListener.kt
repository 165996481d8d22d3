/*
 * Once the user's details arrive, this asks the sync executor for one organization's CRM modules
 * and keeps only those whose name contains "Leads" or "Contacts". It then replaces that
 * organization's stored modules with the kept ones and hands the same list to the activity. The
 * nested SyncListener reuses the request id made in onSuccess, so a failed modules call can be
 * matched to its debug log line. Each success and failure path, including an empty result, ends by
 * dismissing the ProgressIndicator.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.CrmModule
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.CrmModulesResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers

class CrmModulesUserDetailsListener(
  private val activity: BusinessCardDetailsActivity,
  private val orgId: String
) : FetchUserDetailsListener {
  override fun onSuccess(bdtData: UserDetails) {
    // A new id is made for every modules request and is used in the debug log, the executor call
    // and the error log.
    val requestId = UUID.randomUUID().toString()
    Log.logDebug("DocScanSync", "API CALL : getCrmModules, REQUEST ID : $requestId")
    activity.syncExecutor.getCrmModules(
      orgId,
      bdtData,
      object : SyncListener {
        override fun onSuccess(response: Any?, headers: Headers) {
          // A null response, or one of another type, gives an empty list and so falls into the
          // no-modules branch below.
          val modulesResponse = response as? CrmModulesResponse
          val modules =
            modulesResponse
              ?.data
              ?.modules
              ?.mapNotNull { mod ->
                if (mod != null && ((mod.moduleName?.contains("Leads") == true) || (mod.moduleName?.contains("Contacts") == true))) {
                  // Each kept module is tagged with this orgId, which keeps the delete-then-insert
                  // below scoped to this organization.
                  CrmModule(
                    orgId = orgId,
                    apiName = mod.apiName,
                    moduleName = mod.moduleName,
                    status = mod.status,
                    accessType = mod.accessType
                  )
                } else {
                  null
                }
              }?.toMutableList() ?: mutableListOf()
          // Returning here, before any database work, leaves the organization's previously stored
          // modules untouched.
          if (modules.isEmpty()) {
            ProgressIndicator.dismiss()
            W_2.v(activity, R.string.no_modules_found, BusinessCardDetailsActivity.getActivityContext(activity), 1)
            return
          }
          CoroutineScope(Dispatchers.IO).launch {
            // Replace the organization's stored modules with the fetched ones
            DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.deleteModulesForOrg(orgId)
            // The insert must follow the delete so old and new rows do not mix; if the database
            // instance is null, both steps are skipped and the activity still receives the list.
            DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.insertModules(modules)
            // The dismissal and the activity callback are switched to the main thread after the
            // database work.
            withContext(Dispatchers.Main) {
              ProgressIndicator.dismiss()
              BusinessCardDetailsActivity.onCrmModulesLoaded(activity, modules, orgId)
            }
          }
        }

        // Code and message may be null and are then logged as "null".
        override fun onFailure(code: Int?, message: String?) {
          ProgressIndicator.dismiss()
          Log.logError(
            "DocScanSync",
            "API CALL : getCrmModules, REQUEST ID : " +
              requestId +
              ", ERROR CODE : " +
              code +
              ", ERROR MESSAGE : " +
              message
          )
          W_2.v(activity, R.string.crm_load_failed, BusinessCardDetailsActivity.getActivityContext(activity), 1)
        }
      },
      requestId
    )
  }

  /**
   * When the user-details fetch fails, no modules request is made.
   */
  override fun onFailure(errMsg: String) {
    ProgressIndicator.dismiss()
    Log.logError("DocScanSync", "API CALL : getUserDetails, ERROR MESSAGE : $errMsg")
    W_2.v(activity, R.string.crm_load_failed, BusinessCardDetailsActivity.getActivityContext(activity), 1)
  }
}
