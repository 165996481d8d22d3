/*
 * Collects a feedback message, a sender email, optional device, app and plan details, and up to
 * five picked images, then uploads them as one multipart request or hands them to a mail app.
 * onCreate fills the detail labels, pre-fills and may lock the email, and binds attachmentItems to
 * the adapter. Picking runs through insertAttachment and onActivityResult, which check count and
 * size before putting new items at the front of that shared list; removeAttachment reverses both
 * counters. The send menu item validates the input and starts the upload, while the companion's
 * confirm dialog leads to the mail path, which reads the same state and closes the screen.
 */
package com.zoho.android.documentscanner.feedback

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import retrofit2.http.POST
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.ActivityZfeedbackBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.notebook.feedback.AttachmentAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.PartMap
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale

class ZFeedbackActivity : BaseActivity(), View.OnClickListener, AttachmentAdapter.AttachmentListener {
    /**
     * One row of the attachment list. Items with isHint set are skipped by both send paths, and
     * removeAttachment needs fileSize to be non-null.
     */
    data class FeedbackAttachment(
        var isHint: Boolean = false,
        var imageUri: Uri?,
        var file: File?,
        var fileSize: Long?
    )

    /**
     * Multipart POST whose parts come from the map. Each key becomes a part name and each value a
     * part body.
     */
    interface FeedBackEndPoint {
        @POST("feedback/docscanner")
        @Multipart
        fun sendFeedback(@PartMap params: HashMap<String, RequestBody>): Call<NewFeedbackResponse>
    }
    /**
     * Starts true, so the device details are added to the message unless the user closes the info
     * panel.
     */
    private var isAddInfo: Boolean = true
    /**
     * Resolved on first need and then shared by the view-log button and the mail path.
     */
    private var mLogUri: Uri? = null
    private lateinit var toolBarBinding: AppToolBarBinding
    /**
     * URIs accepted from the current pick result only. It is replaced by a new list on each
     * result.
     */
    private var mImageUris: ArrayList<Uri>? = null
    /**
     * Running byte total of kept attachments. The pick checks add to it, and removeAttachment
     * subtracts each removed item's stored size.
     */
    private var mTotalFileSize: Long = 0
    /**
     * The adapter holds this same list, so changes show after a notify call. onCreate replaces it
     * before building the adapter.
     */
    private var attachmentItems: ArrayList<FeedbackAttachment> = ArrayList()
    private var attachmentAdapter: AttachmentAdapter? = null
    private var platform: String? = null
    private val pref: LocalPrefs by lazy { LocalPrefs(this) }
    private lateinit var mBinding: ActivityZfeedbackBinding

