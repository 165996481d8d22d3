/*
 * Manages the screen state for choosing a cloud service for automatic upload, and keeps that
 * choice in the local database. On creation, it loads the cloud entries from the saved list
 * preference and checks on the IO dispatcher whether a default service row already exists. If one
 * does, it hides the service list and remembers that row's app id. Selecting, clearing and format
 * or folder changes are each written on a background coroutine, while `showServiceListing` and
 * `autoUploadFileFormat` change in memory right away.
 */
package com.zoho.android.documentscanner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.repositories.CloudServiceRepository
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CloudServiceViewModel : ViewModel() {

    val cloudServiceRepository: CloudServiceRepository by lazy {
        CloudServiceRepository()
    }
    val defaultState = DocScannerDatabase.getOrCreateInstance()!!.getCloudServiceDao().getDefaultState()
    /**
     * App id of the service last chosen or found as default. `setDefaultServiceFromBackup` deletes
     * the row with this id.
     */
    private var backUpServiceItem: Int = 0
    /**
     * Copied into each new `CloudItems` row that `saveDefaultServiceForAutoUpload` creates, so a
     * format set beforehand is the one that row gets.
     */
    var autoUploadFileFormat = "application/pdf"
        private set
    val cloudServiceItems = MutableStateFlow(mutableListOf<ListItem>())
    val showServiceListing = MutableStateFlow(true)
    val autoUploadSelectedService = DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.getAutoUploadSelectedService()
    val zohoServices = listOf(
        DocScanApplication.context.getString(R.string.res_0x7f13060b),
        DocScanApplication.context.getString(R.string.res_0x7f13062f),
        DocScanApplication.context.getString(R.string.res_0x7f13062d)
    )

    init {
        loadCloudServiceItems()
        // Runs after the synchronous list load, so the list is filled before the default check
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            // Hide the service list when a default service is already saved
            val item = DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.getDefaultCloudItem()
            if (item != null) {
                showServiceListing.value = false
                backUpServiceItem = item.appID!!
            } else {
                showServiceListing.value = true
            }
        }
    }

    fun getServiceClass(appId: Int): Class<*>? {
        // The `appId` must be in the current list: an empty filter result makes `[0]` throw
        // `IndexOutOfBoundsException`.
        return cloudServiceItems.value.filter { it.appID == appId }[0].activities
    }

    fun clearDefaultService() {
        viewModelScope.launch(Dispatchers.IO) {
            CloudServiceHelper.clearCloudServices()
        }
    }

    fun loadCloudServiceItems() {
        // Assigning a new list, rather than changing the old one, is what makes the `StateFlow`
        // emit.
        cloudServiceItems.value = FileUtils(DocScanApplication.context)
            .buildCompactCloudItemList(LocalPrefs(DocScanApplication.context).cloudListPreference).filter { it.isCloudService }.toMutableList()
    }

    /**
     * Works as a toggle. With no row for the id, it clears every stored service and inserts this
     * one as the default. With a row, it deletes that row. Either way, the listing visibility
     * flips.
     */
    fun saveDefaultServiceForAutoUpload(listItem: ListItem) {

        // Set before the coroutine starts, so the backup id updates even before the database
        // write.
        backUpServiceItem = listItem.appID
        viewModelScope.launch(Dispatchers.IO) {
            val item = DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.getCloudItem(listItem.appID)
            if (item == null) {
                val cloudItem = CloudItems().apply {
                    appID = listItem.appID
                    appName = listItem.application
                    UploadOnWifi = false
                    isDefault = true
                    folderName =
                        if (listItem.appID == 1001) DocScanApplication.context.getString(R.string.res_0x7f1303c3) else DocScanApplication.context.getString(
                            R.string.res_0x7f130517
                        )
                    fileFormat = autoUploadFileFormat
                }
                // Clearing first means the new row is the only stored cloud service.
                CloudServiceHelper.clearCloudServices()
                DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.insertCloudItem(cloudItem)
            } else {
                CloudServiceHelper.deleteCloudService(item.appID!!)
            }
            showServiceListing.value = !showServiceListing.value
        }
    }

    fun setDefaultServiceFromBackup() {
        viewModelScope.launch(Dispatchers.IO) {
            CloudServiceHelper.deleteCloudService(backUpServiceItem)
        }
    }

    fun setServiceListingVisible(visible: Boolean) {
        showServiceListing.value = visible
    }

    fun updateAutoUploadFileFormat(format: String) {
        // Updated synchronously so later inserts see the new format, while the existing rows are
        // updated in the background.
        this.autoUploadFileFormat = format
        viewModelScope.launch(Dispatchers.IO) {
            DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.updateFileFormat(format)
        }
    }

    fun updateAutoUploadSwitch(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.updateAutoUpload(isChecked)
        }
    }

    fun updateFolderData(folderId: String, folderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            CloudServiceHelper.updateFolderName(folderId, folderName)
        }
    }
}
