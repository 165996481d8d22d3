/*
 * Shows and edits the user's profile: signature, initial and stamp images, company, job title,
 * date format and a read-only document quota. All state lives in SignSDKProfileViewModel; the
 * activity observes its LiveData and pushes the values into the data-bound layout. A signature or
 * initial comes from a bottom sheet that opens the drawing pad, the text/image picker, or the
 * camera followed by the crop screen. Each of those routes leaves the new bitmap in
 * signSDKUtil.drawingPadBitmap, and updateSignatureOrInitialImage moves it into the view model by
 * category. A stamp comes back from the stamp screen as a File, which is decoded, oriented and
 * resized on an IO coroutine before upload. The FAB toggles edit mode, and leaving edit mode
 * saves; app bar scrolling drives the title and header fades.
 */
package com.zoho.sign.sdk.profile.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.crop.SignSDKCropActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkProfileBinding
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.dateFormat
import com.zoho.sign.sdk.extension.dateFormatPosition
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getResizedBitmap
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.getUri
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.isAllPermissionsGranted
import com.zoho.sign.sdk.extension.modifyOrientation
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.extension.startAlphaVisibilityAnimation
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.profile.fragments.SignSDKDateFormatBottomSheetDialogFragment
import com.zoho.sign.sdk.profile.fragments.SignSDKProfileSignBottomSheetDialogFragment
import com.zoho.sign.sdk.profile.fragments.SignSDKProfileSignMenuClickListener
import com.zoho.sign.sdk.profile.adapters.SignSDKDateFormatClickListener
import com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class helps the users to manage their digital profile, which includes signature, initial, and stamp.
 * This contains functionality to change company details, job details, date format and all.
 */
