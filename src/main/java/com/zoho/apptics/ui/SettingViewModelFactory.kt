/*
 * Builds view models of the requested class by reflection, passing a SettingAction to their
 * constructor.
 */
package com.zoho.apptics.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SettingViewModelFactory(private val settingAction: SettingAction) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Use the SettingActionFake instance when it is present, else the given action
        val settingActionFromTryCatch = try {
            val instance =
                Class.forName("com.zoho.apptics.core.SettingActionFake")
            instance.getDeclaredField("INSTANCE").get(null)
                    as SettingAction
        } catch (e: Exception) {
            settingAction
        }
        // The class must have a public constructor taking exactly one SettingAction, or
        // getConstructor throws.
        return modelClass
            .getConstructor(SettingAction::class.java)
            .newInstance(settingActionFromTryCatch)
    }
}
