/*
 * Forwards a compound button's checked change to the settings activity's view model. The mode
 * given at construction picks the setting: 0 is user id, 1 is crash tracking, 2 is usage tracking,
 * and any other value is logs.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton

internal class AnalyticsSwitchListener(
    private val activity: AppticsAnalyticsSettingsActivity,
    private val mode: Int
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                activity.viewModel
                    .onUserIdChanged(isChecked)
            }

            1 -> {
                activity.viewModel
                    .onCrashTrackingChanged(isChecked)
            }

            2 -> {
                activity.viewModel
                    .onUsageTrackingChanged(isChecked)
            }

            else ->{
                activity.viewModel
                    .setLogsEnabled(isChecked)
            }
        }
    }
}
