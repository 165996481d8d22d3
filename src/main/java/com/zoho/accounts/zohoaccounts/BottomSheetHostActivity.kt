/*
 * Forwards the url_for extra from the launching intent into both the sheet's arguments and a
 * prepared ChromeTabActivity intent. When an entry is picked, its base URL and login model are
 * written to the IAMConfig builder before the Chrome tab opens, so the tab starts with the chosen
 * settings already in place.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/**
 * Transparent host activity for the DC switch flow.
 *
 * Shows DCSwitchBottomSheet and launches ChromeTabActivity
 * once the user selects a DC.
 */
class BottomSheetHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge drawing, with the listener below passing insets through unchanged, lets the
        // sheet handle the system bar areas itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val contentView = window.decorView

        ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets -> insets }

        // Transparent window — just a host for the sheet
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // -1 means the extra was absent; it is forwarded unchanged to both the sheet and the
        // Chrome tab.
        val urlFor = intent.getIntExtra("com.zoho.accounts.url_for", -1)

        // Pre-build ChromeTab intent for launch on DC selection
        val chromeTabIntent = Intent(this, ChromeTabActivity::class.java).apply {
            putExtra("com.zoho.accounts.url_for", urlFor)
        }

        // After recreation the fragment manager restores the sheet under this tag, so it is reused
        // and shown only when absent; this avoids stacking a second sheet. Its handlers are set
        // again so they point at the current activity.
        val restoredSheet = supportFragmentManager.findFragmentByTag("dc_switch_bottom_sheet") as? DCSwitchBottomSheet
        (restoredSheet ?: DCSwitchBottomSheet()).apply {
            arguments = Bundle().apply {
                putInt("com.zoho.accounts.url_for", urlFor)
            }
            setLaunchedFromWebView(false)
            setDcSelection(false)
            setIamTokenCallback(null)
            setOnItemClick { selectedDc: ZIAMLoginModel ->
                IAMConfig.Builder.getBuilder()
                    .setBaseUrl(selectedDc.dc.baseUrl)
                IAMConfig.Builder.getBuilder()
                    .setLoginModel(selectedDc)
                // CLEAR_TOP drops activities above an existing ChromeTabActivity in its task
                // instead of stacking another one.
                chromeTabIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                ChromeTabUtil().launchChromeTab(this@BottomSheetHostActivity, chromeTabIntent)
            }
        }.also { if (restoredSheet == null) it.show(supportFragmentManager, "dc_switch_bottom_sheet") }
    }

    companion object{
        const val DEFAULT_CODE:Int = 0
    }
}
