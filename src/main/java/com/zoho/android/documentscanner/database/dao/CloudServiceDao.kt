/*
 * Declares the stored operations on cloud upload targets: insert, one-shot reads and flows,
 * deletes by several keys, and settings updates.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.CloudItems
import kotlinx.coroutines.flow.Flow

interface CloudServiceDao {

    fun insertItem(items: CloudItems)

    fun observeItems(): Flow<List<CloudItems>>

    fun getById(id: Int): CloudItems

    fun getDefault(): CloudItems?

    fun observeDefault(): Flow<CloudItems?>

    fun getFirstItem(): CloudItems?

    fun deleteById(id: Int)

    fun deleteAll()

    fun deleteByAppName(items: String)

    fun updateFolder(fId: String, fName: String)

    fun setUploadOnWifi(`value`: Boolean)

    /**
     * Makes the given id the only default row.
     */
    fun setDefault(id: Int)

    fun getCloudItem(appID: Int?): CloudItems?

    fun deleteByAppId(appID: Int?)

    fun updateFileFormat(format: String)

    /**
     * These default methods only forward to the abstract ones above, so an implementation supplies
     * just those.
     */
    fun insertCloudItem(item: CloudItems) = insertItem(item)

    fun getDefaultItems() = getDefault()

    fun getDefaultCloudItem() = getDefault()

    fun getDefaultState() = observeDefault()

    fun getAutoUploadSelectedService() = observeDefault()

    fun updateAutoUpload(`value`: Boolean) = setUploadOnWifi(value)
}
