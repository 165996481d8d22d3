@file:JvmName("ZSSDKExtensionKt")
@file:JvmMultifileClass

package com.zoho.sign.sdk.extension

import androidx.activity.result.ActivityResultLauncher
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.model.CountryCodePicker
import com.zoho.sign.sdk.creator.model.RecipientLanguagePicker
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.database.DatabaseUserContact
import com.zoho.sign.sdk.databinding.DialogEditTextBinding
import com.zoho.sign.sdk.databinding.LayoutZsSdkToastBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.editor.util.ZSSDKIntentResultData
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.util.ZSSDKStateDrawableBuilder
import com.zoho.sign.sdk.util.ZSSDKTextFilter
import com.zoho.sign.sdk.util.ZSSDKToast
import com.zoho.sign.sdk.util.ZSSDKUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.RoundingMode
import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

// Load bitmap from a specific folder
fun loadBitmapFromFolder(folderName: String, fileName: String, zuid: String): Bitmap? {
    // Returns null when the folder or file is missing. An empty zuid reads from the shared app
    // folder.
    val folder = File(getAppFilesPath(zuid), folderName)
    if (folder.exists()) {
        val file = File(folder, fileName)
        if (file.exists()) {
            val options = BitmapFactory.Options()
            val bitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, options)
            return bitmap
        }
    }
    return null
}

fun HashMap<*, *>.pagePointSizeMapToJson(): String {
    val gsonType = object : TypeToken<HashMap<*, *>>() {}.type
    return ZSSDKUtil.getInstance().getGson().toJson(this, gsonType)
}

/**
 * For example, 42px with scaledDensity 3 gives 14sp.
 */
fun Float.convertPxToSp(): Float {
    return this / ZSSDKUtil.getInstance().applicationContext.resources.displayMetrics.scaledDensity
}

@ExperimentalBadgeUtils
fun BadgeDrawable.removeBadge(menuItemId: Int, toolbar: MaterialToolbar) {
    BadgeUtils.detachBadgeDrawable(this, toolbar, menuItemId)
    // Visibility is cleared even when no menu item view was found.
    setVisible(false)
}

fun rotateImageByExif(context: Context, file: File): File {
    val exif = ExifInterface(file.absolutePath)
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    // Only the three pure-rotation EXIF orientations are handled. Mirrored orientations and
    // unknown values fall through to 0 degrees.
    val rotationAngle = when (orientation) {
        3 -> 180f
        6 -> 90f
        8 -> 270f
        else -> 0f
    }

    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
    val matrix = Matrix().apply {
        postRotate(rotationAngle)
    }

    // With filter on, rotated pixels are smoothed. A 90 or 270 degree turn swaps the sides, e.g.
    // 4000x3000 becomes 3000x4000.
    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    // A new JPEG at quality 97 is always written to cacheDir, even at 0 degrees. The input file is
    // left as is, and deleting the temp file falls to the caller.
    val outputFile = File.createTempFile("rotated_image_", ".jpeg", context.cacheDir)

    FileOutputStream(outputFile).use {
        rotatedBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                97,
                it
        )
    }

    return outputFile
}

@JvmName("rotateImageByExifOf")
fun Context.rotateImageByExif(file: File): File = rotateImageByExif(this, file)

fun Context.getDefaultCountryCode(): String {
    val defaultCode = "+1"
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val networkCountryIso = telephonyManager.networkCountryIso
    val countryCodePicker = Gson().fromJson(readAssetText("jsons/CountriesWithEmojis.json"), CountryCodePicker::class.java)
    // The network country is compared case-insensitively and the first match wins. An empty or
    // unmatched value falls back to +1.
    val matches = countryCodePicker.countryCodeList.filter { it.code.equals(networkCountryIso, ignoreCase = true) }
    if (matches.isEmpty()) {
        return defaultCode
    }
    return matches[0].dialCode
}

