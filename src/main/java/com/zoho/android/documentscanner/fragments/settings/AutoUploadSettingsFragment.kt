/*
 * Sets up automatic upload for one cloud service. When the screen opens, it loads or creates that
 * service's stored record on the IO dispatcher, then fills the views through updateViews on the
 * main thread. The record is kept in cloudItems and shared by every handler. Folder picks arrive
 * through onActivityResult or showNoteBookUI, which update the label, the record and the stored
 * folder name. The two switches write their state to the database or to LocalPrefs on the IO
 * dispatcher. mBinding must be set by onCreateView before updateViews or any handler runs.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.LayoutDirection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentAutoUploadSettingsBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host must be a BaseActivity, because updateViews and both switch handlers cast the context
 * to it to tint switches.
 */
class AutoUploadSettingsFragment : BaseFragment() {
    private lateinit var mBinding: FragmentAutoUploadSettingsBinding
    private lateinit var toolBarBinding: AppToolBarBinding
    /**
     * Built on first access and needs an attached fragment, because requireContext throws
     * otherwise.
     */
    val prefs: LocalPrefs by lazy { LocalPrefs(requireContext()) }
    private val cloudServiceHelper by lazy {
        CloudServiceHelper
    }
    /**
     * Null until the load in onViewCreated assigns it; the safe calls on it skip changes made
     * before then.
     */
    private var cloudItems: CloudItems? = null
    /**
     * ID of the last chosen folder or notebook, or an empty string when the result carried none.
     */
    private var folderID: String? = null
    /**
     * The cloud service whose auto upload this screen sets up: the one whose appID the hosting
     * screen was opened with. Without a matching service this throws on first use, and several
     * handlers read this value.
     */
    val serviceItem: ListItems by lazy {
        val appId = requireActivity().intent.getIntExtra("appID", 0)
        FileUtils(requireContext()).buildCompactItems(prefs.isZohoZillumUser()).first { it.appID == appId }
    }

    companion object{
        /**
         * Copies the record to the views: the folder label, the Wi-Fi switch and the app name come
         * from cloudItems, while the auto upload switch reads LocalPrefs. With no record, both
         * labels get null and the Wi-Fi switch shows off. It must run on the main thread.
         */
        fun updateViews(fragment: AutoUploadSettingsFragment){
            with(fragment.mBinding){
                autoUploadFolderName.text= fragment.cloudItems?.folderName
                wifiSwitch.isChecked= fragment.cloudItems?.UploadOnWifi?: false
                autoUploadSwitch.isChecked = fragment.prefs.isAutoUpload()
                appName.text= fragment.cloudItems?.appName
                (fragment.requireContext() as BaseActivity).setSwitchTint(
                    wifiSwitch
                )
                fragment.cloudItems?.fileFormat == "application/pdf"
            }

        }
    }

    /**
     * Acts only on folder picks that succeeded; other request codes and cancelled results leave
     * everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DocScannerConstants.REQUEST_FOLDER) {
            if (resultCode == Activity.RESULT_OK) {
                // Asserts that a successful pick carries an Intent, so the lines below read its
                // extras without a null check on data.
                data!!
                // Without a directory name, the label falls back to the app name string. The label
                // text then becomes the record's folder name, so the two always match.
                mBinding.autoUploadFolderName.text =
                    data.extras?.getString("DESTINATION_FOLDER_DIRECTORY")
                        ?: requireContext().getString(R.string.app_name)
                cloudItems?.folderName = mBinding.autoUploadFolderName.text.toString()
                // A missing ID is stored as an empty string, not null.
                folderID = data.extras?.getString("DESTINATION_FOLDER_ID") ?: ""
                cloudItems?.folderLocationID = folderID
                // The write runs on the IO dispatcher and needs cloudItems to be loaded, since
                // both arguments are asserted non-null.
                CoroutineScope(Dispatchers.IO).launch {
                    cloudServiceHelper.updateFolderName(
                        cloudItems?.folderLocationID!!,
                        cloudItems?.folderName!!
                    )
                }
            }
        }
    }

    /**
     * Does the same steps as the folder branch of onActivityResult, but reads the notebook name
     * and ID extras. A null Intent gives the app-name label and an empty ID.
     */
    fun showNoteBookUI(data: Intent?) {
        mBinding.autoUploadFolderName.text =
            data?.getStringExtra("NOTEBOOK_NAME")?:
            requireContext().getString(R.string.app_name)
        cloudItems?.folderName = mBinding.autoUploadFolderName.text.toString()
        folderID = data?.getStringExtra("NOTEBOOK_ID")?:""
        cloudItems?.folderLocationID = folderID
        CoroutineScope(Dispatchers.IO).launch {
            cloudServiceHelper.updateFolderName(
                cloudItems?.folderLocationID!!,
                cloudItems?.folderName!!
            )
        }

    }

