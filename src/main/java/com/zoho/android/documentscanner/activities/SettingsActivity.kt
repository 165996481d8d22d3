/*
 * Hosts a SettingsView that does the settings work itself, passing lifecycle calls and activity
 * results through to it. As the view's SettingsActionListener, it forwards sub-screen requests
 * back into the view. It also keeps three values the view reads and writes through that listener:
 * a workflow bundle, an auto-upload cloud item id and a manual-back flag. Back goes to the view
 * first, and the screen only closes when the view calls finishActivity.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.views.SettingsView

/**
 * The settings screen built from SettingsView. Sub-screens that SettingsView shows inline report
 * back here, and are forwarded to it; back closes the topmost sub-screen before the screen itself.
 */
class SettingsActivity : BaseActivity(), SettingsActionListener {
    private lateinit var settingsView: SettingsView
    private var workFlowBundle = Bundle()
    private var autoUploadCloudItem = 0
    private var isManualBackPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before SettingsView is built, so the view
        // is created under it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        settingsView = SettingsView(this)
        settingsView.setActionListener(this)
        setContentView(settingsView)
    }

    override fun onResume() {
        super.onResume()
        settingsView.onResume()
    }

    override fun onDestroy() {
        // The view is torn down while the activity is still alive, before super.onDestroy runs.
        settingsView.onDestroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        settingsView.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The flag is raised before the view is told, so the view can see through
        // getIsManualBackPressed that this close began with the back key.
        isManualBackPressed = true
        settingsView.onFinishActivity()
    }

    /** Called by SettingsView once no sub-screen is left open. */
    fun finishActivity() {
        finish()
    }

    override fun onSettingsReset() {
        // After a reset, the view reloads its values the same way it does on resume.
        settingsView.onResume()
    }

    override fun onSettingSelected(settingType: Int) {}

    override fun removeView(view: View) = settingsView.removeSpecifiedView(view)

    override fun openAutoUploadActivityManagerView() = settingsView.openAutoUploadView()

    override fun openAutoUploadSettingsView() = settingsView.openAutoUploadSettingsView()

    override fun openWorkFlowActionActivityView() = settingsView.openWorkFlowActionActivityView()

    override fun onChangeFilter(filterName: String) = settingsView.onFilterChanged(filterName)

    override fun onOCRLanguageChanged(language: String?) = settingsView.onOCRLanguageChanged(language)

    override fun onChangeTranslationLanguage(language: String) = settingsView.onTranslationLanguageChanged(language)

    override fun createWorkFlow() = settingsView.onCreateWorkFlow()

    override fun updateWorkFlow() = settingsView.onUpdateWorkFlow()

    /**
     * Starts as an empty Bundle rather than null, and the setter replaces it whole.
     */
    override fun getWorkFlowBundle(): Bundle = workFlowBundle

    override fun setWorkFlowBundle(bundle: Bundle) {
        workFlowBundle = bundle
    }

    /**
     * Stays 0 until the view stores an app id.
     */
    override fun getAutoUploadCloudItem(): Int = autoUploadCloudItem

    override fun setAutoUploadCloudItem(appId: Int) {
        autoUploadCloudItem = appId
    }

    override fun getIsManualBackPressed(): Boolean = isManualBackPressed

    override fun setIsManualBackPressed(isManualBackPressed: Boolean) {
        this.isManualBackPressed = isManualBackPressed
    }
}
