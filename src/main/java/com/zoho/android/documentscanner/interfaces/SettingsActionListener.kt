package com.zoho.android.documentscanner.interfaces

public interface SettingsActionListener {
    fun onSettingsReset()
    /**
     * settingType is a plain Int, so sender and receiver must agree on its values.
     */
    fun onSettingSelected(settingType: Int)
}
