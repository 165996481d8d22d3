/*
 * Lists the CRM modules stored for the currently selected CRM organization and lets the user pick
 * one. On open, setCrmModulesList reads the selected org and its cached modules on an IO
 * coroutine, then switches to Main to show one of three states. An empty cache starts a server
 * fetch. The fetch first obtains user details through ZLoginHelper.getBDTData, then calls
 * SyncExecutor.getCrmModules, replaces the org's stored rows and reloads the screen through
 * setCrmModulesList. Picking a module stores it as the org's selection and closes the screen,
 * while ProgressIndicator covers each fetch and is dismissed on every outcome.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.CrmOrganizationHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.adapters.CrmModulesListAdapter
import com.zoho.android.documentscanner.database.model.CrmModule
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.ActivityCrmModulesListBinding
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.CrmModulesResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import java.util.UUID

class CrmModulesListActivity : BaseActivity() {

    /**
     * Built lazily, so the executor is only created, with this activity as its argument, on the
     * first server fetch.
     */
    private val syncExecutor by lazy {
        SyncExecutor(this)
    }

    private lateinit var binding: ActivityCrmModulesListBinding
    /**
     * Set to the activity in onCreate before any fetch can start, because ProgressIndicator and
     * the Toast calls read it.
     */
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrmModulesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        binding.back.setOnClickListener {
            finish()
        }

        // Loads the initial state before the refresh listener is attached; this alone may already
        // start a server fetch when the cache is empty.
        setCrmModulesList()

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once, and ProgressIndicator shows the fetch instead.
            binding.swipeRefreshLayout.isRefreshing = false
            CoroutineScope(Dispatchers.IO).launch {
                val selectedOrg = CrmOrganizationHelper.getCrmOrganization()
                val selectedCrmOrgId = selectedOrg?.crmOrgId
                withContext(Dispatchers.Main) {
                    // With no selected org nothing happens. An empty id is still passed on, and
                    // fetchCrmModulesFromServer then shows the select-org message after user
                    // details arrive.
                    selectedCrmOrgId?.let {
                        fetchUserDetailsAndCrmModulesFromServer(it)
                    }
                }
            }
        }
    }

    private fun setCrmModulesList(){
        CoroutineScope(Dispatchers.IO).launch {
            val selectedOrg = CrmOrganizationHelper.getCrmOrganization()
            val selectedCrmOrgId = selectedOrg?.crmOrgId
            // The DAO is only queried for a non-empty org id. A missing database or DAO yields
            // null, which is handled like an empty list.
            val crmModulesList: List<CrmModule>? = if (!selectedCrmOrgId.isNullOrEmpty()) {
                DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.getModulesByOrgId(selectedCrmOrgId)
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                // There are three outcomes: no org shows selectOrgInfo, cached modules show the
                // list, and an org without modules shows noDataFound while fetching from the
                // server.
                if (!selectedCrmOrgId.isNullOrEmpty()) {
                    binding.selectOrgInfo.visibility = View.GONE
                    if (!crmModulesList.isNullOrEmpty()){
                        binding.noDataFound.visibility = View.GONE
                        binding.modulesRecyclerView.visibility = View.VISIBLE
                        setCrmModulesListAdapter(crmModulesList, selectedCrmOrgId)
                    } else {
                        binding.modulesRecyclerView.visibility = View.GONE
                        binding.noDataFound.visibility = View.VISIBLE
                        fetchUserDetailsAndCrmModulesFromServer(selectedCrmOrgId)
                    }
                } else {
                    binding.selectOrgInfo.visibility = View.VISIBLE
                    binding.modulesRecyclerView.visibility = View.GONE
                    binding.noDataFound.visibility = View.GONE
                }
            }
        }
    }

    private fun fetchUserDetailsAndCrmModulesFromServer(selectedCrmOrgId: String) {
        // Shown here and dismissed either in the user-details failure branch or at the end of
        // fetchCrmModulesFromServer.
        ProgressIndicator.showProgress(context, "Fetching modules...")
        val docScanApplicationContext = DocScanApplication.getContext()
        // User details must be fetched first because getCrmModules takes them as an argument. Only
        // onSuccess continues the chain.
        ZLoginHelper.getBDTData(docScanApplicationContext, object : FetchUserDetailsListener {
            override fun onFailure(errMsg: String) {
                ProgressIndicator.dismiss()
                val error = "API CALL : getUserDetails, ERROR MESSAGE : $errMsg"
                Log.logError("DocScanSync", error)
                Toast.makeText(context, "Failed to fetch user details: $errMsg", Toast.LENGTH_LONG).show()
            }
            override fun onSuccess(bdtData: UserDetails) {
                fetchCrmModulesFromServer(bdtData, selectedCrmOrgId)
            }
        })

    }

    /**
     * Each call installs a new adapter, replacing any earlier one. The lambda receives the tapped
     * module, or null.
     */
    private fun setCrmModulesListAdapter(
        crmModulesList: List<CrmModule>,
        orgId: String)
    {
        // The callback may pass null. Both cases clear this org's selection, but only a real
        // selection also marks the module selected and closes the screen.
        binding.modulesRecyclerView.adapter = CrmModulesListAdapter(crmModulesList) { selectedModule ->
            CoroutineScope(Dispatchers.IO).launch {
                if(selectedModule != null) {
                    // The org's existing selection is cleared before the new module is marked, so
                    // an earlier choice does not remain marked alongside it.
                    DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.clearSelectionByOrgId(orgId)

                    // A module with a null apiName is marked using an empty string.
                    DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.markSelected(
                        orgId, selectedModule.apiName ?: ""
                    )
                    // Finishing must happen on Main. It runs only after both database writes have
                    // returned.
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                } else {
                    DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.clearSelectionByOrgId(orgId)
                }
            }
        }
    }

    private fun fetchCrmModulesFromServer(userDetails: UserDetails, selectedCrmOrgId: String) {
        // Reached when refresh passes an empty org id. It resets the views to the select-org state
        // and makes no request.
        if (selectedCrmOrgId.isEmpty()) {
            ProgressIndicator.dismiss()
            Log.logDebug("DocScanSync", "API CALL : getCrmModules, ERROR : No CRM organization selected, cannot fetch CRM modules.")
            binding.selectOrgInfo.visibility = View.VISIBLE
            binding.modulesRecyclerView.visibility = View.GONE
            binding.noDataFound.visibility = View.GONE
            return
        }
        // The same random id appears in the request log, is passed to the executor and is repeated
        // in the failure log, so these entries can be matched.
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getCrmModules, REQUEST ID : $requestID")
        syncExecutor.getCrmModules(selectedCrmOrgId, userDetails, object : SyncListener {
            override fun onSuccess(responseObject: Any?, responseHeaders: Headers) {
                // The safe cast means a null response or one of another type produces an empty
                // list and takes the no-data branch.
                val modulesResponse = responseObject as? CrmModulesResponse
                val crmModulesList = arrayListOf<CrmModule>()
                modulesResponse?.data?.modules?.forEach { module ->
                    // Only the Leads and Contacts modules are kept
                    if (module != null && (module.moduleName?.contentEquals("Leads") == true || module.moduleName?.contentEquals("Contacts") == true)) {
                        val crmModule = CrmModule(
                            orgId = selectedCrmOrgId,
                            apiName = module.apiName,
                            moduleName = module.moduleName,
                            status = module.status,
                            accessType = module.accessType
                        )
                        crmModulesList.add(crmModule)
                    }
                }
                // An empty filtered result leaves the org's stored rows untouched and only shows
                // noDataFound.
                if (crmModulesList.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val crmModuleDao = DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()
                        // deleteByOrgId runs for this org before insertAll stores the new list. Keep this order.
                        crmModuleDao?.deleteByOrgId(selectedCrmOrgId)
                        DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.insertAll(crmModulesList)
                        withContext(Dispatchers.Main) {
                            ProgressIndicator.dismiss()
                            // The list is reloaded from the database instead of using
                            // crmModulesList, so the screen shows what getModulesByOrgId returns.
                            setCrmModulesList()
                        }
                    }
                } else {
                    // The IO launch switches straight to Main, so it only serves to run the view
                    // changes on the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            ProgressIndicator.dismiss()
                            binding.modulesRecyclerView.visibility = View.GONE
                            binding.noDataFound.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Both arguments may be null and then appear as "null" in the logged message. The user
            // sees a fixed message without the details.
            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                ProgressIndicator.dismiss()
                val error = "API CALL : getCrmModules, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage"
                Log.logError("DocScanSync", error)
                Toast.makeText(context, "Failed to fetch modules", Toast.LENGTH_LONG).show()
            }
        }, requestID)
    }
}
