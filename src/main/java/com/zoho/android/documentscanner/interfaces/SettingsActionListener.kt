package com.zoho.android.documentscanner.interfaces

import android.os.Bundle
import android.view.View

/**
 * What a settings screen asks of its host. The sub-view calls below are answered by the settings
 * activity that shows them inline (tablets); other hosts keep the defaults, which do nothing.
 */
public interface SettingsActionListener {
    fun onSettingsReset()
    /**
     * settingType is a plain Int, so sender and receiver must agree on its values.
     */
    fun onSettingSelected(settingType: Int)

    /** Closes an inline sub-view. */
    fun removeView(view: View) {}

    fun openAutoUploadActivityManagerView() {}

    fun openAutoUploadSettingsView() {}

    fun openWorkFlowActionActivityView() {}

    fun onChangeFilter(filterName: String) {}

    fun onOCRLanguageChanged(language: String?) {}

    fun onChangeTranslationLanguage(language: String) {}

    fun createWorkFlow() {}

    fun updateWorkFlow() {}

    /** The workflow being edited, handed from the workflow list to its action screen. */
    fun getWorkFlowBundle(): Bundle = Bundle()

    fun setWorkFlowBundle(bundle: Bundle) {}

    /** The app id of the cloud service whose auto-upload settings are open. */
    fun getAutoUploadCloudItem(): Int = 0

    fun setAutoUploadCloudItem(appId: Int) {}

    /** Whether the last back press came from the user rather than from a screen closing itself. */
    fun getIsManualBackPressed(): Boolean = false

    fun setIsManualBackPressed(isManualBackPressed: Boolean) {}
}
