/*
 * Lets the user capture or pick a stamp image, crops it to a 1:1 frame with an embedded uCrop
 * fragment, and returns the cropped file to the caller. onCreate sets up the view model from the
 * launching intent and shows a bottom sheet. The sheet's choice leads to a camera or gallery
 * launch, each behind a runtime permission request (code 20 for camera, 23 for storage). Either
 * result is stored in viewModel.uploadFileUri and passed to startCrop. onCropFinish returns
 * "stampPath" and "isStampShapeSquare". The view model holds the state these steps share: the
 * source Uri, the capture and crop files, the chosen shape and the save flag.
 */
package com.zoho.sign.sdk.profile.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkStampBinding
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getStampFileSizeFromUri
import com.zoho.sign.sdk.extension.isAllPermissionsGranted
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKConformationAlertDialogFragment
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.profile.fragments.OnZSSdkStampMenuClickListener
import com.zoho.sign.sdk.profile.fragments.SignSDKProfileStampBottomSheetDialogFragment
import com.zoho.sign.sdk.profile.viewmodel.SignSDKStampViewModel
import com.zoho.sign.sdk.util.SignSDKUtil

/**
 * Receives callbacks from the stamp menu sheet, the permission alert dialog and the embedded
 * UCropFragment; every exit path goes through setResult and finish.
 */
class SignSDKStampActivity : SignSDKBaseActivity(), OnZSSdkStampMenuClickListener, SignSDKDialogOnClickListener, UCropFragmentCallback {

    private lateinit var viewModel: SignSDKStampViewModel

    private lateinit var binding: ActivitySignSdkStampBinding
    private var uCropFragment: UCropFragment? = null

    /**
     * Restored fragments attach again after recreation, so the listeners are set here rather than
     * at creation time.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is SignSDKProfileStampBottomSheetDialogFragment) {
            fragment.setListener(this)
        } else if (fragment is SignSDKConformationAlertDialogFragment) {
            fragment.setListener(this)
        }
    }

    /**
     * Left empty on purpose: the permission alert shown by this activity is built with
     * isCancelButtonEnable = false.
     */
    override fun cancelClickListener(tag: String?, requestCode: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are set before super.onCreate and the layout, so the window shows the previous
        // screen behind the bottom sheet.
        this.window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        this.window.statusBarColor = ContextCompat.getColor(this.applicationContext,R.color.sign_sdk_transparent)
        super.onCreate(savedInstanceState)
        binding = ActivitySignSdkStampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before init, because later dialogs and progress indicators all go
        // through signSDKUtil.
        signSDKUtil = SignSDKUtil.getInstance()
        init()
    }

    private fun init() {
        setupViewModel()
        // The intent values must reach the view model before the sheet is built, since newInstance
        // reads isImageUpload, isUploadEnabled and isCaptureEnabled.
        viewModel.setIntentValue(intent)
        openProfileStampBottomSheet()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(SignSDKStampViewModel::class.java)
    }

    private fun openProfileStampBottomSheet() {
        // After recreation the fragment manager restores the existing sheet, so this tag check
        // keeps a second one from being shown.
        if (supportFragmentManager.findFragmentByTag("zssdkProfileStampBottomSheet") == null) {
            SignSDKProfileStampBottomSheetDialogFragment.newInstance(viewModel.isImageUpload, viewModel.isUploadEnabled(), viewModel.isCaptureEnabled())
                .show(supportFragmentManager, "zssdkProfileStampBottomSheet")
        }
    }

    private fun startCrop(uri: Uri) {
        // A new target file is made on each crop, including each re-crop after a shape change.
        viewModel.croppedImageFile = createImageFile("stamp")
        val options = UCrop.of(uri, Uri.fromFile(viewModel.croppedImageFile))
        val uCrop = setUpCropFrame(options)
        setUpFrame(uCrop)
    }

    private fun setUpCropFrame(uCrop: UCrop): UCrop {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        // The crop is 1:1 in both modes. isSquareShape only picks a circular or rectangular dimmed
        // overlay here. The shape itself goes back to the caller as isStampShapeSquare.
        options.setCircleDimmedLayer(!viewModel.isSquareShape)
        uCrop.withAspectRatio(1f, 1f)
        // The output is capped at 500 by 500 pixels.
        uCrop.withMaxResultSize(500, 500)
        return uCrop.withOptions(options)
    }

