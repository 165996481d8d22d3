/*
 * Pages through request folders from the SDK repository, filtered by the search query, and reports
 * each request's progress as NetworkState LiveData tagged "fetchFolders". fetchRequestFolders
 * marks the state as loading and asks the repository for a page starting at startIndex. It then
 * advances startIndex and refreshes hasMoreData and totalCount from the returned page context. The
 * folders themselves are observed through requestFolders. fetchMoreRequestFolders does nothing
 * while a load is running, and otherwise continues from the locally stored row count. resetPaging
 * returns paging to the first page.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.ZSSDKDomainPageContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZSSDKFolderFilterViewModel : ViewModel() {

    private val viewModelJob = Job()
    /**
     * Coroutines run on the main thread by default and are all cancelled with viewModelJob when
     * the ViewModel is cleared.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private val _networkState: MutableLiveData<NetworkState> = MutableLiveData()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * Because this is a getter, repository is read only on access, after construction has
     * initialized it.
     */
    val requestFolders
        get() = repository.observeRequestFolders()
    /**
     * A one-based position; the value 1 marks the first page.
     */
    var startIndex = 1
    var totalCount = 1
    var hasMoreData = false
    var updatedFolderId: String = ""

    val searchQuery = MutableLiveData<String>()

    fun fetchMoreRequestFolders() {
        viewModelScope.launch(Dispatchers.IO) {
            val networkState = _networkState.value
            // While a load is in progress, repeated calls return without starting another request.
            if (networkState?.status == NetworkState.LOADING.status) {
                return@launch
            }
            if (hasMoreData) {
                // The next page starts after the rows already stored. With 25 rows stored,
                // startIndex becomes 26.
                startIndex = repository.getDatabaseCount() + 1
                // fetchRequestFolders assigns LiveData.value, which must happen on the main
                // thread.
                withContext(Dispatchers.Main) { fetchRequestFolders() }
            }
        }
    }

    fun fetchRequestFolders() {
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.noNetwork("fetchFolders")
        } else {
            _networkState.value = NetworkState.loading("", "fetchFolders")
            viewModelScope.launch {
                try {
                    // Only the request that starts at index 1 is flagged as the top page.
                    val isMoreTopRequest = startIndex == 1
                    val result = repository.fetchRequestFoldersPage(
                        startIndex, isMoreTopRequest,
                        mapOf<String, String?>("folder_name" to searchQuery.value)
                    )
                    // The response data holds the folders and the page context as a pair.
                    val pageContext = (result?.data as Pair<*, *>).second as ZSSDKDomainPageContext
                    val rowCountResponse = pageContext.rowCount
                    hasMoreData = pageContext.hasMoreRows.booleanOrFalse()
                    // The cursor moves past the rows just returned: starting at 1 with 25 rows
                    // gives 26.
                    startIndex += rowCountResponse.unboxIntOrZero()
                    totalCount = pageContext.totalCount.unboxIntOrZero()
                    _networkState.postValue(
                        NetworkState.success(result.message.getStringOrDefault(""), "fetchFolders", pageContext)
                    )
                } catch (e: ZSSDKFailureException) {
                    // A repository failure is reported as an error state under the same tag.
                    _networkState.postValue(NetworkState.error(e, "fetchFolders"))
                }
            }
        }
    }

    private val repository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    fun resetPaging() {
        startIndex = 1
        hasMoreData = false
    }

    fun clearUpdatedFolderId() {
        updatedFolderId = ""
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
