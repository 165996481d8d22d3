package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.reminder.ReminderActivity
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import es.dmoral.toasty.Toasty
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private lateinit var document: Document
    private lateinit var documentImageAdapter: DocImagePagerAdapter
    private var isDocumentModified = false
    private var reorderedChangedItem :String? = null
    private var signSdkClient: SignSDKClient? = null
    private var signUserLicenseType: String? = null
    private val docEditActivity: NewDocumentEditActivity by lazy {
        requireActivity() as NewDocumentEditActivity
    }

    suspend fun signDocument(pdfFileContent: String,assetData: Void?, pdfUri: Uri, documentName: String) {
        withContext(Dispatchers.Main) {
        }
        // Cleared first so a failed lookup never leaves an earlier user's license type in place.
        signUserLicenseType = null
        Log.logDebug(TAG, "Get AccessToken")
        // The dark theme colour picks one SDK theme. Any other colour re-applies the activity
        // theme before setting the SDK theme.
        when (ThemeUtils.getThemeColor(mActivity!!)) {
            "#000000" -> {
                signSdkClient!!.getSignSdk()?.setTheme(2132017663)
            }
            else -> {
                signSdkClient!!.getSignSdk()?.let { signSdk ->
                    ThemeUtils.applyActivityTheme(mActivity as AppCompatActivity)
                    signSdk.setTheme(2132017167)
                }
            }
        }
        signSdkClient!!.getSignSdk()?.getCurrentUserDetail(object : ZSSDKCallback {
            override fun onError(p: api.responsemeta.Meta) {
                Log.logDebug(TAG, "onError status_code:" + p._internalStatusCode)
                Toast.makeText(mActivity, resources.getString(R.string.document_import_failed), Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(p: api.responsemeta.Meta) {
                try {
                    val jsonObject = JSONObject(p.json.toString())
                    signUserLicenseType = jsonObject.getJSONObject("user").getString("license_type")
                    Log.logDebug(TAG, "signUserLicenseType: " + signUserLicenseType)
                    // Signing continues only after the response yields user.license_type. A parse
                    // error or missing key is caught below and nothing is signed.
                    signDocumentCallback(pdfFileContent, assetData, pdfUri, documentName)
                } catch (e: Exception) {
                    Log.logException(TAG, "import-pdf on Success: Error while parsing response", e)
                    Toasty.error(mActivity!!, resources.getString(R.string.something_went_wrong)).show()
                }
            }
        }, LocalPrefs(DocScanApplication.getContext()).getOrgid())
    }

    override fun onItemsSwapped(fromPosition: Int, toPosition: Int) {

        if (fromPosition < toPosition) {

            // Each step swaps neighbours, so the item moves and the ones between shift by one.
            // Moving 1 to 3 turns [A,B,C,D] into [A,C,D,B], not [A,D,C,B].
            for (i in fromPosition until toPosition) {
                Collections.swap(docImageList, i, i + 1)
            }
        } else {

            // Mirror of the forward loop: moving 3 to 1 turns [A,B,C,D] into [A,D,B,C].
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(docImageList, i, i - 1)
            }
        }
        documentImageAdapter.setDocument(document.documentName, docImageList)
        // the first page changed, so remember its new preview
        if(fromPosition ==0 || toPosition == 0){
            // A move into or out of index 0 changes the first page, so its preview path is kept
            // here.
            reorderedChangedItem = docImageList[0].previewPath
            isDocumentModified = true
            putLowRatingScore()
        }
    }

    fun openReminder(isReminderUpdate: Boolean) {
        val reminderIntent = Intent(context, ReminderActivity::class.java)
        reminderIntent.putExtra("editorDatePicker", false)
        reminderIntent.putExtra("isFolderOrDocLocked", document.locked)
        reminderIntent.putExtra("isInFolder", docEditActivity.isCalledFromFolder)
        reminderIntent.putExtra("reminderUpdate", isReminderUpdate)
        reminderIntent.putExtra("DocumentID", document._id)
        val activity = mActivity
        // A detached fragment has no activity, so the reminder screen is not opened.
        if (activity != null) {
            activity.startActivityForResult(reminderIntent, 15)
            // Newer releases use the fragment's transition helper. Older ones use the deprecated
            // per-activity override.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                closeDefaultTransition(activity)
            } else {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(-1, -1)
            }
        }
    }

    companion object {
        private val TAG: String = PageEditFragment::class.java.simpleName
    }

}
