/*
 * This activity lets the user attach scanned files to a CRM lead or contact. It works through a
 * chain of callbacks. onCreate starts the login. loginSuccess fetches the organizations, and
 * picking one (or having only one) enables the search menu. A submitted query fills the list of
 * leads and contacts. Tapping an entry starts one upload per file in the launching intent's
 * "CLOUD_UPLOAD" extra and closes the screen. A single RecyclerView shows organizations first and
 * search results afterwards, and crmInfoTv takes its place whenever a message is shown.
 */
package com.zoho.android.documentscanner.services.crm

import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import android.widget.Toast

import com.google.gson.Gson
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityCrmcloudServiceBinding
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.crm.recycleradapters.OrganizationAdapter
import com.zoho.android.documentscanner.services.crm.recycleradapters.OrganizationListeners
import com.zoho.android.documentscanner.services.crm.recycleradapters.ProfilePicFetchListener
import com.zoho.android.documentscanner.services.crm.recycleradapters.SearchResultAdapter
import com.zoho.android.documentscanner.services.crm.recycleradapters.SearchResultListener
import com.zoho.android.documentscanner.services.crm.response.ContactInfo
import com.zoho.android.documentscanner.services.crm.response.Organization
import com.zoho.android.documentscanner.services.crm.response.Zohocrm
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every result from ZohoCrmClientService and every tap from both adapters comes back through the
 * overridden callbacks below, so the screen's state changes only inside them.
 */
