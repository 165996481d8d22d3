/*
 * Builds a full-screen panel for automatic uploads to one cloud service, where the user picks the
 * service's folder, PDF or JPG format and Wi-Fi preference. The constructor inflates the layout,
 * styles the toolbar and wires the listeners. initData then loads or creates the service's
 * CloudItems row on a background thread, marks it as default and fills the widgets on the main
 * thread through setScreenValue. Each widget change updates the in-memory cloudItems and writes
 * the matching value through the cloud service DAO off the main thread. Folder picks are applied
 * by onUpdateFolder or showNoteBookUI, which receive a result intent.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import belka.us.androidtoggleswitch.widgets.ToggleSwitch
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.notebook.sdk.ui.NotebookSDK_UI
import com.zoho.android.documentscanner.apptics.ZAEvents
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

/**
 * Auto upload settings screen for the selected cloud service:
 * upload folder, file format, Wi-Fi only upload and the auto upload switch.
 */
class AutoUploadSettingsView(context: Context) : FrameLayout(context) {


    /**
     * Kept as a plain Context but cast to AppCompatActivity or BaseActivity throughout, so the
     * view must be created with such an activity.
     */
    private var mContext: Context = context
    /**
     * Stays null until initData finishes on its background thread, so listeners that fire before
     * then skip the in-memory update through their safe calls.
     */
    var cloudItems: CloudItems? = null
    /**
     * Used only on tablets, where serviceItem reads the service id from it and initData waits for
     * it to be set.
     */
    private var settingsActionListener : SettingsActionListener?=null

    /**
     * Last folder id taken from a pick result, or an empty string when the intent carried none.
     */
    private var folderID: String? = null

    /**
     * Holds the global auto upload status flag, which initData and the auto upload switch both
     * write.
     */
    val prefs: LocalPrefs by lazy {
        LocalPrefs(mContext)
    }
    private val cloudServiceHelper: CloudServiceHelper by lazy {
        CloudServiceHelper
    }


    // The settings list entry whose appID matches the requested cloud service
    private val serviceItem: ListItems by lazy {
        val fileUtils = FileUtils(mContext)
        val settingsItems = fileUtils.getSettingsAdapterListItems(LocalPrefs(mContext).isZohoZillumUser())
        val filter = settingsItems.filter {
            // On tablets the id comes from the listener, so serviceItem must not be read before
            // setActionListener has run. On phones it comes from the appID extra of the activity's
            // intent.
            if (DisplayUtils.isTablet(mContext)){
                it.appID == settingsActionListener!!.getAutoUploadCloudItem()
            }else {
                it.appID == (mContext as AppCompatActivity).intent?.extras?.getInt("appID")
            }
        }
        // Throws if no entry matches, and with several matches the first one wins.
        filter[0]
    }
    private lateinit var layoutView: View

    init {
        val view = LayoutInflater.from(context)
        // Inflated with no parent and added whole at the end of init. setUpToolBar and initViews
        // look up widgets in layoutView, so this inflate must come before them.
        layoutView = view.inflate(R.layout.activity_auto_upload_setting,null)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        setUpToolBar()
        initViews()
        addView(layoutView)
    }


