/*
 * Runs a three-screen flow that uploads the files listed as FileDetail parcels under
 * "CLOUD_UPLOAD" in the launching intent to a WorkDrive collection: a link screen, a
 * required-fields screen and a success screen. All three fragments go into one container, and each
 * switch hides whichever of the link or required-fields fragment is still visible. The fragments
 * get this activity as their WDShareListener. onCollectionDataReceived checks expiry and the
 * per-file size limit, then opens the required-fields screen or, for an internal link, uploads
 * directly after signing in if needed. onLoginSuccess resumes the upload with the collection ID
 * stored before login.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityWdexternalShareBinding
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CollectionRequiredFieldsFragment
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CollectionUploadSuccess
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CollectionsLinkFragment
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.fragmenthelpers.HideFragmentSupport
import com.zoho.workdrive.webservice.data.model.CollectionsExternalData
import com.zoho.workdrive.webservice.handler.CollectionHandler
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class WDExternalShareActivity : BaseActivity(), WDShareListener, ZLoginHelper.LoginListener {
    /**
     * Set by showFragment3 to the fragment it is about to add to the container.
     */
    private var fragment: Fragment? = null
    private lateinit var binding: ActivityWdexternalShareBinding
    private var customToolbar: CustomToolbar? = null
    var collectionsLinkFragment: CollectionsLinkFragment? = null
    var requireFieldFragment: CollectionRequiredFieldsFragment? = null
    private var successFragment: CollectionUploadSuccess? = null
    /**
     * Byte limit used for the size comparison. uploadFileSizeLimitinString holds the readable form
     * that appears only in the size dialog text.
     */
    private var uploadFileSizeLimit: Long? = null
    private var uploadFileSizeLimitinString: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        binding = ActivityWdexternalShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        customToolbar = CustomToolbar(this, binding.wdToolBar, getString(R.string.workdriveCollection))
        setToolBarTheme(binding.wdToolBar, true)
        // On a restore the fragment manager re-adds the saved fragments, so only the references and
        // listeners are picked up again. On a fresh create the field is still null, so the link
        // fragment is added. The last branch only re-shows an instance that is already held.
        if (savedInstanceState != null) {
            collectionsLinkFragment = supportFragmentManager.findFragmentByTag(COLLECTIONS_LINK_TAG) as? CollectionsLinkFragment
            collectionsLinkFragment?.setWdShareListener(this)
            requireFieldFragment = supportFragmentManager.findFragmentByTag(COLLECTIONS_REQUIRED_FIELD_TAG) as? CollectionRequiredFieldsFragment
            requireFieldFragment?.setWdShareListener(this)
            successFragment = supportFragmentManager.findFragmentByTag(COLLECTIONS_SUCCESS_TAG) as? CollectionUploadSuccess
        } else if (collectionsLinkFragment == null){
            showFragment3(COLLECTIONS_LINK_TAG, null)
        }else {
            collectionsLinkFragment!!.arguments = intent.extras
            showFragmentWithHide(collectionsLinkFragment!!, COLLECTIONS_LINK_TAG)
        }
    }

    /**
     * Creates each screen's fragment once and reuses it, sets its arguments and listener, then
     * adds it under its tag while hiding the visible one. Only the required-fields screen goes on
     * the back stack, so Back reverses that transaction: it removes the required-fields screen and
     * shows the link screen again.
     */
    fun showFragment3(tag: String, args: Bundle?) {
        val hideFragmentSupport = createHideFragmentSupport(tag)
        val enterAnim: Int
        val isAddToBackStack: Boolean = when (tag) {
            COLLECTIONS_LINK_TAG -> {
                if (collectionsLinkFragment == null) {
                    collectionsLinkFragment = CollectionsLinkFragment()
                }
                collectionsLinkFragment!!.arguments = intent.extras
                collectionsLinkFragment?.setWdShareListener(this)
                fragment = collectionsLinkFragment!!
                enterAnim = 0
                false
            }

            COLLECTIONS_REQUIRED_FIELD_TAG -> {
                if (requireFieldFragment == null) {
                    requireFieldFragment = CollectionRequiredFieldsFragment()
                }

                // Intent extras are merged into the collection bundle, and a key present in both
                // takes the intent's value. When args is null the fragment's arguments become null
                // and the extras are not passed.
                if (args != null){
                    args.putAll(intent.extras)
                }
                requireFieldFragment!!.arguments = args
                requireFieldFragment?.setWdShareListener(this)
                fragment = requireFieldFragment!!
                enterAnim = R.anim.sw_right_to_left_enter_transition
                true
            }
            COLLECTIONS_SUCCESS_TAG -> {
                if (successFragment == null) {
                    successFragment = CollectionUploadSuccess()
                }
                fragment = successFragment!!
                enterAnim = R.anim.sw_right_to_left_enter_back_transition
                false
            }
            else -> {
                enterAnim = 0
                false
            }
        }

        val fragmentToShow = this.fragment
        if (fragmentToShow != null) {
            // The fragment to hide and its exit animation come from createHideFragmentSupport,
            // which picks whichever screen is visible at call time.
            val fragmentToHide: Fragment? = hideFragmentSupport.hideFragment
            val exitAnim = hideFragmentSupport.hideAnimation
            if (!TextUtils.isEmpty(tag)) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // Pop animations are zero, so popping the back stack has no animation.
                fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, 0, 0)
                fragmentToShow.setMenuVisibility(true)
                fragmentTransaction.add(R.id.fragment_container, fragmentToShow, tag)
                if (fragmentToHide != null) {
                    fragmentTransaction.hide(fragmentToHide)
                }
                if (isAddToBackStack) {
                    fragmentTransaction.addToBackStack(tag)
                }
                // A commit that may run after onSaveInstanceState does not throw, but the
                // transaction may be missing after a restore.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }


    /**
     * The link fragment is checked first, so it is the one hidden when both are visible. The scene
     * only matters when the required-fields screen is hidden: moving to the success screen gives
     * it no exit animation, and any other scene slides it out to the right.
     */
    fun createHideFragmentSupport(scene: String): HideFragmentSupport {
        val hideFragmentSupport = HideFragmentSupport()
        if (collectionsLinkFragment != null && !(collectionsLinkFragment!!.isHidden)) {
            hideFragmentSupport.goingToHideFragment = collectionsLinkFragment
            hideFragmentSupport.hideAnimation = R.anim.sw_center_to_left_exit_transition
        } else if (requireFieldFragment != null && !(requireFieldFragment!!.isHidden)) {
            hideFragmentSupport.goingToHideFragment = requireFieldFragment
            hideFragmentSupport.hideAnimation = if (scene == COLLECTIONS_SUCCESS_TAG) 0 else R.anim.sw_center_to_right_exit_transition
        }
        return hideFragmentSupport
    }

    /**
     * Only shows a fragment that is already in the fragment manager; it never adds one. The shown
     * fragment enters from the left.
     */
    fun showFragmentWithHide(fragment: Fragment, scene: String) {
        val hideFragmentSupport = createHideFragmentSupport(scene)
        fragment.setMenuVisibility(true)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.sw_left_to_right_enter_transition, hideFragmentSupport.hideAnimation)
        fragmentTransaction.show(fragment)
        if (hideFragmentSupport.goingToHideFragment != null) {
            fragmentTransaction.hide(hideFragmentSupport.goingToHideFragment!!)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Holds the collection ID while login is in progress, so onLoginSuccess can start the upload
     * afterwards.
     */
    private var collectionID: String? = null
    /**
     * Sends one multipart request per file listed under "CLOUD_UPLOAD" in the intent extras. The
     * first successful response calls showFragment3 for the success screen; later ones leave it
     * as shown. An error response shows a Toast.
     */
    override fun proceedWithUploadingFiles(collectionId: String, tag: String) {
        val bundle: Bundle? = this.intent?.extras
        val fileList = bundle?.getParcelableArrayList<FileDetail>("CLOUD_UPLOAD")
        if (fileList != null) {
            for (fileDetail in fileList){
                // The file's length is also sent as the size argument of the upload call.
                val file = File(fileDetail.filepath)
                val fileBody = file.asRequestBody(MultipartBody.FORM)
                val requestBody: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("filename", fileDetail.fileName)
                    .addFormDataPart("override-name-exist","false")
                    .addFormDataPart("content", fileDetail.fileName, fileBody)
                    .build()
                // File extension with any commas stripped, passed as the upload's document type
                // argument.
                val doc = StorageUtils.getFileExtension(fileDetail.filepath).replace(",", "")
                // If uploadFile returns null, nothing is sent for that file and neither callback
                // runs.
                val apiCall: Call<ResponseBody>? = CollectionHandler.uploadFile(requestBody, collectionId, fileDetail.fileName, doc, file.length().toString())
                apiCall?.enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Runs the UI work on the main thread whatever thread delivers the
                        // callback.
                        runOnUiThread {
                            collectionsLinkFragment?.hideProgressDialog()
                            Toast.makeText(this@WDExternalShareActivity, t.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        runOnUiThread {
                            // The progress dialog is hidden here only for uploads started from the
                            // link screen; onFailure hides it for every tag.
                            if (tag == COLLECTIONS_LINK_TAG) {
                                collectionsLinkFragment?.hideProgressDialog()
                            }
                            if (response.isSuccessful) {
                                // showFragment3 assigns successFragment before its transaction is
                                // committed, so later responses in the same batch find it set. For
                                // example, with three files, only the first successful response
                                // adds the success screen.
                                if (successFragment == null) {
                                    showFragment3(COLLECTIONS_SUCCESS_TAG, null)
                                }
                            } else {
                                // Shows the HTTP status code followed by its message, for example
                                // "413 Payload Too Large".
                                Toast.makeText(this@WDExternalShareActivity, "${response.code()} ${response.message()}", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
            }
        }


    }

    /**
     * The token and domain are not used. If no ID was stored, nothing happens.
     */
    override fun onLoginSuccess(token: String, baseDomain: String) {
        collectionID?.let { proceedWithUploadingFiles(it,COLLECTIONS_LINK_TAG) }
    }

    /**
     * Holds the page numbers or file names of oversized files for the dialog text.
     * isSizeExceededForPage becomes true once any oversized name matches the page pattern.
     */
    private var sizeExceededFileList = ArrayList<String>()
    private var isSizeExceededForPage: Boolean = false
    override fun onCollectionDataReceived(collectionsExternalData: CollectionsExternalData) {
        // Open required fields if it is not an internal link, else proceed with upload

        if (collectionsExternalData.isExpired.not()){
            var filesNotFitError = false
            uploadFileSizeLimit = collectionsExternalData.uploadFileSizeLimitInBytes
            uploadFileSizeLimitinString = collectionsExternalData.uploadFileSizeLimit
            // When the collection reports no byte limit, no file is checked and every file is
            // treated as fitting.
            uploadFileSizeLimit?.let{ limit ->
                val bundle: Bundle? = this.intent?.extras
                val clouddata = bundle?.getParcelableArrayList<FileDetail>("CLOUD_UPLOAD")

                clouddata?.forEach {
                    val file = File(it.filepath)
                    val length = file.length()
                    // A file over the limit is flagged, but one exactly at the limit passes. For
                    // example, with a 1000-byte limit, a 1000-byte file fits and a 1001-byte file
                    // does not.
                    if (limit < length) {
                        // Trace: for "page(3).jpg", groupValues is ["page(3)", "3"], so "3" is
                        // recorded. A name without "page" is recorded in full.
                        val matchResult = Regex("page[(]*([0-9]*)[)]*").find(it.fileName)
                        if (matchResult != null) {
                            isSizeExceededForPage = true
                            val lastIndex = matchResult.groupValues.size
                            // The regex has one group, so groupValues always has two entries and
                            // index 1, the captured digits, is taken.
                            val value = matchResult.groupValues[if (lastIndex==0) 0 else lastIndex-1]
                            sizeExceededFileList.add(value)
                        }
                        else{
                            sizeExceededFileList.add(it.fileName)
                        }
                    }
                }

                if (sizeExceededFileList.isNotEmpty()){
                    filesNotFitError = true
                }
            }

            if (!filesNotFitError){
                // For an external link, the creator, name, ID and the names of the required fields
                // go to the required-fields screen. Fields with a null name are skipped.
                if(!collectionsExternalData.isInternalLink){
                    collectionsLinkFragment?.hideProgressDialog()
                    val bundle = Bundle().apply {
                        putString("CollectionCreatorName",collectionsExternalData.creatorName)
                        putString("CollectionName",collectionsExternalData.collectionName)
                        putString("CollectionID",collectionsExternalData.collectionId)
                        // The list of field names is stored under the screen's own tag constant
                        // used as the key.
                        putStringArrayList(COLLECTIONS_REQUIRED_FIELD_TAG, ArrayList<String>().apply {
                            collectionsExternalData.requestField?.forEach {
                                it.fieldName?.let { name -> add(name) }
                            }
                        })
                    }
                    if (requireFieldFragment == null){
                        showFragment3(COLLECTIONS_REQUIRED_FIELD_TAG, bundle)
                    }else {
                        requireFieldFragment!!.arguments = bundle
                        showFragmentWithHide(requireFieldFragment!!, COLLECTIONS_REQUIRED_FIELD_TAG)
                    }
                }else {
                    // An internal link with a null collection ID starts nothing.
                    collectionsExternalData.collectionId?.let {
                        if (ZLoginHelper.isSignedIn(this)){
                            proceedWithUploadingFiles(it,COLLECTIONS_LINK_TAG)
                        }else {
                            // The ID is kept so that onLoginSuccess, called back through the
                            // listener passed to login, can start the upload.
                            collectionID = it
                            ZLoginHelper.login(this, this)
                        }
                    }
                }
            }else if (sizeExceededFileList.isNotEmpty()){
                // Names every oversized file. OK in the dialog finishes the activity, so nothing
                // is uploaded.
                runOnUiThread { showSizeExceededDialog(this) }
            }
        }else {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(resources.getString(R.string.workdriveUploadErrorTitle)).setMessage(resources.getString(R.string.workdriveUploadErrorMessage)).setCancelable(false)
                .setPositiveButton(resources.getString(R.string.sw_ok)) { _, _ -> finish() }
            val dialog: AlertDialog = alertDialog.create()
            dialog.show()
        }
    }

    /**
     * A failed login starts no upload and leaves the stored collectionID in place.
     */
    override fun onLoginFailure(errMsg: String) {
    }

    companion object {
        const val COLLECTIONS_LINK_TAG = "CollectionLink"
        const val COLLECTIONS_REQUIRED_FIELD_TAG: String = "CollectionRequiredFields"
        const val COLLECTIONS_SUCCESS_TAG: String = "CollectionUploadSuccess"
        /**
         * Builds the message from the activity's fields. For example, with isSizeExceededForPage
         * true and a list of ["3", "5"], the first format argument is " page(s) 3,5". A null
         * string limit is formatted as "null".
         */
        fun showSizeExceededDialog(activity: WDExternalShareActivity) {
            activity.collectionsLinkFragment?.hideProgressDialog()
            val size = activity.uploadFileSizeLimitinString.toString()
            val alertDialog = AlertDialog.Builder(activity)
            val uploadFile: String = " ${if (activity.isSizeExceededForPage) "page(s)" else ""} ${activity.sizeExceededFileList.joinToString(",")}"
            alertDialog.setTitle(activity.resources.getString(R.string.merge_collection_files_size_exceed_title)).setMessage(String.format(activity.resources.getString(R.string.merge_collection_files_size_exceed_msg), uploadFile, size)).setCancelable(false)
                .setPositiveButton(activity.resources.getString(R.string.sw_ok)) { _, _ -> activity.finish() }
            val dialog: AlertDialog = alertDialog.create()
            dialog.show()
        }
    }
}
