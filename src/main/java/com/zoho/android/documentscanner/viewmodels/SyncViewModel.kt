/*
 * Turns the sync table into progress figures for the UI. pendingCount is the number of rows from
 * observeAll, failedCount is the size of the observePending list, and maxCount is a persisted
 * total for the current batch. Each pendingCount emission adjusts maxCount through updateMaxCount,
 * which writes both the flow and AppPreferences. progress is derived from pendingCount and
 * maxCount, and all three derived flows start eagerly in viewModelScope at 0.
 */
package com.zoho.android.documentscanner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.utils.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class SyncViewModel : ViewModel() {
    private val appPreferences : AppPreferences by lazy { AppPreferences(DocScanApplication.getAppContext()) }
    /**
     * The seed comes from preferences, so a batch total survives into a new instance of this view
     * model.
     */
    private val _maxCount = MutableStateFlow(appPreferences.getSyncMaxCount())
    val maxCount: StateFlow<Int> = _maxCount.asStateFlow()
    val pendingCount: StateFlow<Int>
    val failedCount: StateFlow<Int>
    /**
     * This is null until the first emission, which reconciles the stored max instead of applying a
     * delta.
     */
    private var previousPendingCount: Int? = null
    val progress: StateFlow<Float>

    init {
        val syncDao = DocScannerDatabase.getOrCreateInstance()?.getSyncDao()
        pendingCount = if (syncDao != null) {
            val flow = syncDao.observeAll().map { it.size }
            // Grow or reset the persisted max count as the pending count changes
            flow.onEach { pending ->
                    if (previousPendingCount == null) {
                        previousPendingCount = pending
                        val currentMax = _maxCount.value
                        // On the first emission a stored max is kept: with max 10 and 4 pending,
                        // progress resumes at 0.6.
                        if (currentMax == 0 && pending > 0) {
                            updateMaxCount(pending)
                        }
                    } else {
                        val prev = previousPendingCount!!
                        if (pending > prev) {
                            val currentMax = _maxCount.value
                            if (currentMax > 0) {
                                // When rows are added, max grows by the same amount. For example,
                                // max 10, prev 4 and pending 7 give 13, so the 6 finished rows
                                // still count.
                                val newMax = currentMax - prev + pending
                                updateMaxCount(newMax)
                            } else {
                                if (pending > _maxCount.value) {
                                    updateMaxCount(pending)
                                }
                            }
                        } else {
                            // When pending falls or stays the same, max only changes if pending
                            // exceeds it.
                            if (pending > _maxCount.value) {
                                updateMaxCount(pending)
                            }
                        }

                        // An empty queue ends the batch. Max resets to 0 so the next batch starts
                        // a fresh total, and progress then reads 0.
                        if (pending == 0 && _maxCount.value > 0) {
                            updateMaxCount(0)
                            previousPendingCount = 0
                        } else {
                            previousPendingCount = pending
                        }
                    }

                }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
        } else {
            // Without a database, this count stays at 0.
            MutableStateFlow(0).asStateFlow()
        }

        val syncDao2 = DocScannerDatabase.getOrCreateInstance()?.getSyncDao()
        failedCount = if (syncDao2 != null) {
            // A null list counts as 0.
            syncDao2.observePending().map { it?.size ?: 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
        } else {
            MutableStateFlow(0).asStateFlow()
        }
        // For example, max 10 and pending 3 give 0.7. coerceIn clamps the value when pending
        // exceeds max, and a max of 0 gives 0.
        progress = combine(pendingCount, maxCount) { pending, max ->
            if (max > 0) {
                ((max - pending).toFloat() / max.toFloat()).coerceIn(0f, 1f)
            } else {
                0f
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)
    }

    /**
     * Keeping the flow and the stored preference in step lets a later instance start from the same
     * total.
     */
    private fun updateMaxCount(value: Int) {
        _maxCount.value = value
        appPreferences.setSyncMaxCount(value)
    }

}