// Save bitmap in the Profile folder
fun saveProfileBitmap(bitmap: Bitmap, fileName: String, userId: String) {
    val profileFolder = File(getAppFilesPath(userId), "Profile")
    if (!profileFolder.exists()) {
        profileFolder.mkdirs()
    }
    val file = File(profileFolder, fileName)
    saveBitmapAsPng(bitmap, file.absolutePath)
}

// Save bitmap in a specific folder
fun saveBitmapToSignFolder(bitmap: Bitmap, signId: String, fileName: String, zuid: String) {
    val signFolder = File(getAppFilesPath(zuid), signId)
    if (!signFolder.exists()) {
        signFolder.mkdirs()
    }
    val file = File(signFolder, fileName)
    saveBitmapAsPng(bitmap, file.absolutePath)
}

@JvmName("saveBitmapToSignFolderOf")
fun Bitmap.saveBitmapToSignFolder(signId: String, fileName: String, zuid: String) = saveBitmapToSignFolder(this, signId, fileName, zuid)

fun EditText.applyNonEmptyFilters(context: Context, maxLength: Int, textInputLayout: TextInputLayout) {
    // This replaces any existing filters. Filters run in array order, so ZSSDKTextFilter sees
    // input before the length cap.
    this.filters = arrayOf(
        ZSSDKTextFilter(context, textInputLayout),
        InputFilter.LengthFilter(maxLength)
    )
}

fun ZSSDKBaseActivity.showEditTextDialog(
    title: String? = null,
    hint: Int?,
    onPositiveButtonClick: (String) -> Unit,
    onNegativeButtonClick: () -> Unit
) {
    val positiveButtonText = R.string.zsign_sdk_common_okay
    val negativeButtonText = R.string.zsign_sdk_cancel
    val view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_text, null, false)
    var missingId = R.id.dialogET
    val dialogET = view.findViewById<TextInputEditText>(missingId)
    if (dialogET != null) {
        missingId = R.id.dialogTIL
        val dialogTIL = view.findViewById<TextInputLayout>(missingId)
        if (dialogTIL != null) {
            val dialogBinding = DialogEditTextBinding(view as FrameLayout, dialogET, dialogTIL).apply {
                // hint must be non-null even though the parameter allows null.
                this.dialogTIL.hint = getString(hint!!)
            }
            val dialogBuilder = AlertDialog.Builder(this, R.style.SignSdkBaseTheme_ZSSDKAlertDialogTheme)

            title?.let { dialogBuilder.setTitle(it) }
            dialogBuilder.setView(dialogBinding.root)
            dialogBuilder.setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveButtonClick.invoke(dialogBinding.dialogET.text.toString().trim())
            }
            dialogBuilder.setNegativeButton(negativeButtonText) { _, _ -> onNegativeButtonClick.invoke() }

            val dialog = dialogBuilder.create()

            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.findViewById<ViewGroup>(android.R.id.content)
                ?.setBackgroundColor(getColor(R.color.zs_sdk_dialog_bg_color))

            dialog.setOnShowListener {
                dialogBinding.dialogET.showKeyboard()
            }
            dialog.show()
            val btnPositive = dialog.getButton(
                    DialogInterface.BUTTON_POSITIVE
            )
            btnPositive.isEnabled = false
            dialogBinding.dialogET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only input enables the button, and the trimmed value passed to
                    // onPositiveButtonClick is then "".
                    val enabled = s!!.isNotEmpty()
                    btnPositive.isEnabled = enabled
                }
            })
            return
        }
    }
    // Reached only when the inflated layout lacks one of the two views; the message names the
    // missing id.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

fun Context.showNoNetworkToast() {
    val message = getString(R.string.zsign_sdk_no_network_message)
    showToast(this, message, Toast.LENGTH_SHORT)
}

@JvmName("showNoNetworkToastOf")
fun showNoNetworkToast(context: Context) = context.showNoNetworkToast()

fun View.showSnackbar(message: String, duration: Int = -2, showOkAction: Boolean = true) {
    val snackbar = Snackbar.make(this, message, duration)
    if (showOkAction) {
        snackbar.setAction(resources.getString(R.string.zsign_sdk_ok)) { snackbar.dismiss() }
    }
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 5
    snackbar.show()
}

fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
    val zssdkToast = ZSSDKToast()
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = layoutInflater.inflate(R.layout.layout_zs_sdk_toast, LinearLayout(context), false)
    var missingId = R.id.app_logo
    val appLogo = view.findViewById<ShapeableImageView>(missingId)
    if (appLogo != null) {
        missingId = R.id.toast_text
        val toastText = view.findViewById<MaterialTextView>(missingId)
        if (toastText != null) {
            val binding = LayoutZsSdkToastBinding(view as ConstraintLayout, appLogo, toastText)
            zssdkToast.binding = binding
            binding.toastText.text = message
            binding.appLogo.setImageDrawable(
                ZSSDKUtil.getInstance().applicationContext.packageManager
                    .getApplicationIcon(ZSSDKUtil.getInstance().applicationContext.applicationInfo.packageName)
            )
            val toast = Toast(context)
            toast.duration = duration
            toast.view = zssdkToast.binding.root
            toast.show()
            return
        }
    }
    // Reached only when the toast layout lacks one of the two views.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

fun View.applySystemBarInsets(window: Window) {
    // Only in night mode is the status bar switched to light icons on dark, with the controller
    // chosen by API level.
    if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This replaces any padding the view had with the system bar insets.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The insets are returned unconsumed so child views still receive them.
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}

@JvmName("applySystemBarInsetsOf")
fun applySystemBarInsets(view: View, window: Window) = view.applySystemBarInsets(window)

fun Resources.getNameFormatOptions(): List<String> {
    val options = getStringArray(R.array.signSdkNameFormatOptions).toList()
    return options
}

@JvmName("getNameFormatOptionsOf")
fun getNameFormatOptions(resources: Resources): List<String> = resources.getNameFormatOptions()

fun Context.getLanguageNameByCode(code: String): String {
    // The match is exact and case-sensitive, and the asset JSON is parsed again on each call.
    val matches = getLanguagesWithEmoji().filter { it.languageCode == code }
    if (matches.isNotEmpty()) {
        return matches[0].languageName
    }
    return "English"
}

@ExperimentalBadgeUtils
fun BadgeDrawable.addBadge(menuItemId: Int, toolbar: MaterialToolbar) {
    // A count below 1 leaves the current badge state untouched; it does not hide it.
    if (number >= 1) {
        toolbar.post { BadgeUtils.attachBadgeDrawable(this, toolbar, menuItemId) }
        if (!isVisible) {
            setVisible(true)
        }
    }
}