internal class SignSDKProfileActivity : SignSDKBaseActivity(),
  AppBarLayout.OnOffsetChangedListener,
  SignSDKDateFormatClickListener,
  SignSDKProfileSignMenuClickListener {

  /**
   * Set in onCreate before init runs, and every other method reads it, so no view work may happen
   * before onCreate.
   */
  private lateinit var binding: ActivitySignSdkProfileBinding
  /**
   * Obtained through ViewModelProvider, so viewId, category, file and the fade flags survive
   * configuration changes while camera, crop or stamp screens are open.
   */
  internal lateinit var viewModel: SignSDKProfileViewModel

  /**
   * Used to launch the [SignSDKStampActivity] and obtain the path of the stamp image.
   */
  private val stampImageLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // RESULT_OK uploads the returned stamp, RESULT_CANCELED may reopen the stamp screen, and any
      // other code is ignored.
      when (it.resultCode) {
        Activity.RESULT_OK -> {
          val data = it.data
          // Read untyped and cast to File on the next line, so the stamp screen must put a File
          // under this key or the cast throws.
          val stampPath = data?.extras?.get("stampPath")
          val isStampShapeSquare = data?.extras?.getBoolean("isStampShapeSquare")
          // The square flag is inverted because uploadStamp takes a circle flag: square true gives
          // circle false.
          uploadStamp(stampPath as File, !isStampShapeSquare.getBoolValue())
        }
        Activity.RESULT_CANCELED -> {
          val openAgain = it.data?.extras?.getBoolean("stampErrorOpenAgain")
          // Reopens the stamp screen only when the canceled result explicitly asks for it.
          if (openAgain.getBoolValue()) startStampActivity()
        }
        else -> {}
      }
    }

  /**
   * Used to launch the [SignSDKDrawingPadActivity] and handle the callback after the
   * user has completed drawing their signature/initial.
   */
  private val drawingPadLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // The result carries no image; updateSignatureOrInitialImage reads it from
      // signSDKUtil.drawingPadBitmap.
      if (it.resultCode == Activity.RESULT_OK) {
        updateSignatureOrInitialImage()
      }
    }

  /**
   * Used to launch the [SignSDKSelectTextImageActivity] and handle the callback after
   * the user has completed selecting image/text based signature/initial.
   */
  private val selectTextImageLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // Same handling as the drawing pad: the picked image is read from the shared
      // drawingPadBitmap slot.
      if (it.resultCode == Activity.RESULT_OK) {
        updateSignatureOrInitialImage()
      }
    }

  /**
   * Used to launch the capture image activity and handle the callback after
   * the image has been captured using the camera.
   */
  private val captureImageLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // Only cancellation is skipped; any other result code is treated as a finished capture.
      if (it.resultCode == Activity.RESULT_CANCELED) return@registerForActivityResult
      // viewModel.file was set by startCameraCapture before launch, and it survives recreation in
      // the view model, which the non-null assertion relies on.
      val capturedImageUri = viewModel.file!!.getUri(this)
      // Switches viewModel.file to a new "cropped_" + category file, so cropLauncher later decodes
      // the crop output rather than the raw photo.
      val file = createImageFile("cropped_" + viewModel.category, ".jpg")
      viewModel.file = file
      startCrop(capturedImageUri, Uri.fromFile(file))
    }

  /**
   * Receives the crop screen's result; the cropped image is read from viewModel.file.
   */
  private val cropLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == Activity.RESULT_CANCELED) return@registerForActivityResult
      // Getting bitmap from the cropped file when user clicks done in the crop activity.
      getCapturedBitmapFromFile {
        updateSignatureOrInitialImage()
      }
    }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.run {
      // These two values are the only ones saved here; everything else relies on the view model
      // surviving.
      putInt("id", viewModel.viewId)
      putInt("document_quota", viewModel.documentQuotaCount)
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    savedInstanceState.run {
      // Runs after onCreate, so on recreation these values overwrite whatever the view model held
      // when initViews ran.
      viewModel.viewId = getInt("id")
      // Defaults to -1, like the intent read; -1 hides the quota row.
      viewModel.documentQuotaCount = getInt("document_quota", -1)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Registered before super.onCreate so bottom sheets restored by the fragment manager get their
    // listener again after recreation.
    setupFragmentOnAttachListener()
    super.onCreate(savedInstanceState)
    binding = ActivitySignSdkProfileBinding.inflate(layoutInflater)
    setContentView(binding.root)
    init(savedInstanceState)
  }

  private fun init(savedInstanceState: Bundle?) {
    // The view model must exist first because getIntentValue, initViews and the subscriptions all
    // read it.
    setupViewModel()
    getIntentValue(savedInstanceState)
    initViews()
    // A fresh launch starts read-only, while a recreated screen (for example after rotation)
    // reopens in edit mode.
    viewModel.setIsEditable(savedInstanceState != null)
    subscribeToViewModel(savedInstanceState)
    loadUserProfileImage()
  }

  private fun getIntentValue(savedInstanceState: Bundle?) {
    // Intent extras are read only on first creation; afterwards the view model and
    // onRestoreInstanceState supply them.
    if (savedInstanceState == null) {
      viewModel.run {
        viewId = intent.getIntExtra("id", 0)
        documentQuotaCount = intent.getIntExtra("document_quota", -1)
      }
    }
  }

  private fun initViews() {
    // -1 is the sentinel for no quota to show.
    binding.sdkDocumentQuotaContainer.visibility = if (viewModel.documentQuotaCount != -1) View.VISIBLE else View.GONE
    binding.sdkDocumentQuotaEditText.setText(
      String.format(
        getString(R.string.zsign_sdk_profile_activity_document_quota_text),
        viewModel.documentQuotaCount
      )
    )
    setupActionBar()
    setupFabListener()
    setupClickEventListener()
  }

  private fun setupActionBar() {
    setSupportActionBar(binding.sdkProfileToolbar)
    binding.sdkProfileToolbar.title = ""
    // Makes onOffsetChanged receive every collapse or expand step of the app bar.
    binding.sdkProfileAppBar.addOnOffsetChangedListener(this)
    binding.sdkProfileToolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    supportActionBar?.run {
      setHomeAsUpIndicator(R.drawable.sign_sdk_ic_back)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
  }

  private fun setupFabListener() {
    binding.sdkProfileFab.setOnClickListener {
      // The LiveData value is read before toggling, so true here means the tap is a save.
      val isEditable = viewModel.isEditable.value.getBoolValue()
      if (isEditable) {
        if (!checkNetworkConnection()) {
          showNoNetworkToast()
          // Returns before the toggle, so an offline save attempt leaves the screen in edit mode.
          return@setOnClickListener
        }
        saveChanges()
      }
      // Flips the mode right after the save request; a failed profileUpdate switches it back to
      // editable in subscribeForNetworkState.
      viewModel.setIsEditable(!isEditable)
    }
  }

  private fun setupClickEventListener() {
    binding.sdkProfileSignatureContainer.sdkLabelItemContainer.setOnClickListener {
      // The category must be set before the sheet opens because the later launches and
      // updateSignatureOrInitialImage route by it.
      viewModel.category = "signature"
      openProfileSignBottomSheet(getString(R.string.zsign_sdk_profile_activity_option_signature_title_message))
    }

    binding.sdkProfileInitialContainer.sdkLabelItemContainer.setOnClickListener {
      viewModel.category = "initial"
      openProfileSignBottomSheet(getString(R.string.zsign_sdk_profile_activity_option_initial_title_message))
    }

    binding.sdkProfileStampContainer.sdkLabelItemContainer.setOnClickListener {
      // Stamps need no category; they use their own launcher and upload path.
      startStampActivity()
    }
  }

  private fun setupViewModel() {
    viewModel = ViewModelProvider(this)[SignSDKProfileViewModel::class.java]
    binding.viewModel = viewModel
    // Needed so LiveData used in the layout's binding expressions refreshes the views.
    binding.lifecycleOwner = this
  }

  private fun startStampActivity() {
    stampImageLauncher.launch(Intent(this, SignSDKStampActivity::class.java))
  }

  private fun openProfileSignBottomSheet(title: String) {
    // The tag check keeps quick repeated taps from stacking two sheets.
    if (supportFragmentManager.findFragmentByTag("sdkProfileSignSheet") == null) {
      SignSDKProfileSignBottomSheetDialogFragment
        .newInstance(title)
        .show(supportFragmentManager, "sdkProfileSignSheet")
    }
  }

  private fun loadUserProfileImage() {
    val profileBitmap = signSDKUtil.fetchUserProfileBitmap()
    Glide.with(this)
      .load(profileBitmap)
      .into(binding.signSdkProfileImage)
  }

  /**
   * Called by the bottom sheet through the listener attached in setupFragmentOnAttachListener; ids
   * not listed are ignored.
   */
  override fun onProfileSignItemClicked(view: View) {
    when (view.id) {
      R.id.signSdkDrawLayout -> startDrawingPadActivity()
      R.id.signSdkTextSelectLayout -> startSelectTextImageActivity()
      R.id.signSdkCaptureLayout -> captureImage()
    }
  }

  private fun startDrawingPadActivity() {
    val intent = Intent(this, SignSDKDrawingPadActivity::class.java)
    intent.putExtra("id", viewModel.viewId)
    intent.putExtra("type", "Sign")
    // Only the drawing pad receives the isImage flag.
    intent.putExtra("isImage", true)
    intent.putExtra("category", viewModel.category)
    drawingPadLauncher.launch(intent)
  }

  private fun startSelectTextImageActivity() {
    val intent = Intent(this, SignSDKSelectTextImageActivity::class.java)
    intent.putExtra("id", viewModel.viewId)
    intent.putExtra("type", "Sign")
    intent.putExtra("category", viewModel.category)
    selectTextImageLauncher.launch(intent)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Any denied grant shows the toast whatever the request code; only code 20, the camera
    // request, starts a capture.
    if (isAllPermissionsGranted(grantResults)) {
      when (requestCode) {
        20 -> {
          startCameraCapture()
        }
      }
    } else {
      showToast(this, getString(R.string.zsign_sdk_permission_denied_message))
    }
  }

  private fun captureImage() {
    // Runtime permission checks apply from API 23; older versions start the camera directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val isCameraPermissionGranted = checkSelfPermission(Manifest.permission.CAMERA)
      if (isCameraPermissionGranted != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 20)
        // The capture resumes from onRequestPermissionsResult once the user grants access.
        return
      }
    }
    startCameraCapture()
  }

  private fun startCrop(captureImageUri: Uri, fileUri: Uri) {
    val intent = Intent(this, SignSDKCropActivity::class.java).apply {
      // Both URIs travel as strings; the crop screen writes its output to the destination URI.
      putExtra("source_uri", captureImageUri.toString())
      putExtra("destination_uri", fileUri.toString())
    }
    cropLauncher.launch(intent)
  }

  private fun startCameraCapture() {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // A new file per capture, kept in the view model so captureImageLauncher can find it after
    // returning.
    viewModel.file = createImageFile(viewModel.category)
    val imageUri = signSDKUtil.getImageFileUri(this, viewModel.file!!, takePictureIntent, false)
    captureImageLauncher.launch(imageUri)
  }

  private fun subscribeToViewModel(savedInstanceState: Bundle?) {
    // Network state is observed first so progress and results of the profile load are shown.
    subscribeForNetworkState()
    subscribeForLoadingSignature()
    subscribeForLoadingInitial()
    subscribeForLoadingStamp()
    subscribeForLoadingUserProfile(savedInstanceState)
    subscribeForObservingProfileEditor()
  }

  private fun subscribeForNetworkState() {
    viewModel.networkState.observe(this) {
      when (it.status) {
        NetworkStatus.LOADING -> {
          // An empty message means no progress dialog for that request.
          if (it.message.isNotEmpty()) signSDKUtil.showProgressDialogFragment(supportFragmentManager, it.message)
        }

        NetworkStatus.SUCCESS -> {
          signSDKUtil.dismissProgressDialogFragment()
          if (it.message.isNotEmpty()) showToast(this, it.message)
          when {
            it.apiName == "profileUpdate" -> {
              // A successful profile update sets the in-app review preference.
              signSDKPreference.showInAppReview = true
            }
            it.apiName == "profile_details" -> {
              // The FAB is shown after the profile load on both success and failure.
              binding.sdkProfileFab.show()
            }
          }
        }

        NetworkStatus.FAILED -> {
          signSDKUtil.dismissProgressDialogFragment()
          when {
            it.apiName == "profileUpdate" -> {
              if (it.message.isNotEmpty()) showToast(this, it.message)
              // Puts the screen back into edit mode, since the FAB had already switched it off.
              viewModel.setIsEditable(true)
            }

            it.apiName == "profile_details" -> {
              binding.sdkProfileFab.show()
            }
          }
        }

        else -> {}
      }
    }
  }

  private fun subscribeForLoadingSignature() {
    viewModel.userSignature.observe(this) {
      binding.sdkProfileSignatureContainer.sdkLabelImage.setImageBitmap(it)
      // fieldFixedHeight is shared by all three images and shrunk in place by updateImageSize, so
      // it is reset before each sizing.
      viewModel.fieldFixedHeight = viewModel.IMAGE_FIELD_HEIGHT
      // A null bitmap clears the image and skips sizing.
      if (it != null) updateImageSize(it, binding.sdkProfileSignatureContainer.sdkLabelImage)
    }

    viewModel.isSignatureShown.observe(this) {
      binding.sdkProfileSignatureContainer.sdkLabelImage.visibility =
        if (it) View.VISIBLE else View.GONE
    }

    viewModel.isSignatureHintShown.observe(this) {
      binding.sdkProfileSignatureContainer.sdkLabelHint.visibility =
        if (it) View.VISIBLE else View.GONE
    }
  }

  private fun subscribeForLoadingInitial() {
    viewModel.userInitial.observe(this) {
      binding.sdkProfileInitialContainer.sdkLabelImage.setImageBitmap(it)
      viewModel.fieldFixedHeight = viewModel.IMAGE_FIELD_HEIGHT
      if (it != null) updateImageSize(it, binding.sdkProfileInitialContainer.sdkLabelImage)
    }

    viewModel.isInitialShown.observe(this) {
      binding.sdkProfileInitialContainer.sdkLabelImage.visibility =
        if (it) View.VISIBLE else View.GONE
    }

    viewModel.isInitialHintShown.observe(this) {
      binding.sdkProfileInitialContainer.sdkLabelHint.visibility =
        if (it) View.VISIBLE else View.GONE
    }
  }

  private fun subscribeForLoadingStamp() {
    viewModel.userStamp.observe(this) {
      binding.sdkProfileStampContainer.sdkLabelImage.setImageBitmap(it)
      // Stamps start from their own height, STAMP_FIELD_HEIGHT.
      viewModel.fieldFixedHeight = viewModel.STAMP_FIELD_HEIGHT
      if (it != null) updateImageSize(it, binding.sdkProfileStampContainer.sdkLabelImage)
    }

    viewModel.isStampShown.observe(this) {
      binding.sdkProfileStampContainer.sdkLabelImage.visibility =
        if (it) View.VISIBLE else View.GONE
    }

    viewModel.isStampHintShown.observe(this) {
      binding.sdkProfileStampContainer.sdkLabelHint.visibility =
        if (it) View.VISIBLE else View.GONE
    }
  }

  private fun subscribeForObservingProfileEditor() {
    // Each change of isEditable reapplies the whole editor state.
    viewModel.isEditable.observe(this, ::updateEditor)
  }

  private fun subscribeForLoadingUserProfile(savedInstanceState: Bundle?) {
    // Null emissions are ignored; each non-null profile also rebuilds the image bitmaps.
    viewModel.loadUserProfileDetails().observe(this) {
      if (it != null) {
        val user = it.userProfile
        viewModel.updateProfileBitmaps()
        binding.user = user
        binding.executePendingBindings()
        // Editable fields are seeded only on first creation, so unsaved edits held by the view
        // model survive recreation.
        if (savedInstanceState == null) {
          viewModel.company.value = user.company
          viewModel.jobTitle.value = user.jobTitle
          viewModel.dateFormat.value = user.dateFormat
        }
      }
    }
  }

  private fun updateEditor(isEditable: Boolean) {
    // The quota field is never focusable, so it stays read-only in both modes.
    binding.sdkDocumentQuotaEditText.isFocusable = false
    binding.sdkDocumentQuotaEditText.isFocusableInTouchMode = false
    binding.sdkDocumentQuotaEditText.isCursorVisible = false

    binding.sdkProfileCompanyEditText.isFocusable = isEditable
    binding.sdkProfileCompanyEditText.isFocusableInTouchMode = isEditable
    binding.sdkProfileCompanyEditText.isCursorVisible = isEditable

    binding.sdkProfileJobEditText.isFocusable = isEditable
    binding.sdkProfileJobEditText.isFocusableInTouchMode = isEditable
    binding.sdkProfileJobEditText.isCursorVisible = isEditable

    // The listener is replaced on each call and captures this isEditable, so taps in read mode do
    // nothing.
    binding.sdkProfileDateFormat.setOnClickListener {
      if (isEditable) {
        openDateFormatBottomSheet()
      }
    }

    binding.sdkDocumentQuotaContainer.isEnabled = isEditable
    // Containers follow the mode while the inner fields stay enabled; typing is blocked through
    // the focus settings above instead.
    binding.sdkDocumentQuotaEditText.isEnabled = true

    binding.sdkProfileCompanyContainer.isEnabled = isEditable
    binding.sdkProfileCompanyEditText.isEnabled = true

    binding.sdkProfileJobContainer.isEnabled = isEditable
    binding.sdkProfileJobEditText.isEnabled = true

    binding.sdkProfileDateFormatContainer.isEnabled = isEditable
    binding.sdkProfileDateFormat.isEnabled = true

    binding.sdkProfileContainer.isEnabled = isEditable
    binding.sdkProfileSignatureContainer.sdkLabelItemContainer.isEnabled = isEditable

    binding.sdkProfileInitialContainer.sdkLabelItemContainer.isEnabled = isEditable

    binding.sdkProfileStampContainer.sdkLabelItemContainer.isEnabled = isEditable

    // In edit mode the date row gets a drop-down arrow and the FAB a tick; otherwise the arrow
    // goes and the FAB shows edit.
    if (isEditable) {
      binding.sdkProfileDateFormat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(this, R.drawable.sign_sdk_ic_drop_down),
        null
      )
      binding.sdkProfileFab.setImageResource(R.drawable.sign_sdk_ic_tick)
    } else {
      binding.sdkProfileDateFormat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        null,
        null
      )
      binding.sdkProfileFab.setImageResource(R.drawable.sign_sdk_ic_edit)
    }
  }

  private fun openDateFormatBottomSheet() {
    if (supportFragmentManager.findFragmentByTag("SDKDateFormatBottomSheet") == null) {
      // The current format is mapped to a list position so the sheet can preselect it.
      SignSDKDateFormatBottomSheetDialogFragment.newInstance(resources.dateFormatPosition(viewModel.dateFormat.value))
        .show(supportFragmentManager, "SDKDateFormatBottomSheet")
    }
  }

  override fun onItemClicked(selectedPosition: Int) {
    // The reverse mapping turns the picked position back into a format string.
    viewModel.dateFormat.value = resources.dateFormat(selectedPosition)
  }

  private fun updateImageSize(bitmap: Bitmap, imageView: ImageView) {
    // Shrinks the shared fieldFixedHeight in steps of 2 until the scaled width fits the screen
    // width minus 16 padding. Example with dpToPx giving 3 px per unit, a 1080 px screen (limit
    // 1032 px), aspect ratio 4 and a start of 100: 300 px tall is 1200 px wide, so the loop steps
    // 98, 96 and so on to 86, where 258 px tall is 1032 px wide and no longer exceeds the limit.
    val aspectRatio = bitmap.width / bitmap.height.toFloat()
    val padding = 16.dpToPx()
    var heightInDp = viewModel.fieldFixedHeight.dpToPx()
    var widthInPixels = heightInDp * aspectRatio
    val screenWidth = resources.displayMetrics.widthPixels
    // Shrink the field height until the image fits within the screen width
    while (widthInPixels > screenWidth - padding) {
      // This mutates the view model field itself, which is why each observer resets it first.
      viewModel.fieldFixedHeight -= 2
      heightInDp = viewModel.fieldFixedHeight.dpToPx()
      widthInPixels = heightInDp * aspectRatio
    }
    // The view's size is set from the final height and the matching width, keeping the bitmap's
    // aspect ratio.
    imageView.layoutParams.apply {
      width = widthInPixels.roundToInt()
      height = heightInDp.roundToInt()
    }
  }

  private fun handleAlphaOnToolBarTitle(offset: Float) {
    // offset is the collapsed fraction from 0 to 1; the flag stored in the view model makes the
    // fade play once per crossing, and the else branches only keep visibility consistent.
    if (offset >= viewModel.SCROLL_THRESHOLD_PERCENTAGE_TO_SHOW_TOOLBAR_TITLE) {
      if (!viewModel.isToolbarTitleShown) {
        binding.sdkProfileToolbarTitle.startAlphaVisibilityAnimation(true, viewModel.ALPHA_ANIMATION_MILLIS_DURATION)
        viewModel.isToolbarTitleShown = true
      } else {
        binding.sdkProfileToolbarTitle.visibility = View.VISIBLE
      }
    } else {
      if (viewModel.isToolbarTitleShown) {
        binding.sdkProfileToolbarTitle.startAlphaVisibilityAnimation(false, viewModel.ALPHA_ANIMATION_MILLIS_DURATION)
        viewModel.isToolbarTitleShown = false
      } else {
        binding.sdkProfileToolbarTitle.visibility = View.GONE
      }
    }

    // When the app bar is fully collapsed, apply elevation to the toolbar
    if (offset == 1.0f) {
      binding.sdkProfileToolbar.elevation = resources.getDimension(R.dimen.signSdkProfileToolbarElevation)
    } else {
      binding.sdkProfileToolbar.elevation = 0f
    }
  }

  private fun handleAlphaOnAppbarMeta(offset: Float) {
    // The header fades out above its own threshold and fades back in below it, again once per
    // crossing.
    if (offset >= viewModel.SCROLL_THRESHOLD_PERCENTAGE_TO_HIDE_APPBAR_TITLE) {
      if (viewModel.isAppbarMetaShown) {
        binding.collapsingToolbarFrame.startAlphaVisibilityAnimation(false, viewModel.ALPHA_ANIMATION_MILLIS_DURATION)
        viewModel.isAppbarMetaShown = false
      }
    } else {
      if (!viewModel.isAppbarMetaShown) {
        binding.collapsingToolbarFrame.startAlphaVisibilityAnimation(true, viewModel.ALPHA_ANIMATION_MILLIS_DURATION)
        viewModel.isAppbarMetaShown = true
      }
    }
  }

  private fun saveChanges() {
    if (!checkNetworkConnection()) {
      showNoNetworkToast()
      return
    }

    hideKeyboard()
    viewModel.updateUserProfile(
      getString(R.string.zsign_sdk_profile_activity_update_loading_message),
      binding.user?.timeZone.getStringValue()
    )
    // Deletes whichever captured, cropped or stamp file was last stored in viewModel.file.
    viewModel.file?.delete()
  }

  override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    // verticalOffset is negative while collapsing; for example -150 with a scroll range of 300
    // gives 0.5.
    val offset = abs(verticalOffset).toFloat() / (appBarLayout?.totalScrollRange ?: 0)
    handleAlphaOnToolBarTitle(offset)
    handleAlphaOnAppbarMeta(offset)
  }

  private fun uploadStamp(filePath: File, isStampShapeCircle: Boolean) {
    // Stored in the view model so that saveChanges deletes this file later.
    viewModel.file = filePath
    CoroutineScope(Dispatchers.IO).launch {
      val filePathString = viewModel.file?.absolutePath
      var bitmap = if (viewModel.file?.absolutePath != null && filePathString != null)
        // Orientation correction is tried first; if it yields null, the plain decode below is
        // used.
        modifyOrientation(BitmapFactory.decodeFile(viewModel.file?.absolutePath), filePathString)
      else null
      if (bitmap == null) {
        bitmap = if (viewModel.file?.absolutePath != null) BitmapFactory.decodeFile(viewModel.file?.absolutePath)
        else null
      }
      // The bitmap is resized against MAX_STAMP_IMAGE_SIZE - 1.
      bitmap = bitmap?.let { getResizedBitmap(it, viewModel.MAX_STAMP_IMAGE_SIZE - 1) }
      withContext(Dispatchers.Main) {
        // Runs on the main thread; if both decodes fail, nothing is uploaded.
        bitmap?.let { viewModel.uploadStamp(it, isStampShapeCircle) }
      }
    }
  }

  fun updateSignatureOrInitialImage() {
    // Reads the shared slot filled by the drawing pad, the picker, or getCapturedBitmapFromFile;
    // nothing happens while it is empty.
    val bitmap = signSDKUtil.drawingPadBitmap
    if (bitmap != null) {
      // Routes by the category set when the row was tapped; other values leave the profile
      // unchanged, though the slot is still cleared.
      when (viewModel.category) {
        "signature" -> {
          viewModel.setIsSignatureHintShown(false)
          viewModel.setIsSignatureShown(true)
          viewModel.setUserSignature(bitmap)
        }
        "initial" -> {
          viewModel.setIsInitialHintShown(false)
          viewModel.setIsInitialShown(true)
          viewModel.setUserInitial(bitmap)
        }
      }
      // The slot is cleared so a later callback cannot apply the same bitmap again.
      signSDKUtil.drawingPadBitmap = null
    }
  }

  private fun getCapturedBitmapFromFile(callback: () -> Unit) {
    // Uses the same orientation-then-plain decode as uploadStamp but without resizing.
    CoroutineScope(Dispatchers.IO).launch {
      val filePathString = viewModel.file?.absolutePath
      var bitmap = if (viewModel.file?.absolutePath != null && filePathString != null)
        modifyOrientation(BitmapFactory.decodeFile(viewModel.file?.absolutePath), filePathString)
      else null
      if (bitmap == null) {
        bitmap = if (viewModel.file?.absolutePath != null) BitmapFactory.decodeFile(viewModel.file?.absolutePath)
        else null
      }
      withContext(Dispatchers.Main) {
        bitmap?.let {
          // Hands the bitmap over through the shared slot that updateSignatureOrInitialImage
          // reads.
          signSDKUtil.drawingPadBitmap = it
          callback()
        }
      }
    }
  }

  private fun setupFragmentOnAttachListener() {
    // Every attach of either sheet, fresh or restored, points its listener back at this activity.
    supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
      when (fragment) {
        is SignSDKProfileSignBottomSheetDialogFragment -> {
          fragment.setListener(this)
        }

        is SignSDKDateFormatBottomSheetDialogFragment -> {
          fragment.setListener(this)
        }
      }
    }
  }

  override fun finish() {
    // The exit transition is applied after super.finish so it covers this activity closing.
    super.finish()
    signSDKUtil.setExitSlideTransition(this)
  }
}
