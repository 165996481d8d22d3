/*
 * A ConstraintLayout that inflates a consent-settings layout into itself and lets the host restyle
 * its title and description texts. Each child view is looked up lazily from widgetView, so the
 * first access to any of them inflates the layout. The views form four sections: user id, usage
 * statistics, crash reports and console logs. Each section has a switch, a title and a
 * description, and three sections also have a Group for showing or hiding them together.
 * setUpUserIdSwitch reads the tracking level through settingAction, so that field must be assigned
 * before the method is called.
 */
package com.zoho.apptics.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zoho.apptics.core.AppticsCoreResources

class AppticsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var isLogsModuleIntegrated = false
    private var isCrashModuleIntegrated = false

    // Walks the wrapped contexts to find the hosting Activity, if any.
    private val activity: Activity?
        get() {
            var ctx = context
            // The loop stops at the first Activity it finds. It also stops when a context is not a
            // ContextWrapper, and then it returns null, meaning no Activity is in the chain.
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }
    /**
     * Every view below resolves through widgetView, so whichever view is touched first triggers
     * inflation of the whole layout.
     */
    private val userIdSwitch: CheckBox by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_email_switch) }
    private val anonTitle: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_email_title) }
    private val anonDesc: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_email_desc) }
    private val usageTrackingSwitch: SwitchCompat by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_stats_switch) }
    private val usageTrackingTitle: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_stats_title) }
    private val usageTrackingDesc: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_stats_desc) }
    private val crashTrackingSwitch: SwitchCompat by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_crash_switch) }
    private val crashTrackingTitle: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_crash_title) }
    private val crashTrackingDesc: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_crash_desc) }
    private val consoleLogsTitle: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_logs_title) }
    private val consoleLogsDesc: TextView by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_logs_desc) }
    private val consoleLogsSwitch: SwitchCompat by lazy { widgetView.findViewById(AppticsCoreResources.Ids.share_logs_switch) }
    private val userUIGroup: Group by lazy { widgetView.findViewById(AppticsCoreResources.Ids.user_stats_group) }
    private val crashUIGroup: Group by lazy { widgetView.findViewById(AppticsCoreResources.Ids.crash_group) }
    private val logsUIGroup: Group by lazy { widgetView.findViewById(AppticsCoreResources.Ids.logs_group) }

    /**
     * This must be assigned before setUpUserIdSwitch runs, because reading a lateinit var before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var settingAction: SettingAction

    private val widgetView: View by lazy {
        // With a non-null root, View.inflate attaches the layout to this widget and returns the
        // root, so widgetView is this widget itself. An Activity context is preferred so that the
        // Activity's theme applies to the inflated views.
        inflate(
            activity ?: context,
            AppticsCoreResources.layout.apptics_widget,
            this@AppticsWidget
        )
    }

    private fun setUpUserIdSwitch(withPII: Boolean) {
        val trackingLevel = settingAction.getTrackingLevel()
        // A level of 0 hides the user-id group and leaves the checkbox as it was. Any other level
        // shows the group and sets the checkbox to withPII; for example, level 2 with withPII
        // false gives a visible, unchecked box.
        if (trackingLevel == 0) {
            userUIGroup.visibility = View.GONE
        } else {
            userUIGroup.visibility = View.VISIBLE
            userIdSwitch.isChecked = withPII
        }
    }

    @Suppress("unused")
    fun setHintTextColor(color: Int) {
        // Only the four description texts get this color; the titles are set separately by
        // setTitleTextColor.
        usageTrackingDesc.setTextColor(color)
        crashTrackingDesc.setTextColor(color)
        anonDesc.setTextColor(color)
        consoleLogsDesc.setTextColor(color)
    }

    @Suppress("unused")
    fun setTitleTextColor(color: Int) {
        // Only the four section titles change color here.
        usageTrackingTitle.setTextColor(color)
        crashTrackingTitle.setTextColor(color)
        anonTitle.setTextColor(color)
        consoleLogsTitle.setTextColor(color)
    }

    @Suppress("unused")
    fun setTypeFace(typeface: Typeface) {
        // Unlike the color setters, this applies to both the title and the description of every
        // section.
        usageTrackingDesc.typeface = typeface
        usageTrackingTitle.typeface = typeface
        crashTrackingDesc.typeface = typeface
        crashTrackingTitle.typeface = typeface
        anonDesc.typeface = typeface
        anonTitle.typeface = typeface
        consoleLogsDesc.typeface = typeface
        consoleLogsTitle.typeface = typeface
    }
}