class CRMCloudServiceActivity : BaseActivity(), ZohoCrmClientService.ZohoCrmServiceCallback,
    OrganizationListeners, SearchResultListener {
    companion object {
        const val CRM_TAG = "ZohoCRM"
    }

    private lateinit var ccsBinding: ActivityCrmcloudServiceBinding
    private var customToolbar: CustomToolbar? = null
    private var organizationAdapter: OrganizationAdapter? = null
    private var searchResultAdapter: SearchResultAdapter? = null
    private var searchView: SearchView? = null
    private var selectedOrganization: Organization? = null
    /**
     * The OrganizationAdapter is built on this same list object, so clearing it after a selection
     * also empties what that adapter shows.
     */
    private val listOfOrganizations = ArrayList<Organization>()
    /**
     * Holds header rows as well as real entries, in the order lead header, leads, contact header,
     * contacts; positions from the adapters index straight into it.
     */
    private val searchResultList = ArrayList<ContactInfo>()
    /**
     * Number of leads in the current result, or -1 when there are none. Index 0 is the lead
     * header, so leads sit at 1..crmLeadCount. With 3 leads and 2 contacts the list has 7 rows:
     * positions 1–3 are leads and positions 5–6 are contacts.
     */
    private var crmLeadCount = -1


    /**
     * Runs when the search view closes; if results are already listed they stay on screen instead
     * of being replaced by the hint.
     */
    private fun showEmptySearchHint() {
        if (searchResultList.isEmpty()) {
            showMessage("Search Leads/Contacts to upload the document(s)")
        }
    }

    /**
     * The organization id is read from selectedOrganization, so it is null if no organization has
     * been chosen yet.
     */
    private fun createUploadInfo(contact: ContactInfo, isCRMLead: Boolean): CrmFileUploadInfo {
        val uploadInfo = CrmFileUploadInfo()
        val crm = ZohoCrm()
        crm.setCrmId(contact.crmId)
        crm.setOrgId(selectedOrganization?.organizationId)
        crm.setType(if (isCRMLead) "crmlead" else "crmcontact")
        uploadInfo.setZohocrm(crm)
        return uploadInfo
    }

    override fun onOrganizationsFailed(e: Exception) {
        Log.logDebug(CRM_TAG, "Org Fetch Failed : ${e.message}")
        // Falls back to a fixed text when the exception carries a null or empty message.
        val message = e.message.let {
            if (it.isNullOrEmpty()) {
                "There is some problem in fetching organization"
            } else it
        }
        showMessage(message)
        zohoCrmClientService.dismissProgressBar()
    }

    override fun onSearchFailed(e: Exception) {
        zohoCrmClientService.dismissProgressBar()
        Log.logDebug(CRM_TAG, "On Search Failed : ${e.message}")
        showMessage("There is some problem in searching Leads/Contacts")
    }

    override fun onUploadSuccess() {
        runOnUiThread { doInUiThread(CrmUploadEvents.UPLOAD_SUCCESS) }
    }

    /**
     * A null response shows a message and returns before the list is touched, so the previous
     * results stay in searchResultList.
     */
    override fun onSearchResultsFetched(zohocrm: Zohocrm?) {
        Log.logDebug(CRM_TAG, "OnSearch Result : ${Gson().toJson(zohocrm)}")
        zohoCrmClientService.dismissProgressBar()
        if (zohocrm != null) {
            ccsBinding.crmInfoTv.visibility = View.GONE
            ccsBinding.orgOrSearchRecycler.visibility = View.VISIBLE
        } else {
            showMessage("No result found")
            return
        }
        // A header row is added before the leads, so positions up to crmLeadCount are leads
        if (zohocrm.crmlead?.isNotEmpty() == true) {
            // The list is cleared here only when leads arrived; the contact branch below clears it
            // when there are no leads.
            if (searchResultList.isNotEmpty()) searchResultList.clear()
            crmLeadCount = zohocrm.crmlead!!.size
            searchResultList.add(ContactInfo("CRM_LEAD", "CRM Leads"))
            searchResultList.addAll(zohocrm.crmlead!!)
        }
        // Resetting to -1 makes every position count as a contact when the result has no leads.
        if (zohocrm.crmlead.isNullOrEmpty()) crmLeadCount = -1

        if (zohocrm.crmcontact?.isNotEmpty() == true) {
            // The clear is skipped when the lead block just filled the list, so the contacts are
            // appended after the leads.
            if (zohocrm.crmlead.isNullOrEmpty() && searchResultList.isNotEmpty()) {
                searchResultList.clear()
            }
            searchResultList.add(ContactInfo("CRM_CONTACT", "CRM Contacts"))
            searchResultList.addAll(zohocrm.crmcontact!!)
        }
        // With neither leads nor contacts the list is emptied and the recycler is hidden behind
        // the message, although the adapter is still updated below.
        if (zohocrm.crmlead.isNullOrEmpty() && zohocrm.crmcontact.isNullOrEmpty()) {
            if (searchResultList.isNotEmpty()) searchResultList.clear()
            showMessage("No result Found")
        }
        // The first search result replaces the organization adapter on the shared RecyclerView;
        // later results only swap the adapter's data.
        when (searchResultAdapter) {
            null -> {
                searchResultAdapter = SearchResultAdapter(this, searchResultList, this)
                ccsBinding.orgOrSearchRecycler.layoutManager = LinearLayoutManager(this)
                // itemDecor was already added for the organization list, and removing it first
                // keeps a second copy of the same divider from being drawn.
                ccsBinding.orgOrSearchRecycler.removeItemDecoration(itemDecor)
                ccsBinding.orgOrSearchRecycler.addItemDecoration(itemDecor)
                ccsBinding.orgOrSearchRecycler.adapter = searchResultAdapter
            }
            else -> {
                searchResultAdapter!!.setContactList(searchResultList)
            }
        }

    }

    override fun onUploadFailed() {
        runOnUiThread { doInUiThread(CrmUploadEvents.UPLOAD_FAILED) }
    }

    override fun onOrgSelected(position: Int) {
        // The entry must be read before the list is cleared on the next line, since position
        // indexes into it.
        selectedOrganization = listOfOrganizations[position]
        listOfOrganizations.clear()
        organizationAdapter?.notifyDataSetChanged()
        customToolbar?.setTitle(getString(R.string.search_crm_services_label))
        showMessage("Search Leads/Contacts to upload the document(s)")
        // Rebuilding the menu reruns onCreateOptionsMenu, which shows the search item now that
        // selectedOrganization is set.
        invalidateOptionsMenu()
    }

    override fun onOrganizationsFetched(freshOrgList: List<Organization>?) {
        Log.logDebug(
            CRM_TAG,
            "Org list : ${freshOrgList?.joinToString(",")}"
        )
        customToolbar?.setTitle(getString(R.string.organization_title))
        zohoCrmClientService.dismissProgressBar()
        if (freshOrgList != null) {
            if (listOfOrganizations.isNotEmpty()) listOfOrganizations.clear()
            listOfOrganizations.addAll(freshOrgList)
            // A single organization is selected at once, so its list is never displayed.
            if (listOfOrganizations.size == 1 && (freshOrgList.size == 1)) {
                onOrgSelected(0)
            } else {
                // The adapter and its divider are set up only on the first fetch; later fetches
                // just hand over the refreshed list.
                when (organizationAdapter) {
                    null -> {
                        organizationAdapter = OrganizationAdapter(this, listOfOrganizations, this)
                        ccsBinding.orgOrSearchRecycler.layoutManager =
                            LinearLayoutManager(this)
                        ccsBinding.orgOrSearchRecycler.addItemDecoration(itemDecor)

                        ccsBinding.orgOrSearchRecycler.adapter = organizationAdapter
                    }
                    else -> organizationAdapter!!.setOrgList(listOfOrganizations)
                }
            }
        }
    }

    override fun requestProfilePic(position : Int, path : String, profilePicFetchListener: ProfilePicFetchListener){
        val contact = searchResultList[position]
        // Uses the same position-to-type rule as crmLeadCount; with 3 leads, position 2 asks for
        // "Leads" and position 5 for "Contacts".
        val type = if(position <= crmLeadCount) "Leads" else "Contacts"
        val crmID = contact.crmId
        // Rows without a crmId, such as the header rows, request no picture.
        if(crmID != null){
            zohoCrmClientService.fetchProfilePic(type, crmID,path,profilePicFetchListener)
        }
    }

    /**
     * The uploads run on an IO coroutine, one uploadFile call per FileDetail, while UPLOAD_START
     * closes the activity without waiting for them.
     */
    override fun onContactSelected(clickedPosition: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val contact = searchResultList[clickedPosition]
            val uploadInfo = createUploadInfo(contact, clickedPosition <= crmLeadCount)
            intent?.extras?.getParcelableArrayList<FileDetail>("CLOUD_UPLOAD")
                ?.forEach { zohoCrmClientService.uploadFile(uploadInfo, it) }
        }
        runOnUiThread { doInUiThread(CrmUploadEvents.UPLOAD_START) }
    }


    /**
     * Showing a message always hides the list, so the text view and the list are never both
     * visible.
     */
    private fun showMessage(message: String) {
        if (ccsBinding.crmInfoTv.visibility == View.GONE) {
            ccsBinding.crmInfoTv.visibility = View.VISIBLE
        }
        ccsBinding.orgOrSearchRecycler.visibility = View.GONE
        ccsBinding.crmInfoTv.text = message
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it affects the views inflated
        // afterwards.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)

        val view = ActivityCrmcloudServiceBinding.inflate(layoutInflater)
        ccsBinding = view
        setContentView(view.root)
        customToolbar =
            CustomToolbar(this, ccsBinding.toolBar, getString(R.string.connecting_crm_services))
        setToolBarTheme(ccsBinding.toolBar, false)
        // Login starts right away; its outcome arrives in loginSuccess or logFailed.
        zohoCrmClientService.showProgressBar(null)
        zohoCrmClientService.zohoLogin()
    }

    /**
     * One shared divider instance for both adapters; the drawable is applied only if the resource
     * resolves.
     */
    private val itemDecor: DividerItemDecoration by lazy {
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@CRMCloudServiceActivity, R.drawable.recycler_divider_line_preference)?.let { setDrawable(it) }
        }
    }

    /** Upload state messages; once the upload has started the screen closes and it goes on in the background. */
    private fun doInUiThread(event: CrmUploadEvents) {
        when (event) {
            CrmUploadEvents.UPLOAD_FAILED -> toast("Upload Failed")
            CrmUploadEvents.UPLOAD_SUCCESS -> toast("Upload Success")
            // The later UPLOAD_SUCCESS or UPLOAD_FAILED toast is still requested through
            // runOnUiThread after this finish.
            CrmUploadEvents.UPLOAD_START -> {
                Toast.makeText(this, "The document is getting uploaded in background", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crm_menu, menu)
        // The search item stays hidden until an organization is chosen.
        menu.findItem(R.id.search_menu)?.isVisible = (selectedOrganization != null)
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(R.id.search_menu).actionView as SearchView
        searchView!!.maxWidth = android.R.attr.width

        val editText =
            searchView!!.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        if (editText != null) {
            editText.setTextColor(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.textPrimaryColor,
                    Color.BLACK
                )
            )
            editText.setHintTextColor(getColor(R.color.text_gray))
        }

        searchView!!.queryHint = getString(R.string.search_crm_hint)
        searchView!!.setSearchableInfo(manager.getSearchableInfo(componentName))
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A search is sent only when both an organization id and a non-null query exist; the
            // keyboard is hidden either way, and returning true marks the submit as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                selectedOrganization?.organizationId?.let {id ->
                    if(query != null) {
                        zohoCrmClientService.showProgressBar("Fetching Contents")
                        zohoCrmClientService.fetchSearchDetails(id, query)
                    }
                }
                KeyBoardUtil.hideKeyboard(this@CRMCloudServiceActivity, searchView)
                return true
            }

            // Typing is ignored; a search starts only on submit.
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }
        })
        // Returning false lets SearchView carry out its own close handling after the hint check.
        searchView!!.setOnCloseListener {
            showEmptySearchHint()
            false
        }
        // The search field is opened expanded and focused each time the menu is built.
        searchView!!.isIconified = false
        searchView!!.isFocusable = true
        searchView!!.setIconifiedByDefault(true)
        searchView!!.requestFocus()
        return super.onCreateOptionsMenu(menu)
    }

    override fun logFailed() {
        zohoCrmClientService.dismissProgressBar()
        Log.logDebug(CRM_TAG, "logFailed")
        showMessage("There is some problem in connecting to CRM services")
    }

    override fun loginSuccess() {
        Log.logDebug(CRM_TAG, "LoginSuccess")
        zohoCrmClientService.dismissProgressBar()
        // The login progress bar is replaced by one for the organization fetch, which reports back
        // through onOrganizationsFetched or onOrganizationsFailed.
        zohoCrmClientService.showProgressBar("Fetching Organization")
        zohoCrmClientService.fetchOrganizations()
    }

    /**
     * The service is created on first use, which happens in onCreate, and this activity is passed
     * as its callback receiver.
     */
    private val zohoCrmClientService: ZohoCrmClientService by lazy { ZohoCrmClientService(this, this) }

}