/** Shows [badge] on the toolbar's menu item, as [addBadge] does. */
@ExperimentalBadgeUtils
fun showBadge(menuItemId: Int, toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.addBadge(menuItemId, toolbar)

@ExperimentalBadgeUtils
@JvmName("showBadgeOn")
fun Int.showBadge(toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.addBadge(this, toolbar)

/** Attaches [badge] to the toolbar's menu item with its current count, as [addBadge] does. */
@ExperimentalBadgeUtils
fun attachBadge(menuItemId: Int, toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.addBadge(menuItemId, toolbar)

@ExperimentalBadgeUtils
fun removeBadge(menuItemId: Int, toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.removeBadge(menuItemId, toolbar)

fun Context.getLanguagesWithEmoji(): ArrayList<RecipientLanguageWithEmoji> {
    val picker = Gson().fromJson(readAssetText("jsons/LanguagesWithCode.json"), RecipientLanguagePicker::class.java)
    val languages = ArrayList<RecipientLanguageWithEmoji>()
    // Each code letter is shifted by 127397 onto its regional indicator, e.g. 'F' (70) becomes
    // 127467. A two-letter code therefore renders as one flag pair. Only A to Z map onto
    // indicators.
    for (language in picker.languageList) {
        // Each letter of the code becomes its regional indicator symbol
        val flag = language.languageCode.uppercase(Locale.ROOT)
            .split("")
            .filter { it.isNotBlank() }
            .map { it.codePointAt(0) + 127397 }
            .joinToString("") { String(Character.toChars(it)) }
        languages.add(RecipientLanguageWithEmoji(language.languageName, language.languageCode, flag))
    }
    return languages
}

fun Intent.getResultData(): ZSSDKIntentResultData? {
    val gson = ZSSDKUtil.getInstance().getGson()
    val json = getStringExtra("result_data")
    val type = object : TypeToken<ZSSDKIntentResultData>() {}.type
    return gson.fromJson<ZSSDKIntentResultData>(json, type)
}

internal fun getDefaultPdfFileName(): String {
    // The name uses a 12-hour clock with an AM/PM marker and a locale-dependent month
    // abbreviation, and it contains ':'.
    val currentDateTimeString = java.text.SimpleDateFormat("dd_MMM_yy_hh:mm_aaa", Locale.getDefault()).format(Date())

    return "${ZSSDKUtil.getInstance().scanDocPrefixName}_$currentDateTimeString.pdf"
}

fun FragmentActivity.checkAndRequestPermission(
    permission: String,
    permissionDialogTitle: String,
    permissionDescription: String,
    requestPermissionLauncher: ActivityResultLauncher<String>
): Boolean {
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    // Returns true only when already granted. Otherwise the result arrives through the launcher,
    // either after the rationale dialog's OK or straight away.
    if (shouldShowRequestPermissionRationale(permission)) {
        val dialogBuilder = AlertDialog.Builder(this, 0)
        dialogBuilder.setTitle(permissionDialogTitle)
        dialogBuilder.setMessage(permissionDescription)
        dialogBuilder.setPositiveButton(getString(R.string.zsign_sdk_ok)) { _, _ ->
            requestPermissionLauncher.launch(permission)
        }
        dialogBuilder.setNegativeButton(getString(R.string.zsign_sdk_cancel)) { dialog, _ -> dialog.dismiss() }
        dialogBuilder.show()
        return false
    }
    requestPermissionLauncher.launch(permission)
    return false
}

fun Context.stateListDrawableToDrawable(drawableRes: Int): StateListDrawable {
    val builder = ZSSDKStateDrawableBuilder()
    builder.checked(getDrawable(R.drawable.sign_sdk_ic_tick))
    builder.unchecked(getDrawable(drawableRes))
    return builder.build()
}

fun FragmentActivity.requestContactsPermission(requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    // When a rationale should be shown nothing is launched, and the caller must explain and ask
    // again.
    if (!shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
        requestPermissionLauncher.launch("android.permission.READ_CONTACTS")
    }
    return false
}

@JvmName("requestContactsPermissionOf")
fun requestContactsPermission(activity: FragmentActivity, requestPermissionLauncher: ActivityResultLauncher<String>): Boolean =
    activity.requestContactsPermission(requestPermissionLauncher)

fun hasConditionalFields(actions: List<DomainAction>?): Boolean {
    if (actions != null) {
        for (action in actions) {
            for (field in action.fields) {
                // "Formula" is matched case-insensitively. A null or empty action list gives
                // false.
                if (field.fieldTypeName.equals("Formula", ignoreCase = true) || field.visibilityCriteria != null) {
                    return true
                }
            }
        }
    }
    return false
}

fun createFontPickerIcon(context: Context, fontStyleIndex: Int, textSize: Float): Bitmap {
    val backgroundColor = context.getColor(R.color.sign_sdk_transparent)
    // 24dp, converted with the application's display metrics. fontStyleIndex must be a valid
    // SelectTextImageFontStyle index.
    val width = 24.toPixels().roundToInt()
    val height = 24.toPixels().roundToInt()
    val text = context.getString(R.string.zs_sdk_font_picker_fragment_text)

    // Create a bitmap with ARGB_8888 configuration
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val bgPaint = Paint()

// Set the paints
    val textPaint = Paint().apply {
        typeface = SelectTextImageFontStyle.entries[fontStyleIndex].getTypeface(context)
        color = Color.BLACK // Text color
        this.textSize = textSize // Set text size
        textAlign = Paint.Align.CENTER
        flags = Paint.ANTI_ALIAS_FLAG
    }

// Draw the background with rounded corners
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)
    // A 100dp radius on a 24dp box is clamped, so the background draws as a circle.
    val roundPx = 100 * context.resources.displayMetrics.density

    bgPaint.apply {
        color = backgroundColor
        isAntiAlias = true
    }

    canvas.drawARGB(0, 0, 0, 0) // Clear the canvas
    bgPaint.style = Paint.Style.FILL
    canvas.drawRoundRect(rectF, roundPx, roundPx, bgPaint)

    // Measure the text to calculate position
    val x = canvas.width / 2f
    // Shifting by half of ascent plus descent centres the glyph box. For example, with ascent -20
    // and descent 5 the baseline sits 7.5px below the middle.
    val y = (canvas.height / 2).toFloat() - ((textPaint.descent() + textPaint.ascent()) / 2)

    canvas.drawText(text, x, y, textPaint)

    return bitmap
}

fun ZSSDKEditorActivity.clearCacheFolder(folderName: String) {
    val cacheFolderPath = cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) + File.separator + folderName
    // This deletes the folder itself as well; getCacheFolderPath recreates it on next use.
    deleteDirectory(File(cacheFolderPath))
}

@JvmName("clearCacheFolderOf")
fun clearCacheFolder(activity: ZSSDKEditorActivity, folderName: String) = activity.clearCacheFolder(folderName)

fun File.toProviderUri(context: Context): Uri {
    // The authority must match a provider declared as "<packageName>.provider".
    return FileProvider.getUriForFile(context, context.packageName + ".provider", this)
}

fun ZSSDKFieldsEditActivity.getValidationErrorMessage(type: String, resources: Resources): String {
    var index = 0
    if (type != getString(R.string.zsign_sdk_text_validation_type_none)) {
        if (type == getString(R.string.zsign_sdk_text_validation_type_custom)) {
            index = 1
        } else if (type == getString(R.string.zsign_sdk_text_validation_type_numeric)) {
            index = 2
        } else if (type == getString(R.string.zsign_sdk_text_validation_type_alphabet)) {
            index = 3
        } else if (type == getString(R.string.zsign_sdk_text_validation_type_email)) {
            index = 4
        }
    }
    // An unmatched label, including the "none" label, leaves index at 0. The labels compared are
    // localised strings, so a type saved in another language also falls back to 0.
    return TextValidationType.entries[index].getRegexErrorMessage(resources)
}

@JvmName("getValidationErrorMessageOf")
fun getValidationErrorMessage(activity: ZSSDKFieldsEditActivity, type: String, resources: Resources): String =
    activity.getValidationErrorMessage(type, resources)

fun convertDpToPx(value: Int, context: ZSSDKEditorActivity): Int {
    // Truncates, e.g. 10dp at density 2.625 gives 26.25 and so 26.
    return (value * context.resources.displayMetrics.density).toInt()
}

fun ZSSDKFieldsEditActivity.getValidationServerType(type: String): String {
    var index = 0
    if (type != getString(R.string.zsign_sdk_text_validation_type_none)) {
        if (type == getString(R.string.zsign_sdk_text_validation_type_custom)) {
            index = 1
        } else if (type == getString(R.string.zsign_sdk_text_validation_type_numeric)) {
            index = 2
        } else if (type == getString(R.string.zsign_sdk_text_validation_type_alphabet)) {
            index = 3
        } else if (type == getString(R.string.zsign_sdk_text_validation_type_email)) {
            index = 4
        }
    }
    return TextValidationType.entries[index].validationType
}

fun Number.toPixels(): Float {
    val resources = ZSSDKUtil.getInstance().applicationContext.resources
    // Uses application-wide metrics, e.g. 24 at density 3 gives 72f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources?.displayMetrics)
}

@JvmName("toPixelsOf")
fun toPixels(value: Number): Float = value.toPixels()

fun String?.removeExtension(): String {
    if ((this?.contains(".")).orFalse()) {
        // Cuts at the last dot, so "a.b.pdf" gives "a.b" and ".env" gives "". The recursion ends
        // because the default name always ends in ".pdf".
        return this?.let { it.substring(0, it.lastIndexOf('.')) } ?: getDefaultPdfFileName().removeExtension()
    }
    return this ?: getDefaultPdfFileName().removeExtension()
}

fun Fragment.focusInputControl(requiredView: View) {
    // Does nothing when the fragment is detached or the host is not a CompatActivity.
    when (val hostActivity = activity) {
        is AppCompatActivity -> {
            requiredView.requestFocus()
            requiredView.post {
                val imm = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(requiredView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}

fun Fragment.hideStatusBar() {
    val window = activity?.window
    // No-op when the fragment has no activity.
    if (window != null) {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
    }
}

fun AppCompatActivity.hideKeyboard() {
    val view = currentFocus
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    // The window's soft input mode is set to always hidden, even when nothing has focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

fun getAppFilesPath(zuid: String): String {
    // An empty zuid resolves to the shared app folder; otherwise a per-account subfolder is used.
    return if (zuid.isEmpty()) {
        ZSSDKUtil.getInstance().applicationContext.filesDir.path + File.separator + ZSSDKUtil.getInstance().applicationContext.getString(R.string.zsign_sdk_app_folder_name)
    } else {
        ZSSDKUtil.getInstance().applicationContext.filesDir.path + File.separator + ZSSDKUtil.getInstance().applicationContext.getString(R.string.zsign_sdk_app_folder_name) + File.separator + zuid
    }
}

@JvmName("getAppFilesPathOf")
fun String.getAppFilesPath(): String = getAppFilesPath(this)

fun isNetworkAvailable(): Boolean {
    val connectivityManager = ZSSDKUtil.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only the INTERNET capability is checked, not validation, so a network behind a login page
    // still counts as available.
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

// A backgroundColor of -1 picks a grey that suits the current night mode
fun Context.getAvatarDrawable(avatarText: String, backgroundColor: Int): Drawable {
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    textPaint.textSize = 14f.toPixels()
    textPaint.typeface = Typeface.DEFAULT
    textPaint.color = if (isNightMode()) Color.WHITE else Color.BLACK

    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // The night check here reads uiMode directly, while the text colour uses isNightMode.
    val backgroundColorSet = if (backgroundColor == -1) {
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Color.GRAY else Color.LTGRAY
    } else {
        backgroundColor
    }
    bgPaint.color = backgroundColorSet

    // No intrinsic size is defined, so the host must set bounds.
    return object : Drawable() {
        override fun draw(canvas: Canvas) {
            // The circle fits the shorter side, and the text is centred on it both ways.
            val radius = minOf(bounds.width(), bounds.height()) / 2f
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, bgPaint)
            val textWidth = textPaint.measureText(avatarText)
            val textY = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(avatarText, bounds.exactCenterX() - textWidth / 2, textY, textPaint)
        }

        override fun setAlpha(alpha: Int) {
            textPaint.alpha = alpha
            bgPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            textPaint.colorFilter = colorFilter
            bgPaint.colorFilter = colorFilter
        }

        /**
         * Reported as translucent because the area outside the circle stays transparent.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}

// The helpers below are the names other screens call the ones above by.

/** Whether a network that reaches the internet is up, as [isNetworkAvailable] checks it. */
fun isInternetAvailable(): Boolean = isNetworkAvailable()

/** Tells the user there is no network, as [showNoNetworkToast] does. */
fun Context.showNoInternetMessage() = showNoNetworkToast()

/** Keeps the view clear of the system bars, as [applySystemBarInsets] does. */
fun View.applyWindowInsets(window: Window) = applySystemBarInsets(window)

/** A size in bytes in megabytes, as [bytesToMegabytes] gives it. */
fun Long.toSizeInMB(): Float = bytesToMegabytes()

/** A size in megabytes rounded to two decimals for display, e.g. 1.5. */
fun Float.formatSize(): String = roundToTwoDecimalPlaces().toString()

/** Marks a field label as required, as [addRequiredIndicator] does. */
fun addRequiredMarker(textView: TextView) = textView.addRequiredIndicator()

/** Marks the hint as required, as [addRequiredHintIndicator] does. */
fun TextInputLayout.addRequiredHintMarker() = addRequiredHintIndicator()

/** Limits the text to [maxLength] characters the SDK allows, as [applyNonEmptyFilters] does. */
fun EditText.addTextFilters(context: Context, maxLength: Int, textInputLayout: TextInputLayout) =
    applyNonEmptyFilters(context, maxLength, textInputLayout)

/** Asks for a document's password in the edit-text dialog titled with its name. */
fun ZSSDKBaseActivity.showPasswordDialog(fileName: String, hint: Int, onConfirm: (String) -> Unit, onCancel: () -> Unit) =
    showEditTextDialog(fileName, hint, onConfirm, onCancel)

/** The size in megabytes of the file at [uri], as [getFileSizeInMb] reads it. */
fun getFileSize(contentResolver: ContentResolver, uri: Uri, scheme: String?): Float = getFileSizeInMb(contentResolver, uri, scheme)

/** The size in megabytes of the file at [uri], as [getFileSizeInMb] reads it. */
fun getFileSizeFromUri(contentResolver: ContentResolver, uri: Uri, scheme: String?): Float = getFileSizeInMb(contentResolver, uri, scheme)

/** A custom date field's value, which holds its date as epoch milliseconds; 0 when it holds none. */
fun parseDateToMillis(value: String): Long = value.parseLongOrZero()

@JvmName("parseDateToMillisOf")
fun String.parseDateToMillis(): Long = parseLongOrZero()

/** Hides the soft keyboard that [view] is typing into. */
fun hideSoftKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the activity's soft keyboard, as [hideKeyboard] does. */
fun hideSoftKeyboard(activity: Activity) = activity.hideKeyboard()

/** The folder a request's downloaded files are kept in, as [getCacheFolderPath] makes it. */
fun Activity.getInternalStoragePath(requestId: String): String = getCacheFolderPath(requestId)

/** The content resolver's MIME type, or else the one the file name's extension stands for. */
fun resolveMimeType(mimeType: String?, fileName: String): String? =
    mimeType ?: getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())

/** The TextValidationType position of a server validation type, as [getValidationTypeIndex] gives it. */
fun getPickerTypeCode(validationType: String?): Int = validationType.getValidationTypeIndex()

/** The string resource named [key], as [getStringValue] looks it up. */
fun getStringResourceByKey(context: Context, key: String): String = context.getStringValue(key)

/** The server name of a validation picked by its label, as [getValidationType] maps it. */
fun getServerValidationType2(context: Context, validationName: String): String = context.getValidationType(validationName)

/** Runs [onDimensionsReady] once, after the view's next layout pass, when it has its size. */
fun View.getDimensions(onDimensionsReady: () -> Unit) {
    val listener = DimensionsLayoutListener(this, onDimensionsReady)
    listener.layoutListener = listener
    viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/** A content URI the app's file provider serves for [file]. */
fun getFileUri(activity: Activity, file: File): Uri =
    FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)

/** The result an e-sign screen hands back in its "result_data" extra; null when it sent none. */
fun h0(data: Intent): ZSSDKIntentResultData? =
    data.getStringExtra("result_data")?.let { Gson().fromJson(it, ResultDataToken().type) }

/** [fullText] with every occurrence of [text] in bold, as [boldText] marks it. */
@JvmName("boldTextIn")
fun boldText(text: String, fullText: String): SpannableStringBuilder = text.boldText(fullText)