    private fun initViews() {
        // On tablets the data is loaded once setActionListener has supplied the listener.
        if (!DisplayUtils.isTablet(mContext)) initData()
        layoutView.findViewById<LinearLayout>(R.id.select_auto_upload_folder_location).setOnClickListener {
            Analytics.trackEvent(ZAEvents.CLOUD_SERVICE_FOLDER.FOLDER_SELECT )
            // appID 1000 opens the SDK's notebook list instead of the service's own folder
            // activity.
            if (serviceItem.appID  == 1000) {
                NotebookSDK_UI.showNotebookList(mContext as AppCompatActivity)
            } else {
                val intent = Intent(mContext, serviceItem.activities)
                // The NEED_FOLDER extra asks the service's activity for a folder pick, and the
                // result goes to the host activity under REQUEST_FOLDER.
                intent.putExtra("NEED_FOLDER", true)
                (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_FOLDER)
            }
        }
        layoutView.findViewById<SwitchCompat>(R.id.auto_upload_switch).typeface = Typeface.createFromAsset(mContext.assets, "fonts/" + resources.getString(R.string.docscanner_default_font))
        layoutView.findViewById<SwitchCompat>(R.id.wifi_switch).typeface = Typeface.createFromAsset(mContext.assets, "fonts/" + resources.getString(R.string.docscanner_default_font))
        // Uses the theme's accent color, or colorAccentBlue if the attribute is not resolved.
        layoutView.findViewById<ToggleSwitch>(R.id.auto_upload_option_switch).setActiveBgColor(ColorUtils.resolveThemeAttr(context!!, R.attr.colorAccent, R.color.colorAccentBlue))
        // Toggle position 0 means PDF and position 1 means JPG, the same mapping setScreenValue
        // uses when it sets the position.
        layoutView.findViewById<ToggleSwitch>(R.id.auto_upload_option_switch).setOnToggleSwitchChangeListener { position, isChecked ->
            cloudItems?.apply {
                fileFormat = if (position == 0) {
                    Analytics.trackEvent(ZAEvents.CLOUD_SERVICE_FILE_FORMAT.FILE_FORMAT_PDF)
                    "application/pdf"
                } else {
                    Analytics.trackEvent(ZAEvents.CLOUD_SERVICE_FILE_FORMAT.FILE_FORMAT_JPG)
                    "image/jpg"
                }
            }
            doAsync {
                // Saves the format for the toggle position, whether or not cloudItems is loaded.
                DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.updateFileFormat(if (position == 0) "application/pdf" else "image/jpg")
            }
        }
        // The isPressed check ignores changes made in code, such as setScreenValue assigning
        // isChecked, so only a user tap leads to a database write.
        layoutView.findViewById<SwitchCompat>(R.id.wifi_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) Analytics.trackEvent(ZAEvents.AUTO_UPLOAD_WIFI.AUTO_UPLOAD_WIFI_ON) else Analytics.trackEvent(ZAEvents.AUTO_UPLOAD_WIFI.AUTO_UPLOAD_WIFI_ON)
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.wifi_switch))
                cloudItems?.UploadOnWifi = isChecked
                doAsync {
                    DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.updateAutoUpload(isChecked)
                }
            }
        }
        // Guarded by isPressed like the Wi-Fi switch, so only a user tap changes the status or the
        // default row.
        layoutView.findViewById<SwitchCompat>(R.id.auto_upload_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.AUTO_UPLOAD_ON) else Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.AUTO_UPLOAD_OFF)
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.auto_upload_switch))
                // The prefs and DAO writes run off the main thread, and onComplete then returns to
                // the UI thread to show or hide the settings block.
                doAsync {
                    if (isChecked) {
                        prefs.setAutoUploadStatus(true)
                        // Marks this service's row as default if it exists. If getCloudItem
                        // returns null, no row is marked.
                        DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.run { getCloudItem(serviceItem.appID)?.let { setDefault(it._id) } }
                    } else {
                        prefs.setAutoUploadStatus(false)
                        // Turning auto upload off clears the default flag on every service, not
                        // just this one.
                        // setDefault marks only the row with that id, and no row has id -1.
                        DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.setDefault(-1)
                    }
                    onComplete {
                        // Animates the visibility change below inside the transitions container.
                        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.transitions_container))
                        if (isChecked) {
                            layoutView.findViewById<RelativeLayout>(R.id.upload_setting_layout).visibility = View.VISIBLE
                        } else {
                            layoutView.findViewById<RelativeLayout>(R.id.upload_setting_layout).visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Sends RESULT_OK to the starting activity and goes back. On tablets the listener is first
        // told that the back press was manual.
        layoutView.findViewById<LinearLayout>(R.id.change_cloud_service).setOnClickListener {
            Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.CLOUD_SERVICE_SELECT)
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK)
            if (DisplayUtils.isTablet(mContext)){
                settingsActionListener!!.setIsManualBackPressed(true)
            }
            (mContext as AppCompatActivity).onBackPressed()
        }
    }

    /**
     * On tablets this call triggers initData, so it must come after construction and before
     * anything reads serviceItem.
     */
    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
        if (DisplayUtils.isTablet(mContext)) initData()
    }

    /**
     * Sets the back arrow, the title, the semibold font on the toolbar's TextView children and the
     * activity's toolbar theme through setToolBarTheme.
     */
    private fun setUpToolBar() {
        layoutView.findViewById<Toolbar>(R.id.toolbar_auto_upload_setting)!!.navigationIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_white_24dp)
        layoutView.findViewById<Toolbar>(R.id.toolbar_auto_upload_setting)!!.title = resources.getString(R.string.auto_upload)
        layoutView.findViewById<Toolbar>(R.id.toolbar_auto_upload_setting)!!.setNavigationOnClickListener {
            (mContext as AppCompatActivity).onBackPressed()
        }
        for (i in 0..layoutView.findViewById<Toolbar>(R.id.toolbar_auto_upload_setting)!!.childCount) {
            if (layoutView.findViewById<Toolbar>(R.id.toolbar_auto_upload_setting)!!.getChildAt(i) is TextView) {
                (layoutView.findViewById<Toolbar>(R.id.toolbar_auto_upload_setting)!!.getChildAt(i) as TextView).typeface = Typeface.createFromAsset(mContext.assets, "fonts/" + mContext.resources.getString(R.string.docscanner_semibold_default_font))
            }
        }
        (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById<Toolbar>(R.id.toolbar_auto_upload_setting)!!)
    }

    /**
     * Leaves exactly one default row: it clears the flag everywhere, then flags the existing row
     * for this service, or inserts a new row that is already default. Example: if service A was
     * default and the user opens B, A loses the flag and B's row gets it.
     */
    private fun initData() {
        doAsync {
            try {
                // setDefault(-1) clears the default flag on every row, the same way the auto
                // upload switch does.
                DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.setDefault(-1)
                cloudItems = DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.getCloudItem(serviceItem.appID)
                // Opening this screen sets the auto upload status to on, whatever it was before.
                prefs.setAutoUploadStatus(true)
                if (cloudItems == null) {
                    setDefaultValues(serviceItem)
                } else {
                    DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.setDefault(cloudItems!!._id)
                }
                // onComplete runs setScreenValue on the main thread only if every step above
                // succeeded.
                onComplete {
                    setScreenValue()
                }
            } catch (e: Throwable) {
                // Any failure here, including no settings entry matching the service, is printed,
                // and the widgets keep their layout values.
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on initData's background thread. appID 1001 gets the my_folder string as its folder
     * name and every other service gets sd_path. The format starts as PDF and Wi-Fi-only upload
     * starts off.
     */
    private fun setDefaultValues(items: ListItems) {
        try {
            run {
                cloudItems = CloudItems()
                cloudItems?.appName = items.application
                cloudItems?.appID = items.appID
                cloudItems?.UploadOnWifi = false
                cloudItems?.isDefault = true
                if (items.appID  == 1001) {
                    cloudItems?.folderName = mContext.getString(R.string.my_folder)
                } else {
                    cloudItems?.folderName = mContext.getString(R.string.sd_path)
                }
                cloudItems?.fileFormat = "application/pdf"
                // The non-null assertion holds because cloudItems was assigned at the top of this
                // block.
                DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.insertCloudItem(cloudItems!!)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread after initData. Assigning isChecked here fires the Wi-Fi listener,
     * but its isPressed guard stops it from writing back.
     */
    private fun setScreenValue() {
        layoutView.findViewById<CustomTextView>(R.id.auto_upload_folder_name).text = cloudItems?.folderName
        layoutView.findViewById<SwitchCompat>(R.id.wifi_switch).isChecked = cloudItems?.UploadOnWifi ?: false
        layoutView.findViewById<CustomTextView>(R.id.app_name).text = cloudItems?.appName

        (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.wifi_switch))
        // Any other format, including null, selects position 1, the JPG side.
        if (cloudItems?.fileFormat == "application/pdf") {
            layoutView.findViewById<ToggleSwitch>(R.id.auto_upload_option_switch).checkedTogglePosition = 0
        } else {
            layoutView.findViewById<ToggleSwitch>(R.id.auto_upload_option_switch).checkedTogglePosition = 1
        }
    }

    private fun setRadioButtonColor(radioButton: RadioButton) {
        if (radioButton.isChecked) {
            radioButton.setBackgroundColor(ColorUtils.resolveThemeAttr(mContext, R.attr.colorAccent, R.color.colorAccentBlue))
        } else {
            radioButton.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.darker_gray))
        }
    }

    /**
     * Applies a folder picked in a service's own activity. A missing DESTINATION_FOLDER_DIRECTORY
     * shows the root_folder string, and a missing id becomes an empty string before the pair is
     * saved in the background.
     */
    internal fun onUpdateFolder(data: Intent?) {
        layoutView.findViewById<CustomTextView>(R.id.auto_upload_folder_name).text = data?.extras?.getString("DESTINATION_FOLDER_DIRECTORY") ?: mContext.getString(R.string.root_folder)
        // Reading the name back from the TextView stores exactly what is shown, including the
        // fallback.
        cloudItems?.folderName = layoutView.findViewById<CustomTextView>(R.id.auto_upload_folder_name).text.toString()
        folderID = data?.extras?.getString("DESTINATION_FOLDER_ID") ?: ""
        cloudItems?.folderLocationID = folderID
        doAsync {
            cloudServiceHelper.updateFolderName(cloudItems?.folderLocationID!!, cloudItems?.folderName!!)
        }
    }

    /**
     * Works like onUpdateFolder for a notebook pick, but reads NOTEBOOK_NAME and NOTEBOOK_ID
     * straight from the intent extras.
     */
    internal fun showNoteBookUI(data: Intent?) {
        layoutView.findViewById<CustomTextView>(R.id.auto_upload_folder_name).text = data?.getStringExtra("NOTEBOOK_NAME") ?: mContext.getString(R.string.root_folder)
        cloudItems?.folderName = layoutView.findViewById<CustomTextView>(R.id.auto_upload_folder_name).text.toString()
        folderID = data?.getStringExtra("NOTEBOOK_ID") ?: ""
        cloudItems?.folderLocationID = folderID
        doAsync {
            cloudServiceHelper.updateFolderName(cloudItems?.folderLocationID!!, cloudItems?.folderName!!)
        }
    }
}
