/*
 * Shows the user's notebooks in a list so they can pick one, and returns the chosen notebook's id
 * and name to the caller as the activity result. getNotebookFromAPI asks for pages of 100 and
 * calls itself again with the current list size as the next offset, stopping when an empty page
 * arrives. An offset of 0 clears the shared notebookList first. setAdapter builds the adapter once
 * and afterwards only notifies it; it also switches the status text and the menu items. The menu
 * items stay null until onCreateOptionsMenu runs, so earlier safe calls on them do nothing.
 */
package com.zoho.notebook.sdk.ui

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.notebook.sdk.BuildConfig
import com.zoho.notebook.sdk.NotebookAPIKit
import com.zoho.notebook.sdk.NotebookSDKListener
import com.zoho.notebook.sdk.RestClient
import com.zoho.notebook.sdk.RestClientParams
import com.zoho.notebook.sdk.StatusCode
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.models.APINotebookResponse
import com.zoho.notebook.widgets.CreateAlert

class NotebookListActivity : AppCompatActivity() {

    /**
     * Holds every notebook received since the last offset-0 load. It is passed to the adapter when
     * the adapter is created, and later pages are appended here before the adapter is notified.
     */
    private var notebookList = mutableListOf<APINotebook>()
    /**
     * Null until the first accepted response; search filtering is skipped while it is null.
     */
    var notebookListAdapter: NotebookListAdapter? = null
    private var mAddNbMenu: MenuItem? = null
    private var mSearchMenu: MenuItem? = null
    /**
     * Assigned in onCreateOptionsMenu and read again in onBackPressed.
     */
    private lateinit var searchView: SearchView

