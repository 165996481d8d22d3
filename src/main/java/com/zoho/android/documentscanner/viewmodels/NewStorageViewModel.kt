/*
 * Reads the storage quota and the used storage from two database helpers and publishes them as
 * readable size strings, along with a flag for whether the limit is reached, through read-only
 * StateFlows. The init block starts three separate coroutines on the IO dispatcher, with no fixed
 * order among them, so each flow keeps its default ("0 B" or false) until its own coroutine
 * writes. The first two coroutines accept only plain digit strings and pass them through
 * formatStorageSize. The third reads both sources again and compares them as numbers.
 */
package com.zoho.android.documentscanner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.database.utils.StorageDataHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewStorageViewModel : ViewModel() {
    private val storageDataHelper: StorageDataHelper by lazy { StorageDataHelper() }
    private val featureMetaDataHelper: FeatureMetaDataHelper by lazy { FeatureMetaDataHelper() }

    /**
     * Stays "0 B" when there is no feature metadata or no totalLimit, because the let block is
     * then skipped.
     */
    private val _totalStorageValue = MutableStateFlow<String>("0 B")
    val totalStorageValue: StateFlow<String> = _totalStorageValue

    private val _consumedStorageValue = MutableStateFlow<String>("0 B")
    val consumedStorageValue: StateFlow<String> = _consumedStorageValue

    private val _isStorageLimitReached = MutableStateFlow<Boolean>(false)
    val isStorageLimitReached: StateFlow<Boolean> = _isStorageLimitReached


    init{
        try {
            viewModelScope.launch(Dispatchers.IO) {

                FeatureMetaDataHelper.getFeatureMetaData("com.zoho.scanner.storage")
                    ?.totalLimit?.let { totalLimitString ->
                        if (totalLimitString.isBlank()||totalLimitString.matches(Regex("^\\d+$")).not()) {
                            _totalStorageValue.emit("0 B")
                            return@let
                        }
                        val totalLimit = totalLimitString.toLong()
                        val formatted=formatStorageSize(totalLimit)
                        _totalStorageValue.value = formatted
                    }
            }
        } catch (e: Exception) {
            _totalStorageValue.value = "0 B"
        }
        try {
            viewModelScope.launch(Dispatchers.IO) {

                storageDataHelper.getStorageData()
                    ?.storageValue?.let { storageString ->
                        if (storageString.isBlank() || storageString.matches(Regex("^\\d+$")).not()) {
                            _consumedStorageValue.emit("0 B")
                            return@let
                        }
                        val storage = storageString.toLong()
                        val formatted = formatStorageSize(storage)
                        _consumedStorageValue.value = formatted
                    }
            }
        } catch (e: Exception) {
            _consumedStorageValue.value = "0 B"
        }
        try {
            viewModelScope.launch(Dispatchers.IO) {
                //total storage size
                val totalStorageSizeData = FeatureMetaDataHelper.getFeatureMetaData("com.zoho.scanner.storage")
                val totalStorageString=totalStorageSizeData?.totalLimit
                // Missing metadata, a null totalLimit or unparsable text all become 0L, which the
                // check below reads as "no value".
                val totalStorage=if (totalStorageSizeData != null && totalStorageString != null) totalStorageString.toLongOrNull() ?: 0L else 0L
                //used or consumed storage size
                val consumedStorageSizeData = storageDataHelper.getStorageData()
                val consumedStorageString= consumedStorageSizeData?.storageValue
                val consumedStorage=if (consumedStorageSizeData != null && consumedStorageString != null) consumedStorageString.toLongOrNull() ?: 0L else 0L
                // A zero on either side keeps the flag false. For example, total 1000 with
                // consumed 1000 gives true, and total 0 with consumed 500 gives false.
                if (totalStorage != 0L && consumedStorage != 0L && consumedStorage >= totalStorage) {
                    _isStorageLimitReached.value = true
                }
                else {
                    _isStorageLimitReached.value = false
                }
            }
        } catch (e: Exception) {
            _isStorageLimitReached.value = false
        }
    }

    /**
     * Divides by the largest power of 1024 the value reaches and prints two decimals with
     * Locale.US, so the separator is always a dot. For example, 1536 becomes "1.50 KB", 1048576
     * becomes "1.00 MB", and 1023 or a negative value such as -5 stays in bytes ("1023 B", "-5
     * B").
     */
    fun formatStorageSize(sizeInBytes: Long): String {
        val KB = 1024.0
        val MB = KB * 1024
        val GB = MB * 1024
        val TB = GB * 1024

        val sizeDouble = sizeInBytes.toDouble()

        return when {
            sizeDouble >= TB -> "%.2f TB".format(Locale.US, sizeDouble / TB)
            sizeDouble >= GB -> "%.2f GB".format(Locale.US, sizeDouble / GB)
            sizeDouble >= MB -> "%.2f MB".format(Locale.US, sizeDouble / MB)
            sizeDouble >= KB -> "%.2f KB".format(Locale.US, sizeDouble / KB)
            else -> "$sizeInBytes B"
        }
    }
}
