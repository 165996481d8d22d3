/*
 * Holds the drawing pad's colour state: the palette list, the recent-colour use counts and the
 * selected palette position. The position is written through the mutable LiveData and read through
 * its read-only view, and the counts map is what UpdateRecentColorsAction saves.
 */
package com.zoho.sign.sdk.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.domainmodel.DomainRecentColors

internal class ZSSDKDrawingPadViewModel: ViewModel() {
    internal val signSdkRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    var colorsList = ArrayList<Int>()
    private var type: String? = null
    var recentColorCode = -1
    var recentColorsMap = mutableMapOf<Int, Int>()
    val MAX_SIGN_INITIAL_IMAGE_SIZE = 450
    val _selectedColorPosition = MutableLiveData<Int?>()
    val selectedColorPosition: LiveData<Int?>
        get() = _selectedColorPosition

    fun getRepositoryData(): LiveData<DomainRecentColors?> {
        return signSdkRepository.observeRecentColors()
    }

    fun selectColor(position: Int) {
        _selectedColorPosition.value = position
    }

    /**
     * Keeps the stored use counts, so the next colour pick adds to them.
     */
    fun updateRecentColorMap(recentColors: Map<Int, Int>) {
        // The incoming map is copied, so later edits here do not change the caller's map.
        recentColorsMap = recentColors.toMutableMap()
    }

    /**
     * Appends to the end of the list and keeps any duplicates.
     */
    fun addColors(colors: List<Int>) {
        colorsList.addAll(colors)
    }

    init {
        getRepositoryData()
    }

}