    /**
     * Set to true just before the reload that follows the default-notebook check. It is never
     * reset, so that reload runs at most once for this activity instance.
     */
    var checkDefaultAndCall: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notebook_list)
        setActionBar()
        findViewById<RecyclerView>(R.id.listView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A pull-to-refresh starts again from offset 0, so the list is replaced rather than
        // extended.
        findViewById<SwipeRefreshLayout>(R.id.swipeView).setOnRefreshListener {
            getNotebookFromAPI(0)
        }
        getNotebookFromAPI(0)
    }


    /**
     * The offset is the number of notebooks already loaded, and 0 means a fresh load. Example: the
     * first call at 0 returns 100, so the next call uses 100; that returns 37, so the next uses
     * 137; that returns none, and paging stops. Paging continues on any non-empty page, not only
     * on full ones.
     */
    fun getNotebookFromAPI(offset: Int) {
        findViewById<SwipeRefreshLayout>(R.id.swipeView).isRefreshing = true
        if (isNetworkAvailable()) {
            mSearchMenu?.isVisible = true
            mAddNbMenu?.isVisible = true
            findViewById<AppCompatTextView>(R.id.statusView)?.visibility = View.GONE
            // The fetch runs only when the check on IAMOAuth2SDK.getInstance(this).isLoggedIn() passes or the build
            // has MOCK set; otherwise no request is made.
            if (!(!IAMOAuth2SDK.getInstance(this).isLoggedIn() && !BuildConfig.MOCK)) {
                val sdkParams = NotebookAPIKit.SDKParams()
                sdkParams.userAgent = "NotebookAndroidSDK/1.1.7"
                // Taken from the launching intent's "MODE" extra, which is null if the extra is
                // absent.
                sdkParams.mode = intent.getStringExtra("MODE")
                val notebookAPIKit = NotebookAPIKit.getInstance()
                // setUp is repeated before every request, with the same user agent and mode each
                // time.
                notebookAPIKit.setUp(this, sdkParams)

                // Passes 100 as the page size, along with the sort string unchanged and the
                // caller's offset.
                notebookAPIKit.getNotebooks(100, "-Notebook.LastModifiedTime", offset, object :
                    NotebookSDKListener<APINotebookResponse> {
                    override fun onSuccess(response: APINotebookResponse) {
                        // Only this request's spinner stops; a chained request turns it back on.
                        findViewById<SwipeRefreshLayout>(R.id.swipeView).isRefreshing = false
                        // A null or empty page ends the paging chain, and for a later page nothing
                        // in the list or adapter changes for that response.
                        if (!response.notebooks.isNullOrEmpty() || offset == 0) {
                            // Clearing only at offset 0 means a refresh replaces the list, while
                            // later pages are appended to it.
                            if (offset == 0) {
                                notebookList.clear()
                            }
                            // Drops null entries; a null page adds nothing.
                            notebookList.addAll(response.notebooks?.filterNotNull().orEmpty())
                            // The list can only be empty here after an offset-0 response with no
                            // notebooks. The SDK is then asked to ensure "My Notebook" exists, and
                            // when it is created or reported as already existing, the list is
                            // reloaded once from 0. Meanwhile, setAdapter below shows the
                            // no-notebooks status.
                            if (notebookList.size == 0) {
                                notebookAPIKit.checkAndCreateDefaultNotebook("My Notebook", object :
                                    NotebookSDKListener<APINotebook> {
                                    override fun onSuccess(response: APINotebook) {
                                        if (!checkDefaultAndCall) {
                                            checkDefaultAndCall = true
                                            getNotebookFromAPI(0)
                                        }
                                    }

                                    override fun onFailure(statusCode: StatusCode, message: String) {
                                        if (statusCode == StatusCode.DEFAULT_NOTEBOOK_EXIST && !checkDefaultAndCall) {
                                            checkDefaultAndCall = true
                                            getNotebookFromAPI(0)
                                        } else {
                                            // Any other failure, or a repeat after the flag is
                                            // set, is only logged under "NBUI".
                                            Log.d("NBUI", message)
                                        }
                                    }
                                })

                            }
                            // Runs for every accepted page, including an empty first page, so the
                            // status text and menu visibility stay in step with the list.
                            setAdapter()
                            // Keep fetching the next page until an empty one comes back
                            if (!response.notebooks.isNullOrEmpty() && !this@NotebookListActivity.isDestroyed)
                                // The isDestroyed check ends the chain once the activity has
                                // finished, for example after a notebook was picked.
                                getNotebookFromAPI(notebookList.size)
                        }
                    }

                    // The list keeps whatever was loaded before, and no retry follows; a toast
                    // appears only when the message is non-empty.
                    override fun onFailure(statusCode: StatusCode, message: String) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeView).isRefreshing = false
                        if (message.isEmpty()) {
                            return
                        }
                        Toast.makeText(this@NotebookListActivity, message, Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                findViewById<SwipeRefreshLayout>(R.id.swipeView).isRefreshing = false
            }

        } else {
            // Without a connection, search and add are hidden and the no-internet text is shown
            // instead of the list.
            findViewById<SwipeRefreshLayout>(R.id.swipeView).isRefreshing = false
            mSearchMenu?.isVisible = false
            mAddNbMenu?.isVisible = false
            findViewById<AppCompatTextView>(R.id.statusView)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.statusView)?.text =
                resources.getString(R.string.no_internet)
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // True only when an active network exists and reports itself as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun setActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(resources.getString(R.string.select_notebook))
    }

    private fun setAdapter() {
        if (notebookListAdapter == null) {
            val restClientParams = RestClientParams()
            // The cover base URL is built from the current user's data-center domain, location and
            // prefix flag, then "covers/" is appended.
            restClientParams.baseDomain = IAMOAuth2SDK.getInstance(this).getCurrentUser()!!.dclData.baseDomain
            restClientParams.urlPrefix = IAMOAuth2SDK.getInstance(this).getCurrentUser()!!.dclData.location
            restClientParams.isPrefixed = IAMOAuth2SDK.getInstance(this).getCurrentUser()!!.dclData.isPrefixed
            val coverUrl = RestClient.getInstance().getBaseUrl(restClientParams) + "covers/"
            // Picking a row puts NOTEBOOK_ID and NOTEBOOK_NAME into the result with RESULT_OK and
            // closes the activity.
            notebookListAdapter = NotebookListAdapter(notebookList, this, object : NotebookListAdapter.NotebookListListener {
                override fun onSelectNotebook(book: APINotebook) {
                    val intent = Intent()
                    intent.putExtra("NOTEBOOK_ID", book.notebook_id)
                    intent.putExtra("NOTEBOOK_NAME", book.name)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }, coverUrl)
            findViewById<RecyclerView>(R.id.listView).adapter = notebookListAdapter
        } else {
            notebookListAdapter?.notifyDataSetChanged()
        }

        // With no notebooks, search is hidden but add stays visible so the user can still create
        // one.
        if (notebookList.size == 0) {
            findViewById<AppCompatTextView>(R.id.statusView)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.statusView)?.text = resources.getString(R.string.no_notebooks)
            mSearchMenu?.isVisible = false
            mAddNbMenu?.apply {
                mAddNbMenu?.isVisible = true
            }
        } else {
            mSearchMenu?.isVisible = true
            mAddNbMenu?.isVisible = true
            findViewById<AppCompatTextView>(R.id.statusView)?.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notebook_select_menu, menu)
        mAddNbMenu = menu.findItem(R.id.action_add)
        mSearchMenu = menu.findItem(R.id.action_search)
        mSearchMenu?.isVisible = true
        // Uses the list size at the moment the menu is built; setAdapter resets this visibility on
        // the next accepted page.
        if (notebookList.size == 1) {
            mSearchMenu?.isVisible = false
        }
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.maxWidth = Integer.MAX_VALUE

        // Typing and submitting both run the adapter's filter on the query; returning false leaves
        // the SearchView's default handling in place.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                notebookListAdapter?.filter?.filter(query)
                return false
            }
            override fun onQueryTextChange(query: String): Boolean {
                notebookListAdapter?.filter?.filter(query)
                return false
            }
        })
        // Collapses the search field as soon as it loses focus.
        searchView.setOnQueryTextFocusChangeListener { _, queryTextFocused ->
            if (!queryTextFocused) {
                searchView.setIconified(true)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item is handled by its action view, so here it is only consumed.
        if (item.itemId == R.id.action_search) {
            return true
        } else if (item.itemId == android.R.id.home) {
            // Routed through onBackPressed so that an open search collapses before the activity is
            // left.
            onBackPressed()
            return true
        } else if (item.itemId == R.id.action_add) {
            val alert = CreateAlert(this)
            alert.setDialogCancelable(true)
            alert.setCustomAlertListener(object : CreateAlert.CustomAlertListener {
                override fun onYes(title: String) {
                    // Unlike the fetch, this check has no MOCK bypass, so nothing is created while
                    // logged out. A successful create reloads from offset 0.
                    if (IAMOAuth2SDK.getInstance(this@NotebookListActivity).isLoggedIn()) {
                        val sdkParams = NotebookAPIKit.SDKParams()
                        sdkParams.userAgent = "NotebookAndroidSDK/1.1.7"
                        sdkParams.mode = intent.getStringExtra("MODE")
                        val notebookAPIKit = NotebookAPIKit.getInstance()
                        notebookAPIKit.setUp(this@NotebookListActivity, sdkParams)
                        notebookAPIKit.createNotebook(title, object : NotebookSDKListener<APINotebook> {
                            override fun onSuccess(response: APINotebook) {
                                getNotebookFromAPI(0)
                            }

                            override fun onFailure(statusCode: StatusCode, message: String) {
                                if (message.isEmpty()) {
                                    return
                                }
                                Toast.makeText(this@NotebookListActivity, message, Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }

                override fun onNo() {

                }
            })
            alert.showAlertDialog(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first back press closes an expanded search; only a back press with search collapsed
     * leaves the activity.
     */
    override fun onBackPressed() {
        if (!searchView.isIconified) {
            searchView.setIconified(true)
        } else {
            super.onBackPressed()
        }
    }
}
