/*
 * Base screen for browsing cloud files: it applies the theme, layout and toolbar in a fixed order,
 * then hands view setup to the subclass, which supplies the binding, title and views.
 * enqueueFileUpload turns the chosen files into JSON, writes them to a temp file and queues a
 * one-time background job with that file, the target app id and the folder. It then closes the
 * screen. The new-folder view, its binding and the dialog builder are each created on first use.
 */
package com.zoho.android.documentscanner.services

import com.google.gson.Gson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.applock.Foreground
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.databinding.NewFolderAlertBinding
import com.zoho.android.documentscanner.services.receiver.work_manager.CloudWorkManager
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

import androidx.appcompat.app.AlertDialog
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

abstract class CloudBaseServiceActivity : BaseActivity(),Foreground.Listener {
    private var customToolbar: CustomToolbar? = null
    abstract fun getToolbarTitle():String
    abstract fun getBinding(): CloudFileExploreBinding

    abstract fun setupViews()
    private val createFolderView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.new_folder_alert, null)
    }
    val createFolderBinding: NewFolderAlertBinding by lazy {
        NewFolderAlertBinding.bind(createFolderView)
    }
    val builder: AlertDialog.Builder by lazy {
        AlertDialog.Builder(this, R.style.AlertDialogStyle)
    }
    var dialog: AlertDialog? = null

    /** How many of the selected files the subclass has uploaded so far. */
    var fileCount = 0

    /**
     * Final, so subclasses can't reorder the setup; the theme is applied before super.onCreate so
     * the views built afterwards use it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this@CloudBaseServiceActivity)
        val exploreBinding = getBinding()
        setContentView(exploreBinding.root)
        // The toolbar needs the inflated binding, so it is built after setContentView; setupViews
        // runs last and can rely on both.
        customToolbar = CustomToolbar(this@CloudBaseServiceActivity, exploreBinding.toolBar, getToolbarTitle())
        setupViews()

    }

    fun enqueueFileUpload(cloudAppId: Int, parentFolder: String, selectedFilesList: ArrayList<FileDetail>?)
    {
        // A null or empty selection does nothing and leaves the screen open.
        if(selectedFilesList.isNullOrEmpty())
        {
            return
        }
        if(!isOnline())
        {
            // When offline, the user sees a toast, nothing is queued and the screen stays open.
            toast(getString(R.string.uploading_error))
            return
        }


        var jsonStrings = arrayOfNulls<String>(selectedFilesList.size)
        val fileDetailList = ArrayList<String>()
        var i = 0
        for (item in selectedFilesList) {
            jsonStrings[i++] = Gson().toJson(item)
            fileDetailList.add(Gson().toJson(item))
        }
        val storageUtils = StorageUtils(this@CloudBaseServiceActivity)
        // The file entries go to a temp file, and only its reference travels in the job's input
        // data.
        var uri = storageUtils.writeListToTempFile(fileDetailList)

        // Input data for the background upload: target app, target folder and the stored file list
        val map = LinkedHashMap<String, Any?>()
        map["CLOUD_APP_ID"] = cloudAppId
        map["CLOUD_FOLDER_ID"] = parentFolder
        map["FILE_OBJ"] = uri
        val data = Data.Builder().putAll(map).build()
        val requestBuilder = OneTimeWorkRequest.Builder(CloudWorkManager::class.java)
        requestBuilder.setInputData(data)
        val workRequest = requestBuilder.build()
        val workManager = WorkManager.getInstance(this)
        workManager.enqueue(workRequest)

        // WorkManager owns the queued job, so the upload goes on after this activity finishes.
        finish()

    }

    fun setToolbarTitle(title: String) {
        customToolbar?.setTitle(title)
    }

}
