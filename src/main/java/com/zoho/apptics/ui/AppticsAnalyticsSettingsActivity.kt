/*
 * Shows the analytics consent settings screen, applying the module's chosen locale and theme
 * before any view is built. The screen then binds three UI groups and four toggles to LiveData
 * from a SettingViewModel, which is built by a factory around a SettingActionImpl. Order matters:
 * the locale is set in attachBaseContext and applyOverrideConfiguration, the theme before
 * super.onCreate, and the layout before any lazy view lookup. Insets listeners pad the root and
 * the toolbar for edge-to-edge drawing. Each toggle hands its changes to an
 * AnalyticsSwitchListener with its own index from 0 to 3.
 */
package com.zoho.apptics.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.color.DynamicColors

import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.R

internal class AppticsAnalyticsSettingsActivity : AppCompatActivity() {

    lateinit var viewModel: SettingViewModel

    private var settingAction: SettingAction = SettingActionImpl()

    /**
     * Each lazy lookup runs findViewById on first access, so it must only be read after
     * setContentView has inflated the layout.
     */
    val userIdSwitch: AppCompatCheckBox by lazy { findViewById(R.id.share_email_switch) }
    val crashTrackingSwitch: SwitchCompat by lazy { findViewById(R.id.share_crash_switch) }
    val usageTrackingSwitch: SwitchCompat by lazy { findViewById(R.id.share_stats_switch) }
    private val crashUIGroup: Group by lazy { findViewById(R.id.crash_group) }
    private val userUIGroup: Group by lazy { findViewById(R.id.user_stats_group) }
    val logsSwitch: SwitchCompat by lazy { findViewById(R.id.share_logs_switch) }
    private val logsUIGroup: Group by lazy { findViewById(R.id.logs_group) }

    companion object {
        /**
         * A themeRes equal to this value means no custom theme was given, since 0 is never a valid
         * Android resource id.
         */
        const val defaultValue: Int = 0
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // With no module locale, the override configuration passes through unchanged.
        if (AppticsModule.locale != null) {
            overrideConfiguration.locale = AppticsModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        var context = newBase

        // Besides building a localized context, this also replaces the process-wide default
        // LocaleList, not just this activity's.
        AppticsModule.locale?.let {
            val configuration = context.resources.configuration
            val localeList = LocaleList(it)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)

            context = context.createConfigurationContext(configuration)
        }

        super.attachBaseContext(LocaleContextWrapper(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up. A custom theme may get dynamic colors, while the fallback theme also resets
        // the module's status bar appearance.
        if (AppticsModule.themeRes != defaultValue) {
            setTheme(AppticsModule.themeRes)
            if (AppticsModule.dynamicTheming) {
                DynamicColors.applyToActivityIfAvailable(this)
            }
        } else {
            setTheme(R.style.AppticsSettingsTheme)
            AppticsModule.resetStatusBarAppearance()
        }
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(R.layout.activity_apptics_analytics_settings)
        // The factory is needed because SettingViewModel takes a SettingAction in its constructor.
        // ViewModelProvider keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(
            this,
            SettingViewModelFactory(settingAction)
        )[SettingViewModel::class.java]

        val scaffold = findViewById<Toolbar>(R.id.toolbar)
        val backIcon = findViewById<ImageView>(R.id.toolbar_back_action)
        val rootView = findViewById<View>(R.id.root_view)

        // Passes true when the night bits of uiMode equal UI_MODE_NIGHT_YES, and false for
        // UI_MODE_NIGHT_NO or undefined.
        AppticsSettings.getThemeDarkModeListener()?.onDarkModeChanged(
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        )

        // Light or dark status bar icons, as the module asks
        WindowCompat.getInsetsController(window, rootView).isAppearanceLightStatusBars = AppticsModule.statusBarAppearance
        // Stops the system from drawing a contrast scrim behind the transparent navigation bar.
        window.isNavigationBarContrastEnforced = false

        // System bars and IME insets are combined, so the bottom padding grows to the keyboard
        // height while it is shown. The insets are returned unconsumed, so the toolbar listener
        // below still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val type = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            val systemBars = insets.getInsets(type)
            v.updatePadding(
                top = systemBars.top,
                left = systemBars.left,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }


        // Only the top, left and right are padded, by the larger extent of status bar or display
        // cutout. The bottom padding keeps its value.
        ViewCompat.setOnApplyWindowInsetsListener(scaffold) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).top,
                left = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).left,
                right = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).right,
            )
            insets
        }

        backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setSupportActionBar(scaffold)
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here.
        // Its title is hidden.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        with(viewModel) {
        // The observers are bound to this activity's lifecycle, so they update views only while it
        // is started and replay the latest value when it restarts.
        viewModel.getCrashUIGroupVisibility().observe(this@AppticsAnalyticsSettingsActivity) { visibility: Int ->
                crashUIGroup.visibility = visibility
            }

            viewModel.getUserUIGroupVisibility().observe(this@AppticsAnalyticsSettingsActivity) { visibility: Int ->
                userUIGroup.visibility = visibility
            }

            viewModel.getLogsUIGroupVisibility().observe(this@AppticsAnalyticsSettingsActivity) { visibility: Int ->
                logsUIGroup.visibility = visibility
            }

            viewModel.getUserIdSwitchState().observe(this@AppticsAnalyticsSettingsActivity) { isChecked: Boolean ->
                userIdSwitch.isChecked = isChecked
            }
            viewModel.getCrashTrackingSwitchState().observe(this@AppticsAnalyticsSettingsActivity) { isChecked: Boolean ->
                crashTrackingSwitch.isChecked = isChecked
            }
            viewModel.getUsageTrackingSwitchState().observe(this@AppticsAnalyticsSettingsActivity) { isChecked: Boolean ->
                usageTrackingSwitch.isChecked = isChecked
            }
            viewModel.getLogsSwitchState().observe(this@AppticsAnalyticsSettingsActivity) { isEnabled: Boolean ->
                logsSwitch.isChecked = isEnabled
            }


        }

        // Listeners are attached after the observers, and the index tells AnalyticsSwitchListener
        // which setting changed: 0 user id, 1 crash, 2 usage, 3 logs.
        userIdSwitch.setOnCheckedChangeListener(AnalyticsSwitchListener(this, 0))
        crashTrackingSwitch.setOnCheckedChangeListener(AnalyticsSwitchListener(this, 1))
        usageTrackingSwitch.setOnCheckedChangeListener(AnalyticsSwitchListener(this, 2))
        logsSwitch.setOnCheckedChangeListener(AnalyticsSwitchListener(this, 3))

    }
}