    override fun finish() {
        super.finish()
        // Runs after super.finish(). Tablets slide out, phones fade and zoom out. API 34 and up
        // uses overrideActivityTransition, older levels use overridePendingTransition.
        if (DisplayUtils.isTablet(this@ZFeedbackActivity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, R.anim.animate_right_to_left_out)
            } else {
                overridePendingTransition(0, R.anim.animate_right_to_left_out)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.animate_fade_in, R.anim.animate_zoom_out)
        } else {
            overridePendingTransition(R.anim.animate_fade_in, R.anim.animate_zoom_out)
        }
    }
    override fun insertAttachment() {
        // The picker opens only when the permission callback reports a grant. A denial does
        // nothing.
        checkStoragePermission(object : RequestPermissionListener {
            override fun onPermissionResult(permisssion: Boolean) {
                if (permisssion) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // Multi-select is requested only from API 18. The results then arrive as
                    // clipData, which onActivityResult handles separately.
                    if (Build.VERSION.SDK_INT >= 18) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                    // The request code must match the branch in onActivityResult, or the picked
                    // images are dropped.
                    startActivityForResult(intent, 7)
                }
            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than a cancel is handled. Null data leaves mImageUris unchanged, so
        // items from an earlier pick could be added again below.
        if (resultCode != RESULT_CANCELED) {
            when (requestCode) {
                7 -> {
                    var fileSize: Long = 0
                    // Multi-select results come in clipData, and a single pick comes in data.
                    if (data?.clipData != null) {
                        val clipData = data.clipData
                        if (clipData != null) {
                            // Limits are checked before each add. Example: with 3 items already
                            // listed, the first new item passes (3+0), the second passes (3+1),
                            // and the third stops the loop (3+2 is 5).
                            mImageUris = ArrayList()
                            val count: Int = clipData.itemCount
                            for (i in 0 until count) {
                                val item = clipData.getItemAt(i)
                                try {
                                    // The stream is read through for the size. An item that
                                    // cannot be opened is skipped.
                                    fileSize = contentResolver.openInputStream(item.uri)!!
                                        .use { it.readBytes().size.toLong() }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    continue
                                }
                                // total size is checked in megabytes
                                if ((mTotalFileSize + fileSize) / 1048576 > MAX_MAIL_IMAGE_ATTACHMENT_SIZE || attachmentItems.size + mImageUris!!.size >= 5) {
                                    if (attachmentItems.size + mImageUris!!.size >= 5) {
                                        Toast.makeText(this, R.string.attachment_limit, Toast.LENGTH_LONG)
                                            .show()
                                    } else {
                                        Toast.makeText(
                                            this,
                                            R.string.attachment_size_limit,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    // Stops the whole batch at the first item over a limit. Items
                                    // accepted before it are still added below.
                                    break
                                }
                                // The total counts accepted items only, so a rejected or skipped
                                // item leaves it unchanged.
                                mTotalFileSize += fileSize
                                mImageUris?.add(item.uri)
                            }
                        }
                    } else if (data?.data != null) {
                        // If reading fails, fileSize keeps its earlier value (0 here), and the
                        // item is still checked and accepted.
                        try {
                            fileSize =
                                contentResolver.openInputStream(data.data!!)!!.use { it.readBytes().size }
                                    .toLong()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // Reset only after the size is read. The count check below therefore sees
                        // just the existing attachments.
                        mImageUris = ArrayList()
                        if ((mTotalFileSize + fileSize) / 1048576 > MAX_MAIL_IMAGE_ATTACHMENT_SIZE || attachmentItems.size + mImageUris!!.size >= 5) {
                            if (attachmentItems.size + mImageUris!!.size >= 5) {
                                Toast.makeText(this, R.string.attachment_limit, Toast.LENGTH_LONG)
                                    .show()
                            } else {
                                Toast.makeText(
                                    this,
                                    R.string.attachment_size_limit,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            mTotalFileSize += fileSize
                            mImageUris?.add(data.data!!)
                        }
                    }
                    // Every accepted URI is read a second time, and that size is stored on the
                    // item for removeAttachment. If the read fails, the last size read stays in
                    // fileSize.
                    var isItemAdded = false
                    if (mImageUris != null && mImageUris!!.isNotEmpty()) {
                        for (imageUri in mImageUris!!) {
                            val file = File(imageUri.path)
                            try {
                                fileSize =
                                    contentResolver.openInputStream(imageUri)!!.use { it.readBytes().size.toLong() }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Inserting at index 0 puts newest items first and reverses a batch.
                            // Picking A then B gives B, A, then the older items.
                            attachmentItems.add(
                                0,
                                FeedbackAttachment(
                                    imageUri = imageUri,
                                    file = file,
                                    fileSize = fileSize
                                )
                            )
                            isItemAdded = true
                        }
                    }
                    if (isItemAdded) {
                        attachmentAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The position comes from the adapter callback and must be in range. The size must be
     * subtracted before the item is removed, or the total would keep counting it.
     */
    override fun removeAttachment(position: Int) {
        mTotalFileSize -= attachmentItems[position].fileSize!!
        attachmentItems.removeAt(position)
        attachmentAdapter?.notifyItemRemoved(position)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_attachments -> insertAttachment()
            // Showing the info panel turns the device details back on for both send paths.
            R.id.add_info_caption -> {
                isAddInfo = true
                mBinding.infoContainer.visibility = View.VISIBLE
                mBinding.addInfoCaption.visibility = View.GONE
            }

            // Hiding the panel sets isAddInfo to false, so neither send path adds device details.
            R.id.close_btn -> {
                isAddInfo = false
                mBinding.infoContainer.visibility = View.GONE
                mBinding.addInfoCaption.visibility = View.VISIBLE
            }

            R.id.view_log_btn -> {
                // The log location is looked up once and kept for later clicks and for the mail
                // path.
                if (mLogUri == null) {
                    mLogUri = Log.getLogFileUri(this)
                }
                if (!TextUtils.isEmpty(mLogUri?.path) && File(mLogUri?.path!!).exists()) {
                    // The raw file path is wrapped through the provider authority, and the read
                    // grant on the intent lets the chosen viewer open it.
                    val logUri: Uri =
                        FileProvider.getUriForFile(
                            this,
                            "com.zoho.android.documentscanner.provider",
                            File(mLogUri?.path!!)
                        )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(logUri, "text/html")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Nothing opens when the path is empty or the file does not exist.
                    startActivity(Intent.createChooser(intent, getString(R.string.share_choose)))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the inflated views pick it up.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("isFeedbackFromShortcut", false)) {
            Analytics.trackEvent(ZAEvents.APP_SHORTCUT.getNavigationHelpAndFeedback())
        }
        mBinding = ActivityZfeedbackBinding.inflate(layoutInflater)
        toolBarBinding = mBinding.feedbackToolbar
        setContentView(mBinding.root)
        setForTabletDevices(this@ZFeedbackActivity)
        mBinding.viewLogBtn.setOnClickListener(this)
        mBinding.addInfoCaption.setOnClickListener(this)
        mBinding.closeBtn.setOnClickListener(this)
        mBinding.addAttachments.setOnClickListener(this)
        // Upper-cases the first letter of the manufacturer. Manufacturer "acme" and model "X1"
        // give "Acme X1".
        val s: String =
            (String.format(
                "%s%s %s",
                Build.MANUFACTURER.substring(0, 1).uppercase(Locale.getDefault()),
                Build.MANUFACTURER.substring(1),
                Build.MODEL
            ))
        val buildVersion = System.getProperty("os.version")
        // A kernel version string containing "cyanogenmod" picks that label. Otherwise the label
        // is the android string and the release, joined by a space.
        platform = if (buildVersion!!.contains("cyanogenmod")) {
            getString(R.string.cyanogenmod)
        } else {
            getString(R.string.android) + " " + Build.VERSION.RELEASE
        }
        mBinding.deviceName.text =
            String.format("%s, %s", s, platform)
        mBinding.appVersion.text = "4.0.9 (185)"


        val planName = SubscriptionManager.getInstance(this).userPurchasedPlans
        // A null or empty plan shows "Free Plan". The upload path adds this label to the message,
        // and the mail path does not.
        mBinding.plan.text = if (planName.isNullOrEmpty()) {
            "Free Plan"
        } else {
            planName
        }
        attachmentItems = ArrayList()
        // The adapter is built on the list just created, and this activity is set as its listener
        // to receive remove and add callbacks.
        attachmentAdapter = AttachmentAdapter(this, attachmentItems)
        attachmentAdapter!!.attachmentListener = this
        val gridLayoutManager: RecyclerView.LayoutManager
        gridLayoutManager = if (DisplayUtils.isTablet(this)) {
            GridLayoutManager(this, 5)
        } else {
            GridLayoutManager(this, 4)
        }
        mBinding.attachmentList.isNestedScrollingEnabled = false
        mBinding.attachmentList.layoutManager = LinearLayoutManager(this)
        mBinding.attachmentList.addItemDecoration(DividerItemDecoration(this, 1))
        mBinding.attachmentList.adapter = attachmentAdapter
        // A signed-in user's email fills the field and locks it. A valid stored account email
        // checked next overrides it and also locks the field.
        if (ZLoginHelper.isSignedIn(this)) {
            val currentZohoUser: UserData? = ZLoginHelper.getCurrentUser(this)
            val zuid: String? = (currentZohoUser?.getEmail())
            if (zuid != null) {
                mBinding.userEmail.setText(zuid)
                mBinding.userEmail.isEnabled = false
            }
        }
        mBinding.userEmail.inputType =
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        val user: String? = pref.getZohoAccountUser(false)
        if (user != null && user.isNotEmpty() && Patterns.EMAIL_ADDRESS.toRegex().matches(user)) {
            mBinding.userEmail.setText(user)
            mBinding.userEmail.isEnabled = false
        }
        // The toolbar is set up only when no action bar exists yet.
        if (supportActionBar == null) {
            setSupportActionBar(toolBarBinding.toolBar)
            val actionBar: ActionBar? = supportActionBar
            if (actionBar != null) {
                actionBar.setElevation(0f)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                toolBarBinding.titleTextView.text = getString(R.string.feedback)
                toolBarBinding.titleTextView.background = null
                // In right-to-left layouts, the toolbar's image buttons such as the up arrow are
                // mirrored.
                for (i in 0..toolBarBinding.toolBar.childCount) {
                    val childView = toolBarBinding.toolBar.getChildAt(i)
                    if (childView is ImageButton) {
                        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            childView.rotationY = 180f
                        }
                    }
                }
            }
            setToolBarTheme(toolBarBinding.toolBar)
            toolBarBinding.titleTextView.background = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_emodule, menu)
        return true
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Checks run in order: empty email, email format, blank comment, then connectivity.
            // Each failure shows its message and stops there.
            R.id.send_feedback -> if (TextUtils.isEmpty(mBinding.userEmail.text.toString())) {
                mBinding.userEmail.error = getString(R.string.fill_email)
                return true
            } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinding.userEmail.text.toString()).matches()) {
                mBinding.userEmail.error = getString(R.string.email_invalid)
                return true
            } else if (TextUtils.isEmpty(mBinding.userComment?.text.toString().trim())) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.fill_comment)
                builder.setTitle(R.string.feedback)
                builder.setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
                val dialog = builder.create()
                dialog.setOnShowListener(FeedbackDialogShowListener(dialog, this, 0))
                dialog.show()
            } else if (!isOnline()) {
                toast(R.string.error_nointernet)
            } else {
                var user = mBinding.userEmail.text.toString()
                var messageBody =  mBinding.userComment?.text.toString()
                // Device name, app version and plan are appended after three line breaks, one per
                // line.
                if (isAddInfo) {
                    val deviceName=mBinding.deviceName.text
                    val deviceVersion=mBinding.appVersion.text
                    val plan=mBinding.plan?.text
                    messageBody = messageBody + "\n\n\n" +deviceName+"\n"+deviceVersion+"\n"+plan
                }
                // The text fields travel as one JSON part under the key "JSONString".
                val json = JSONObject()
                try {
                    json.put("subject", "Doc scanner-Android Feedback")
                    json.put("content", messageBody)
                    json.put("sender", user)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val send: String = json.toString()
                // The map starts with the JSON part, and image parts are added to it below.
                val params = hashMapOf(
                    "JSONString" to
                    (send.toRequestBody("text/json; charset=utf-8".toMediaTypeOrNull()))
                )
                // Each non-hint image is sent from its resolved file path as an image/jpeg part.
                if (attachmentItems.size > 0) {
                    var storageUtils: StorageUtils = (StorageUtils(this))
                    for (attachment in attachmentItems) {
                        if(!attachment.isHint&&attachment.imageUri!=null) {
                            val path =
                                storageUtils.getRealPathFromUri(attachment.imageUri!!)!!
                            val file = File(path)
                            val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                            // The name is the text after the last slash. Quotes, CR and LF are
                            // percent-encoded so they cannot break the part header. Two images
                            // whose paths end in the same name share one key, so the later image
                            // replaces the earlier one.
                            var fileName =
                                path.substring(path.lastIndexOf("/") + 1)
                                    .replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A")
                            // the part name carries the file name of the multipart attachment
                            params.put("attachment\"; filename=\"" + fileName, requestBody)
                        }
                        }
                }
                // The upload runs in SendFeedbackViaApiBlock on the main dispatcher, with this
                // activity and the parts map as its inputs.
                CoroutineScope(Dispatchers.Main).launch(
                    block = SendFeedbackViaApiBlock(this, params)
                )
            }

        }
        // Every path except the two email errors reaches this call, including the home button, the
        // dialog and the offline toast.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val itemView = menu.findItem(R.id.send_feedback)
        if (itemView != null) {
            val icon = itemView.icon
            if (icon != null) {
                // Tints the send icon with the theme's title color, falling back to black.
                icon.setTint(ColorUtils.resolveThemeAttr(this, R.attr.zTitleBasicColor,
                    R.color.black))
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    companion object {
        /**
         * Measured in whole megabytes by the pick checks in onActivityResult.
         */
        const val MAX_MAIL_IMAGE_ATTACHMENT_SIZE = 10
        const val SUCCESS: Int = 200
        @JvmStatic
        fun showConfirmDialog(activity: ZFeedbackActivity) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(R.string.exit_feedback)
            builder.setTitle(R.string.feedback)
            builder.setPositiveButton(R.string.send) { dialog, which -> sendFeedbackEmail(activity) }
            builder.setNegativeButton(R.string.leave) { dialog, which -> dialog.dismiss() }
            val dialog = builder.create()
            dialog.setOnShowListener(FeedbackDialogShowListener(dialog, activity, 1))
            dialog.show()
        }
        // Hands a mail with the log and the picked attachments to a mail app, then closes the screen
        @JvmStatic
        fun sendFeedbackEmail(activity: ZFeedbackActivity) {
            // Collects the stream URIs: first the log when the checkbox is ticked, then the
            // non-hint images.
            val IMAGE_URI: ArrayList<Uri> = ArrayList<Uri>()
            if (activity.mLogUri == null) {
                activity.mLogUri = Log.getLogFileUri(activity)
            }
            var messageBody = activity.mBinding.userComment?.text.toString()
            // The log is attached only if its location resolved and the attach-log box is checked.
            if (activity.mLogUri != null) {
                if (activity.mBinding.attachLogBtn.isChecked) {
                    val logUri: Uri = FileProvider.getUriForFile(
                        activity, "com.zoho.android.documentscanner.provider",
                        File(activity.mLogUri!!.path!!)
                    )
                    IMAGE_URI.add(logUri)
                }
            }
            if (activity.attachmentItems.size > 0) {
                for (item in activity.attachmentItems) {
                    if(!item.isHint&&item.imageUri!=null) {
                        IMAGE_URI.add(item.imageUri!!)
                    }
                }
            }
            // Adds device name and app version but, unlike the upload path, not the plan.
            if (activity.isAddInfo) {
                var deviceName=activity.mBinding.deviceName.text
                var deviceVersion=activity.mBinding.appVersion.text
                messageBody = messageBody + "\n\n\n" +deviceName+"\n"+deviceVersion
            }
            // More than one stream needs ACTION_SEND_MULTIPLE with a list. A log plus two images
            // gives three URIs and a multiple send, while no URIs gives a plain send with no
            // stream.
            val intent = if (IMAGE_URI.size > 1) {
                Intent(Intent.ACTION_SEND_MULTIPLE)
            } else {
                Intent(Intent.ACTION_SEND)
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, "Doc scanner-Android Feedback")
            intent.putExtra(Intent.EXTRA_TEXT, messageBody)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            // The message/rfc822 type offers mail handlers in the chooser, and the read grant lets
            // them open the provider URIs.
            intent.type = "message/rfc822"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A single URI goes in as one Parcelable, and two or more go in as a list, matching
            // the action chosen above.
            if (IMAGE_URI.size > 0) {
                if (IMAGE_URI.size == 1) {
                    intent.putExtra(Intent.EXTRA_STREAM, IMAGE_URI[0])
                } else {
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, IMAGE_URI)
                }
            }
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_choose)))
            // The screen closes as soon as the chooser starts, whatever the user then does in the
            // mail app.
            activity.finish()
        }
    }

}