    private fun setUpFrame(uCrop: UCrop) {
        binding.sdkStampCropContainer.visibility = View.VISIBLE
        // The cropper runs as a fragment built from the extras of the intent UCrop would launch.
        // commitAllowingStateLoss lets the add proceed even when it runs after the activity state
        // was saved.
        uCropFragment = UCropFragment.newInstance(uCrop.getIntent(this).extras)
        supportFragmentManager.beginTransaction().add(R.id.stampCropFrame, uCropFragment!!,"UCropFragment").commitAllowingStateLoss()
        setUpCropViews()
    }

    private fun setUpCropViews() {
        binding.sdkStampCropSave.setOnClickListener {
            uCropFragment?.let {
                if (it.isAdded) {
                    // Set before cropAndSaveImage so that the loadingProgress(true) call that
                    // follows shows the progress dialog only for a user-triggered save.
                    viewModel.isSaveClicked = true
                    it.cropAndSaveImage()
                }
            }
        }
        binding.profileCropClose.setOnClickListener {
            removeFragmentFromScreen()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Removes the current cropper, flips the shape and its icon, then starts a new crop from
        // the original uploadFileUri rather than from the previous crop output.
        binding.sdkStampCropChange.setOnClickListener {
            removeFragmentFromScreen()
            viewModel.isSquareShape = !viewModel.isSquareShape
            if (viewModel.isSquareShape) {
                binding.sdkStampCropChange.setImageResource(R.drawable.sign_sdk_ic_square_crop)
            } else {
                binding.sdkStampCropChange.setImageResource(R.drawable.sign_sdk_ic_circle_crop)
            }
            viewModel.uploadFileUri?.let { startCrop(it) }
        }
    }

    private fun removeFragmentFromScreen() {
        // Can only run after setUpFrame has assigned uCropFragment, because of the non-null
        // assertion.
        supportFragmentManager.beginTransaction().remove(uCropFragment!!).commit()
        binding.sdkStampCropContainer.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isAllPermissionsGranted(grantResults)) {
            // These codes match the ones passed to requestPermissions in captureStamp and
            // showImagePicker, so a grant resumes the action that asked for it.
            when(requestCode) {
                // camera permission request
                20 -> startCameraCapture()
                // storage permission request
                23 -> startImagePicker()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only one permission is requested at a time, so permissions[0] is the one that
                // was denied. When no rationale should be shown, an alert is raised, and its
                // positive button closes the activity through positiveClickListener. Otherwise a
                // toast is shown and the activity closes at once.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    if (supportFragmentManager.findFragmentByTag("sdkConformationAlertDialogFragment") == null) {
                        val title = getString(R.string.zsign_sdk_permission_required_title)
                        val message = getString(R.string.zsign_sdk_permission_required_message)
                        signSDKUtil.showConformationAlertDialog(this, title, message, isCancelButtonEnable = false, requestCode = requestCode)
                            .show(supportFragmentManager, "sdkConformationAlertDialogFragment")
                    }
                } else {
                    val message = getString(R.string.zsign_sdk_permission_denied_message)
                    showToast(this, message)
                    closeActivity(Activity.RESULT_CANCELED)
                }
            }
        }
    }

    //region Image Upload
    private fun showImagePicker() {
        // Below API 23, the permission check is skipped and the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 23)
                return
            }
        }
        startImagePicker()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Any result other than cancel that lacks data is treated as a
     * cancel.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_CANCELED) {
            val data: Intent = result.data ?: run {
                closeActivity(Activity.RESULT_CANCELED)
                return@registerForActivityResult
            }
            getFileFromPath(data)
        } else {
            closeActivity(Activity.RESULT_CANCELED)
        }
    }

    private fun startImagePicker() {
        // Asks for any openable image through a chooser titled with the select-image string.
        var intent = Intent()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        val chooserIntent = Intent.createChooser(intent, getString(R.string.zsign_sdk_select_image_text))
        imagePickerLauncher.launch(chooserIntent)
    }

    private fun getFileFromPath(data: Intent) {
        val clipData = data.clipData
        // When the result carries clipData, each item overwrites uploadFileUri, so the last item
        // is the one cropped.
        if (clipData != null) {
            (0 until clipData.itemCount).forEach {
                val item = clipData.getItemAt(it)
                viewModel.uploadFileUri = item.uri
            }
        } else {
            viewModel.uploadFileUri = data.data
        }
        // The limit passed is 2 for image uploads and 1 otherwise, matching the "2MB" and "1MB"
        // text in the message. When getBoolValue is true the size is over the limit: an error
        // dialog opens and no crop starts.
        val sizeChecker = viewModel.uploadFileUri?.let { getStampFileSizeFromUri(it, if (viewModel.isImageUpload) 2 else 1) }
        if (sizeChecker.getBoolValue()) {
            val message =  String.format(getString(R.string.zsign_sdk_stamp_activity_file_size_exceed_message), if (viewModel.isImageUpload) "2MB" else "1MB")
            signSDKUtil.showErrorMessage(this,null,message,stampDialogInterface, false)
            return
        }
        viewModel.uploadFileUri?.let { startCrop(it) }
    }

    private fun closeActivity(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun closeActivity(resultCode: Int, resultIntent: Intent) {
        setResult(resultCode, resultIntent)
        finish()
    }
    //endregion Image Upload

    //region Capture
    private fun captureStamp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 20)
                return
            }
        }
        startCameraCapture()
    }

    /**
     * On success, the camera has written into stampImageFile, and that file's Uri becomes the crop
     * source.
     */
    private val cameraCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_CANCELED) {
            viewModel.uploadFileUri = viewModel.stampImageFile?.let { Uri.fromFile(it) }
            viewModel.uploadFileUri?.let { uri -> startCrop(uri) }
        } else {
           closeActivity(Activity.RESULT_CANCELED)
        }
    }

    private fun startCameraCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The file is kept in the view model so this activity's result callback can find it after
        // the camera returns.
        viewModel.stampImageFile = createImageFile("stamp")
        // What getImageFileUri builds from the file and the capture intent is launched as the
        // request.
        val uri = signSDKUtil.getImageFileUri(this, viewModel.stampImageFile!!, intent, false)
        cameraCaptureLauncher.launch(uri)
    }
    //endregion

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        if (result.mResultCode == Activity.RESULT_OK) {
            val resultIntent = Intent()
            // The File object itself is put into the result intent, not a path string.
            resultIntent.putExtra("stampPath", viewModel.croppedImageFile)
            resultIntent.putExtra("isStampShapeSquare", viewModel.isSquareShape)
            closeActivity(Activity.RESULT_OK, resultIntent)
        } else {
            closeActivity(Activity.RESULT_CANCELED)
        }
        // This still runs after finish, because finish only schedules the activity's end; the
        // cropper is removed before the activity goes away.
        removeFragmentFromScreen()
    }

    override fun loadingProgress(showLoader: Boolean) {
        // The progress dialog opens only once per Save tap, since the flag is cleared here. Any
        // other call dismisses the dialog.
        if (showLoader && viewModel.isSaveClicked) {
            viewModel.isSaveClicked = false
            signSDKUtil.showProgressDialogFragment(supportFragmentManager, getString(R.string.zsign_sdk_profile_activity_crop_progress_message))
            return
        }
        signSDKUtil.dismissProgressDialogFragment()
    }

    override fun onProfileStampItemClicked(view: View) {
        when(view.id) {
            R.id.sdk_stamp_capture_container -> {
                captureStamp()
            }
            R.id.sdk_stamp_upload_container -> {
                showImagePicker()
            }
        }
    }

    override fun onCancelItemClicked() {
        closeActivity(Activity.RESULT_CANCELED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera temp file is deleted only when the activity is really ending, not on a
        // configuration change. The cropped file is not deleted because it is handed to the
        // caller.
        if (isFinishing) {
            viewModel.stampImageFile?.let {
                it.delete()
            }
        }
    }

    private val stampDialogInterface = DialogInterface.OnClickListener { dialog, which ->
        when(which) {
            // The positive button on the size error closes with RESULT_CANCELED plus a
            // stampErrorOpenAgain flag set to true.
            DialogInterface.BUTTON_POSITIVE -> {
                signSDKUtil.dismissErrorDialog()
                val intent = Intent()
                intent.putExtra("stampErrorOpenAgain", true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    override fun positiveClickListener(value: Any, fieldType: String, requestCode: Int) {
        // The positive button of the permission-required alert closes the activity for both the
        // camera (20) and storage (23) request codes.
        when(requestCode) {
            // camera and storage permission requests
            20,
            23 -> {
                closeActivity(Activity.RESULT_CANCELED)
            }
        }
    }
}