    /**
     * Inflates without a parent container and stores both bindings before returning the root, so
     * onViewCreated can use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
     return  FragmentAutoUploadSettingsBinding.inflate(layoutInflater).also {
         this.mBinding =it
         toolBarBinding = mBinding.toolbarAutoUploadSetting
     }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //To set tool bar left icon in rtl view
        val toolBar = toolBarBinding.toolBar
        // Mirrors the toolbar's image buttons in right-to-left layouts, so that arrows point the
        // reading way.
        for (viewID in 0..toolBar.childCount) {
            if (toolBar.getChildAt(viewID) is ImageButton) {
                if (requireContext().resources.configuration.layoutDirection == LayoutDirection.RTL) {
                    (toolBar.getChildAt(viewID) as ImageButton).rotationY = 180f
                }
            }
        }
        // The back arrow is tinted with the theme's colorOnSurface, falling back to black, and
        // then set as the navigation icon.
        val icon = requireContext().getDrawable(
            R.drawable.ic_keyboard_arrow_left_white_24dp
        )
        icon?.setTint(
            ColorUtils.resolveThemeAttr(
                requireContext(), R.attr.colorOnSurface, R.color
                    .black
            )
        )
        toolBar.navigationIcon = icon

        mBinding.toolbarAutoUploadSetting.toolBar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The toolbar background follows colorSurface, with white as the fallback.
        toolBarBinding.toolBar.background = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                requireContext(), R.attr.colorSurface, R.color
                .white
            )
        )
        toolBarBinding.titleTextView.text = resources.getString(R.string.cloud_service_settings)
        toolBarBinding.titleEditText.visibility = View.GONE
        // All database work for opening runs on IO. Any Throwable is printed, including the one
        // serviceItem throws when no service matches, and the views are then left unfilled.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                cloudServiceHelper.clearCloudServices()
                // Looks up the stored record by this service's appID. A null database or DAO also
                // gives null, which leads to creating a record.
                cloudItems= DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.getCloudItem(serviceItem.appID)
                // Auto upload is stored as on every time this screen opens, before updateViews
                // reads it for the switch.
                prefs.setAutoUpload(true)

            if (cloudItems == null) {
                val serviceUtil = serviceItem
                try {
                    run {
                        // A new record starts with Wi-Fi-only upload off, marked as default and
                        // set to PDF format, and it is inserted at once.
                        cloudItems = CloudItems()
                        cloudItems?.appName = serviceUtil.application
                        cloudItems?.appID = serviceUtil.appID
                        cloudItems?.UploadOnWifi = false
                        cloudItems?.isDefault = true
                        // 1001 selects the Google Drive folder name
                        if (serviceUtil.appID == 1001){
                            cloudItems?.folderName = this@AutoUploadSettingsFragment.requireContext().getString(R.string.google_drive)
                        }else{
                            cloudItems?.folderName = this@AutoUploadSettingsFragment.requireContext().getString(R.string.zoho_docs)
                        }
                        cloudItems?.fileFormat= "application/pdf"
                        // run passes the record as this, so insertItem receives it; a null
                        // database skips the insert.
                        cloudItems?.run { DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.insertItem(this) }


                    }
                } catch (e: Exception) {
                    // A failure while building or inserting is printed, and the partly built
                    // record stays in cloudItems, so the views are still updated.
                    e.printStackTrace()
                }
            }
            else{
                // When a record already exists, the helper is called with its appID, while
                // cloudItems keeps the loaded values for the views.
                cloudServiceHelper.deleteCloudService(cloudItems?.appID!!)
            }
            // View changes must happen on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                updateViews(this@AutoUploadSettingsFragment)
            }
            }
            catch (t:Throwable){
                t.printStackTrace()
            }
        }

        // The picked folder comes back through onActivityResult. The service must name an
        // activity, because activities is asserted non-null.
        mBinding.selectAutoUploadFolderLocation.setOnClickListener {view->
            // The service's own screen, asked for a folder, is the destination picker.
            val intent= Intent(
                requireContext(),
                serviceItem.activities!!
            )
            intent.putExtra("NEED_FOLDER", true)

            startActivityForResult(
                intent,
                1017
            )
        }
        with(mBinding){
            // Both switches use the regular font, loaded from the assets fonts folder by a name
            // held in a string resource.
            autoUploadSwitch.setTypeface(Typeface.createFromAsset(requireContext().assets, "fonts/" + resources.getString(R.string.font_regular)))
            wifiSwitch.setTypeface(Typeface.createFromAsset(requireContext().assets, "fonts/" + resources.getString(R.string.font_regular)))
            // isPressed filters out changes made in code, such as updateViews setting isChecked.
            // Only the user's taps therefore track events and write the database.
            wifiSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    if (isChecked) {
                        Analytics.trackEvent(ZAEvents.AUTO_UPLOAD_WIFI.AUTO_UPLOAD_WIFI_ON)
                    } else {
                        Analytics.trackEvent(ZAEvents.AUTO_UPLOAD_WIFI.AUTO_UPLOAD_WIFI_OFF)
                    }
                    (requireContext() as BaseActivity).setSwitchTint(wifiSwitch)
                    // Updates the in-memory record and the database; setUploadOnWifi takes only
                    // the flag, not a service ID.
                    cloudItems?.UploadOnWifi = isChecked
                    CoroutineScope(Dispatchers.IO).launch {
                        DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.setUploadOnWifi(isChecked)

                    }
                }
            }
            autoUploadSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    if (isChecked) {
                        Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.AUTO_UPLOAD_ON)
                    } else {
                        Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.AUTO_UPLOAD_OFF)
                    }
                    (requireContext() as BaseActivity).setSwitchTint(autoUploadSwitch)
                    // Turning the switch on marks auto upload and makes this app's service the
                    // default again. Turning it off leaves no service the default; all are kept.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (isChecked) {
                            prefs.setAutoUpload(true)
                            // Sets the default only when a stored record exists for this appID;
                            // otherwise no service is marked.
                            DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.run { getCloudItem(serviceItem.appID)?.let { setDefault(it._id) } }
                        }
                        else{
                            prefs.setAutoUpload(false)
                            cloudServiceHelper.setAllDefault(false)
                        }
                        // Once the write is done, the settings block is shown or hidden on the
                        // main thread, with an animated transition in the container.
                        withContext(Dispatchers.Main) {
                            TransitionManager.beginDelayedTransition(transitionsContainer, null)
                            if (isChecked){
                                uploadSettingLayout.visibility= LinearLayout.VISIBLE
                            }else{
                                uploadSettingLayout.visibility=LinearLayout.GONE
                            }
                        }
                    }


                }
            }

            // Leaves the screen through the same back dispatch as the toolbar arrow.
            changeCloudService.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }


}
