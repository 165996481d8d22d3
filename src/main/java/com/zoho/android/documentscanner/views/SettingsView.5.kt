package com.zoho.android.documentscanner.views

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.adapters.ThemeColorsAdapter
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.ThemeColorChangeListener
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.zanalytics.ZAEvents
import org.greenrobot.eventbus.EventBus
import kotlin.math.ceil
import kotlin.math.max

class SettingsView(context: Context) : FrameLayout(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private lateinit var layoutView: View
    /**
     * Must be assigned before any method here runs; reading it earlier throws.
     */
    lateinit var mContext: Context
    private var themeColorAdapter: ThemeColorsAdapter? = null
    private var toolBar: Toolbar? = null
    private var themeChangedColor = 0

    fun setLogInCloudServices() {
        val selectedCloudprovider: ArrayList<ListItems> = ArrayList()
        val localFileItems: ArrayList<ListItems> = ArrayList()
        val localPrefs = LocalPrefs(mContext)
        // Get the list of all available cloud service providers and show the no of
        // services logged in
        for (listItems in FileUtils(mContext).getSettingsAdapterListItems(localPrefs.isZohoZillumUser)) {
            // Only cloud services count toward the logged-in summary below.
            if (listItems.isCloudService) {
                localFileItems.add(listItems)
            }
        }
        for (listItems in localFileItems) {
            // A provider counts as logged in only when it has a user name.
            if (listItems.userName != null) {
                selectedCloudprovider.add(listItems)
            }
        }
        // One provider shows its name alone; more show the first name plus the count of the
        // others. For example, three logged-in providers show the first name and 2.
        if (selectedCloudprovider.size > 0) {
            layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).visibility = VISIBLE
            if (selectedCloudprovider.size == 1) {
                layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).text =
                    selectedCloudprovider[0].application
            } else {
                layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).text = String.format(
                    resources.getString(R.string.log_in_cloud_services),
                    selectedCloudprovider[0].application,
                    selectedCloudprovider.size - 1
                )
            }
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).visibility = GONE
        }

        // Set the Zoho One username
        if (isZohoLogged()) {
            setZohoUserName()
        } else {
            hideZohoUserName()
        }
    }

    /**
     * Not cancelable, so only OK dismisses it; OK sets result 1035 and finishes the screen.
     * mContext must be a SettingsActivity or the cast throws.
     */
    fun showZohoOneAlert(description: String?, title: String?): AlertDialog {
        return AlertDialog.Builder(
            ContextThemeWrapper(
                context, R.style.AlertDialogTheme
            )
        )
            .setCancelable(false)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(R.string.ok) { _, _ ->
                (mContext as AppCompatActivity).setResult(1035)
                (mContext as SettingsActivity).finishActivity()
            }
            .create()
    }

    /**
     * initialize the recycler view for the theme color select view.
     */
    private fun initializeRecyclerView(recyclerWidth: Int) {
        // Does nothing when the layout has no color list.
        val recyclerView = layoutView.findViewById<RecyclerView>(R.id.rv_colors)
        if (recyclerView != null) {
            val arrayColors =
                DocScanApplication.getContext().resources.getIntArray(R.array.theme_colors)
            val itemLayoutWidth =
                (resources.getDimension(R.dimen.theme_circle_diameter) +
                        resources.getDimension(R.dimen.theme_circle_vertical_spacing)).toInt()
            // Clamped to at least one column so a width narrower than one item still yields a grid
            // and the row division below never divides by zero. For example, 1000 px over 120 px
            // items gives 8 columns.
            val spanCount = max(1, recyclerWidth / itemLayoutWidth)
            // Rows round up so a partly filled last row still gets height. For example, 10 colors
            // in 4 columns gives 3 rows.
            val rows = ceil((arrayColors.size.toFloat() / spanCount).toDouble())
            val themeColorChangeListener = object : ThemeColorChangeListener {
                override fun onThemeColorChange(color: Int, position: Int) {
                    // Theme changes apply only when the themes feature exists and is enabled;
                    // otherwise the subscription screen opens and nothing is saved.
                    if (SubscriptionManager.getInstance(context).themesFeature != null && SubscriptionManager.getInstance(
                            context
                        ).themesFeature!!.featureEnabled
                    ) {
                        themeChangedColor = color
                        setAnalyticsForThemeColor(position)
                        // Masking drops the alpha byte so the saved preference is always six hex
                        // digits. For example, 0xFF2196F3 becomes "#2196F3".
                        val selectedColor = String.format("#%06X", 0xFFFFFF and color)
                        // Dark colors get the inverted back arrow and a white title, light colors
                        // the regular arrow and a black title, keeping both readable on the new
                        // toolbar background.
                        if (ColorUtils.isColorDark(color)) {
                            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
                            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
                        } else {
                            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
                            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
                        }
                        putHighScore()
                        layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).invalidate()
                        layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery)
                            .invalidate()
                        layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
                        toolBar?.setBackgroundColor(color)
                        (mContext as BaseActivity).setStatusBarColor(
                            ColorUtils.getDarkenedColor(
                                color
                            )
                        )
                        appPreferences.saveThemePreference(selectedColor)
                        userPreferences.saveUserPreferencesChanged(true)
                        ThemeUtils.setTheme(mContext as AppCompatActivity)
                        val eventBus = EventBus.getDefault()
                        // Posted sticky so subscribers that register after this point still
                        // receive "themeChanged".
                        eventBus?.postSticky("themeChanged")
                        // The adapter takes the color from theme_colors at the tapped position, so
                        // position must be a valid index into that array.
                        themeColorAdapter?.changeThemeColor(arrayColors[position])
                        onThemeChanged()
                    } else {
                        openSubscriptionActivity(
                            1,
                            "action_themes"
                        )
                    }
                }
            }
            themeColorAdapter = ThemeColorsAdapter(themeColorChangeListener, context)
            recyclerView.layoutManager =
                GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false)
            layoutView.findViewById<RecyclerView>(R.id.rv_colors).setHasFixedSize(true)
            // Reserves height for every row up front: rows times diameter plus rows times spacing,
            // each product truncated to whole pixels separately.
            layoutView.findViewById<RecyclerView>(R.id.rv_colors)
                .setMinimumHeight(
                    (resources.getDimension(R.dimen.theme_circle_diameter) * rows).toInt()
                            + (resources.getDimension(R.dimen.theme_circle_vertical_spacing) * rows).toInt()
                )
            layoutView.findViewById<RecyclerView>(R.id.rv_colors).adapter = themeColorAdapter
            layoutView.findViewById<RecyclerView>(R.id.rv_colors).getChildAt(0)
        }
    }

    /**
     * Only positions 0 to 4 log an event; any other position logs nothing.
     */
    private fun setAnalyticsForThemeColor(colorPos: Int) {
        when (colorPos) {
            0 -> Analytics.logEvent(ZAEvents.SETTINGS_THEMES.THEME_BLUE_SELECT)
            1 -> Analytics.logEvent(ZAEvents.SETTINGS_THEMES.THEME_RED_SELECT)
            2 -> Analytics.logEvent(ZAEvents.SETTINGS_THEMES.THEME_ORANGE_SELECT)
            3 -> Analytics.logEvent(ZAEvents.SETTINGS_THEMES.THEME_GREEN_SELECT)
            4 -> Analytics.logEvent(ZAEvents.SETTINGS_THEMES.THEME_PURPLE_SELECT)
        }
    }

    /**
     * Set the toolbar background color.
     *
     * @param color Toolbar background color
     */
    private fun setToolbarColor(color: Int) {
        // Uses the same dark and light rule as a theme color change, so both paths style the
        // toolbar alike.
        if (ColorUtils.isColorDark(
                color
            )
        ) {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
        } else {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
        }
        toolBar?.setBackgroundColor(color)
        (mContext as BaseActivity).setStatusBarColor(ColorUtils.getDarkenedColor(color))
    }
}
