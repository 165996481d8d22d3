/*
 * Shows the CRM organizations stored in the local database and lets the user choose one. On start
 * the stored list is read off the main thread; when it is empty, the activity fetches the user
 * details and then that user's organizations, replaces the stored rows with the result and reads
 * the list again. Choosing an organization clears the earlier selection, stores the chosen row as
 * selected, deletes all stored modules and closes the screen. Pull-to-refresh runs the same fetch
 * chain, and the progress indicator it shows is dismissed on each failure or once the result has
 * been handled.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.CrmModuleHelper
import com.zoho.android.documentscanner.database.utils.CrmOrganizationHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.adapters.CrmOrganizationsListAdapter
import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.databinding.ActivityCrmOrganizationsListBinding
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.CrmOrgsResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import java.util.UUID

class CrmOrganizationsListActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method reads it.
     */
    private lateinit var binding: ActivityCrmOrganizationsListBinding

    /**
     * Set to the activity in onCreate, so the progress indicator and toasts shown from network
     * callbacks use the activity.
     */
    private lateinit var context: Context

    /**
     * Lazy, so the executor is built on the first fetch, once the activity exists.
     */
    private val syncExecutor: SyncExecutor by lazy { SyncExecutor(this) }

    /**
     * Upon successful fetch, the UI is updated via setCrmOrganizationsList.
     */
    private fun fetchCrmOrganizationsFromServer(bdtData: UserDetails) {
        // The random ID appears in both the request log and the failure log, so the two entries of
        // one call can be matched.
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getCrmOrganizations, REQUEST ID : $requestID")

        syncExecutor.getCrmOrgs(bdtData,  object : SyncListener {
            override fun onSuccess(responseObject: Any?, responseHeaders: Headers) {

                // A null response or one of another type becomes null here, which leaves the list
                // empty so that only the indicator is dismissed.
                val orgResponse = (responseObject as? CrmOrgsResponse)

                val crmOrgsList = mutableListOf<CrmOrganization>()

                val orgList = orgResponse?.data?.organizations

                // Null entries are skipped, and every fetched organization starts unselected.
                orgList?.forEach { data ->
                    data?.let { crmOrganization ->
                        val organization = CrmOrganization(
                            name = crmOrganization.name,
                            userStatus = crmOrganization.userStatus,
                            type = crmOrganization.type,
                            defaultOrganization = crmOrganization.default,
                            administrator = crmOrganization.administrator,
                            crmOrgId = crmOrganization.id,
                            isSelected = false
                        )
                        crmOrgsList.add(organization)
                    }
                }

                // Stored rows are replaced only when the server returned at least one
                // organization, so an empty result keeps the old rows.
                if (crmOrgsList.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        CrmOrganizationHelper.deleteAll()
                        // A lone organization is preselected: a one-item result is stored with
                        // isSelected true, while with two or more none is selected.
                        if (crmOrgsList.size == 1) {
                            crmOrgsList[0] =
                                crmOrgsList[0].copy(isSelected = true)
                        }
                        CrmOrganizationHelper.insertCrmOrganizations(crmOrgsList)
                        withContext(Dispatchers.Main) {
                            ProgressIndicator.dismiss()
                            // The list is read back from the database rather than taken from
                            // crmOrgsList, so the screen shows what was stored.
                            setCrmOrganizationsList()
                        }
                    }
                } else {
                    ProgressIndicator.dismiss()
                }
            }

            override fun onFailure(code: Int?, message: String?) {
                ProgressIndicator.dismiss()
                Log.logDebug("DocScanSync", "API CALL : getCrmOrganizations, REQUEST ID : $requestID, ERROR CODE : $code, ERROR MESSAGE : $message")
                Toast.makeText(context, "Failed to fetch organizations", Toast.LENGTH_LONG).show()
            }

        }, requestID)
    }

    /**
     * Initializes the adapter and binds the provided organization list
     * to the RecyclerView.
     */
    private fun setCrmOrganizationsListAdapter(organizationList: List<CrmOrganization>) {
        // The click runs selectOrganization on the IO dispatcher, so its database calls stay off
        // the main thread.
        val adapter = CrmOrganizationsListAdapter(organizationList) { selectedOrg ->
            CoroutineScope(Dispatchers.IO).launch { selectOrganization(selectedOrg) }
        }
        binding.organizationRecyclerView.adapter = adapter
    }

    /**
     * Stores the chosen organization (or clears the choice for null), on the caller's dispatcher.
     */
    internal suspend fun selectOrganization(selectedOrg: CrmOrganization?) {
        // A null choice only clears the selection and modules and leaves the screen open.
        if (selectedOrg != null) {
            // First, update isSelected for all organizations
            CrmOrganizationHelper.clearSelection()
            // A null ID becomes an empty string before the delete.
            val crmOrgId = selectedOrg.crmOrgId ?: ""

            // The stored row for this ID is removed before the marked copy is inserted below.
            CrmOrganizationHelper.deleteSeleectedOrg(crmOrgId)
            // The chosen organization's row is stored again, now marked selected.
            selectedOrg.isSelected = true
            CrmOrganizationHelper.insertCrmOrganizations(listOf(selectedOrg))
            // Modules are deleted in both branches, so any change of selection leaves no stored
            // modules.
            CrmModuleHelper().deleteAllModule()

            // finish has to run on the main thread, while the rest of this method runs on the
            // caller's IO dispatcher.
            withContext(Dispatchers.Main) {
                finish()
            }
        } else {
            // First, update isSelected for all organizations
            CrmOrganizationHelper.clearSelection()
            CrmModuleHelper().deleteAllModule()
        }
    }

    /**
     * Shows a progress indicator, fetches the user details and then
     * the organizations of that user.
     */
    fun fetchUserDetailsAndCrmOrganizationsFromServer() {
        ProgressIndicator.showProgress(context, "Fetching organizations...")

        // The login helper gets the application context, while the UI callbacks use the activity
        // context.
        ZLoginHelper.getBDTData(DocScanApplication.context, object : FetchUserDetailsListener {
            override fun onFailure(errMsg: String) {
                ProgressIndicator.dismiss()
                Log.logDebug("DocScanSync", "API CALL : getUserDetails, ERROR MESSAGE : $errMsg")
                Toast.makeText(context, "Failed to fetch user details: $errMsg", Toast.LENGTH_LONG)
                    .show()
            }

            override fun onSuccess(bdtData: UserDetails) {
                // The indicator stays up through this second request and is dismissed in its
                // callbacks.
                fetchCrmOrganizationsFromServer(bdtData)
            }
        })
    }

    /**
     * Manages UI visibility (recycler view vs. "No Data" message) and triggers
     * the fetch process if no organizations are available.
     */
    private fun setCrmOrganizationsList() {
        // The database read runs on IO, and the result is applied to the views on Main.
        CoroutineScope(Dispatchers.IO).launch {

            val crmOrganizationsList = CrmOrganizationHelper.getAllCrmOrganizations()

            withContext(Dispatchers.Main) {
                // Null and empty results are treated alike: both hide the list and start a network
                // fetch.
                if (crmOrganizationsList.isNullOrEmpty()) {
                    binding.organizationRecyclerView.visibility = View.GONE
                    binding.noDataFound.visibility = View.VISIBLE
                    // After a fetch that returns organizations, this method runs again and finds
                    // rows. An empty server result does not call it again, so there is no repeat
                    // loop.
                    fetchUserDetailsAndCrmOrganizationsFromServer()
                } else {
                    binding.noDataFound.visibility = View.GONE
                    binding.organizationRecyclerView.visibility = View.VISIBLE
                    setCrmOrganizationsListAdapter(crmOrganizationsList)
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrmOrganizationsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this

        binding.back.setOnClickListener {
            finish()
        }

        // The first display comes from the database, so the network is used only when nothing is
        // stored.
        setCrmOrganizationsList()


        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once, and the progress indicator then shows the
            // fetch state instead.
            binding.swipeRefreshLayout.isRefreshing = false

            // Trigger the fetch process for user details and then organizations
            fetchUserDetailsAndCrmOrganizationsFromServer()
        }
    }
}
