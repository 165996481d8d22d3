/*
 * Top-level helpers shared across the SDK's screens. They cover defaults for null or unparseable
 * strings and numbers; files, caches and bitmaps under the app folder; name, type and size lookups
 * for content URIs; length and character limits on text fields; dialogs, toasts, snackbars, badges
 * and keyboard control; and mapping of server strings to enum values. JvmName and
 * JvmMultifileClass expose them to Java as static methods of ZSSDKExtensionKt. The extra JvmName
 * on a plain-argument twin keeps it from compiling to the same static signature as its receiver
 * form. Many helpers reach resources through ZSSDKUtil.getInstance().applicationContext.
 */
@file:JvmName("ZSSDKExtensionKt")
@file:JvmMultifileClass

package com.zoho.sign.sdk.extension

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
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import androidx.appcompat.app.AlertDialog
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls onPreExecute on the caller's dispatcher, suspends while doInBackground runs on
 * Dispatchers.IO, and resumes on the caller's dispatcher to pass the result to onPostExecute; if
 * doInBackground throws, the exception reaches the caller and onPostExecute is skipped.
 */
suspend fun executeAsyncTask(
    onPreExecute: () -> Unit,
    onPostExecute: (Any?) -> Unit,
    doInBackground: () -> Any,
) {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}

/** The string itself, or [defaultValue] when it is null. */
fun String?.getStringOrDefault(defaultValue: String = ""): String = this ?: defaultValue

/** [value], or [defaultValue] when it is null. */
@JvmName("getStringOrDefaultOf")
fun getStringOrDefault(value: String?, defaultValue: String): String = value ?: defaultValue

/** The string itself, or "" when it is null. */
fun String?.getStringOrEmpty(): String = this ?: ""
@JvmName("getStringOrEmptyOf")
fun getStringOrEmpty(value: String?): String = value.getStringOrEmpty()

/** The string itself, or [defaultValue] when it is null. */
fun String?.orDefault(defaultValue: String): String = this ?: defaultValue

/** The text of this value, or [defaultValue] when it is null. */
fun Any?.toStringOrDefault(defaultValue: String): String = this?.toString() ?: defaultValue

/** The string itself when it has any non-blank text, otherwise [defaultValue]. */
fun String?.nonBlankOrDefault(defaultValue: String): String = if (this.isNullOrBlank()) defaultValue else this
@JvmName("nonBlankOrDefaultOf")
fun nonBlankOrDefault(value: String?, defaultValue: String): String = value.nonBlankOrDefault(defaultValue)

/** [value] when there is one, otherwise this number (for example the HTTP status when the body has no error code). */
fun Int.getIntOrDefault(value: Int?): Int = value ?: this

fun Boolean?.booleanOrFalse(): Boolean = this ?: false
@JvmName("booleanOrFalseOf")
fun booleanOrFalse(value: Boolean?): Boolean = value.booleanOrFalse()

fun Int?.unboxIntOrZero(): Int = this ?: 0

fun Long?.unboxLongOrZero(): Long = this ?: 0L

fun Long?.orZero(): Long = this ?: 0L

fun Float?.unboxFloatOrZero(): Float = this ?: 0f

fun Float?.unboxFloat(): Float = this ?: 0f

/** The number the text holds, or [defaultValue] when it holds none. */
fun String?.parseIntOrDefault(defaultValue: Int = 0): Int = this?.trim()?.toIntOrNull() ?: defaultValue

/** The number the text holds, or 0 when it holds none. */
fun String?.parseLongOrZero(): Long = this?.trim()?.toLongOrNull() ?: 0L

@JvmName("parseLongOrZeroOf")
fun parseLongOrZero(value: String?): Long = value.parseLongOrZero()

/** The date the text holds in [format], or null when it holds none. */
fun String?.parseDate(format: String?): Date? = try {
    // Blank text or a null or empty format gives null without building a formatter; a parse
    // succeeds once the start of the text fits the format, and any text after that part is
    // ignored.
    if (this.isNullOrBlank() || format.isNullOrEmpty()) null else SimpleDateFormat(format, Locale.getDefault()).parse(this)
} catch (e: ParseException) {
    null
}

@JvmName("parseDateOf")
fun parseDate(value: String?, format: String?): Date? = value.parseDate(format)

/** Shows [message] as a toast; [duration] is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
fun showCustomToast(context: android.content.Context, message: String, duration: Int) {
    android.widget.Toast.makeText(context, message, duration).show()
}

@JvmName("showCustomToastOn")
fun android.content.Context.showCustomToast(message: String, duration: Int = android.widget.Toast.LENGTH_SHORT) =
    showCustomToast(this, message, duration)

/** The colour that the theme attribute [attr] resolves to in this context. */
fun android.content.Context.resolveThemeColor(attr: Int): Int {
    val typedValue = android.util.TypedValue()
    // Unknown attributes leave the TypedValue at its default, so 0 is returned; with resolveRefs
    // true a reference is followed to its final value.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

@JvmName("resolveThemeColorOf")
fun resolveThemeColor(context: android.content.Context, attr: Int): Int = context.resolveThemeColor(attr)

/** Hides the status and navigation bars of the dialog's window while it shows. */
fun androidx.fragment.app.DialogFragment.hideSystemBars() {
    // Returns without effect while the dialog or its window does not exist yet, for example before
    // the dialog has been created.
    val window = dialog?.window ?: return
    androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        // Hidden bars come back briefly on a swipe from the screen edge and then hide again.
        systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

@JvmName("hideSystemBarsOf")
fun hideSystemBars(fragment: androidx.fragment.app.DialogFragment) = fragment.hideSystemBars()


fun matchesRegex(string: String, regex: String): Boolean {
    // The pattern is compiled on every call and must match the whole string: '[a-z]+' matches
    // 'abc' but not 'abc1'.
    return Regex(regex).matches(string)
}


fun Boolean?.orFalse(): Boolean = this ?: false


fun Context.readAssetText(fileName: String): String? {
    // Returns null after printing the stack trace when the asset cannot be opened or read.
    return try {
        val `is` = this.assets.open(fileName)
        val size = `is`.available()

        val buffer = ByteArray(size)
        `is`.read(buffer)
        `is`.close()

        // The bytes are decoded as UTF-8 whatever the asset's own encoding.
        String(buffer, charset("UTF-8"))
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}


fun Activity.getCacheFolderPath(folderName: String): String {
    // The path is <cacheDir>/<app folder name>/<folderName>; missing parents are created and the
    // string is returned whether or not mkdirs succeeds.
    val cacheFolderPath = cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) + File.separator + folderName
    val folder = File(cacheFolderPath)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    return cacheFolderPath
}

@JvmName("getCacheFolderPathOf")
fun getCacheFolderPath(activity: Activity, folderName: String): String = activity.getCacheFolderPath(folderName)


// Prefixes the text with a red " *" marker unless it is blank
fun TextView.addRequiredIndicator() {
    val currentText = text!!
    // Blank text is left alone, so an empty label never shows a lone marker.
    if (currentText.isBlank()) {
        return
    }
    val builder = SpannableStringBuilder()
    val span = ForegroundColorSpan(Color.RED)
    // The builder is still empty, so start is 0 and only ' *' is red; 'Name' becomes ' *Name' with
    // the original text unstyled after the marker.
    val start = builder.length
    builder.append(" *")
    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append(currentText)
    text = SpannedString(builder)
}


fun Context.getCacheDirectory(): File {
    // The same <cacheDir>/<app folder name> folder that getCacheFolderPath puts its subfolders in,
    // created when missing.
    val folder = File(cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) + File.separator)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    return folder
}


// Appends a red " *" marker to the hint
fun TextInputLayout.addRequiredHintIndicator() {
    val builder = SpannableStringBuilder()
    builder.append(hint)
    val span = ForegroundColorSpan(Color.RED)
    // start is the hint's length, so only the appended ' *' is red: 'Email' becomes 'Email *'.
    val start = builder.length
    builder.append(" *")
    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // Set as a SpannedString so the colour span stays with the hint.
    hint = SpannedString(builder)
}


fun Context.getThemeColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // The resolved data is used as a style resource and the attribute is read again from it; -1,
    // an opaque white, is the fallback when no colour is found.
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attr))
    val color = typedArray.getColor(0, -1)
    // Recycled only after the colour has been read from it.
    typedArray.recycle()
    return color
}


fun String.getInitials(): String {
    // Splits on single spaces, so doubled spaces leave empty words in the array.
    val words = Regex(" ").split(this, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
    var initials = ""
    words.forEachIndexed { index, element ->
        if (index < 2 && element.isNotEmpty()) {
            initials += if (element.length > 1) element.substring(0, 1).uppercase(Locale.getDefault()) else element.uppercase(Locale.getDefault())
        }
    }
    return initials
}


fun View.simulateClick() {
    // The pressed state is set before the click runs, so pressed-state drawables show, and it is
    // not cleared here.
    isPressed = true
    performClick()
}


fun getBoldSpannable(textToBold: String, fullSentence: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(fullSentence)
    builder.setSpan(null, fullSentence.indexOf(textToBold), fullSentence.indexOf(textToBold) + textToBold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Only the first occurrence of textToBold is styled: bolding 'cat' in 'cat and cat' covers
    // characters 0 to 3.
    builder.setSpan(StyleSpan(Typeface.BOLD), fullSentence.indexOf(textToBold), fullSentence.indexOf(textToBold) + textToBold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}


fun String.toDate(dateFormat: String): Date? {
    // Blank text gives null before any formatter is made; text that does not parse prints the
    // stack trace and also gives null.
    if (isBlank()) {
        return null
    }
    val format = SimpleDateFormat(dateFormat, Locale.getDefault())
    return try {
        format.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}


internal fun Any.formatDate(inputDateFormat: String?): String {
    // SimpleDateFormat formats a Date or a Number taken as epoch milliseconds; a receiver of any
    // other type makes format throw IllegalArgumentException.
    val dateFormat = SimpleDateFormat(inputDateFormat, Locale.getDefault())
    return dateFormat.format(this)
}


fun Float.roundToTwoDecimalPlaces(): Double {
    // Rounds half up through an Int: 2.346f gives 234.6, then 235, then 2.35.
    return (this * 100).roundToInt() / 100.0
}


fun getEmailContacts(contentResolver: ContentResolver): ArrayList<DatabaseUserContact> {
    val contacts = ArrayList<DatabaseUserContact>()
    // data1 is the raw column name that Email rows keep the address in.
    val projection = arrayOf("_id", "display_name", "photo_id", "data1", "contact_id")
    val cursor = contentResolver.query(
        ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection,
        "data1 NOT LIKE ''", null,
        "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, display_name, data1 COLLATE NOCASE"
    )
    // A null cursor yields an empty list; rows missing a name or an address are skipped, and a row
    // that throws is logged without ending the loop. The query needs READ_CONTACTS, which
    // requestContactsPermission asks for.
    while (cursor != null && cursor.moveToNext()) {
        try {
            val displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"))
            val email = cursor.getString(cursor.getColumnIndexOrThrow("data1"))
            if (displayName != null && email != null) {
                contacts.add(DatabaseUserContact(email, displayName, ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    cursor?.close()
    return contacts
}


fun Float.formatToTwoDecimalsCeiling(): String {
    // Rounds toward positive infinity with at most two decimals and no trailing zeros: 1.201f
    // gives '1.21', 2.5f gives '2.5'; Locale.ENGLISH fixes '.' as the separator.
    val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
    format.roundingMode = RoundingMode.CEILING
    return format.format(this)
}


// Save a bitmap as PNG
fun saveBitmapAsPng(bitmap: Bitmap, path: String) {
    // Replaces any file at path; PNG is lossless, so the quality of 100 has no effect, and use
    // closes the stream even when compress throws.
    FileOutputStream(path).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    }
}

@JvmName("saveBitmapAsPngOf")
fun Bitmap.saveBitmapAsPng(path: String) = saveBitmapAsPng(this, path)


fun String.nullIfBlank(): String? {
    // Only the trimmed copy is tested; a non-blank string comes back untrimmed, so ' a ' stays ' a
    // '.
    return if (trim().isEmpty()) null else this
}


fun getMediaType(contentResolver: ContentResolver, uri: Uri, url: String): String? {
    // Content URIs give the extension the resolver's MIME type maps to, such as 'pdf', while other
    // URIs give the MIME type of the url's extension, such as 'application/pdf'.
    if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
    }
    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            fileExtensionFromUrl!!.lowercase(Locale.getDefault())
    )
}


@Throws(IOException::class)

fun copyUriToCacheFile(context: Context, uri: Uri, fileName: String): File {
    val cacheDir = context.cacheDir
    val file = File(cacheDir, fileName)
    // The name is resolved inside cacheDir and rejected if its canonical path leaves it, so '../x'
    // throws IOException before anything is created.
    if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
        throw IOException("Invalid file name: $fileName")
    }
    // An existing file is kept and then truncated by FileOutputStream before the copy.
    file.createNewFile()

    try {
        val outputStream: OutputStream = FileOutputStream(file)
        outputStream.use {
            val inputStream = context.contentResolver.openInputStream(uri)
            // A null stream from the resolver leaves the file empty; otherwise bytes are copied in
            // 8 KB chunks.
            inputStream?.use { input ->
                val buf = ByteArray(8192)
                while (true) {
                    val len = input.read(buf)
                    // read gives -1 at end of stream, which ends the copy.
                    if (len <= 0) {
                        break
                    }
                    outputStream.write(buf, 0, len)
                }
            }
            outputStream.flush()
        }
        return file
    } catch (e: Exception) {
        // Any failure while copying is logged and the file is still returned, holding whatever was
        // written.
        e.printStackTrace()
        return file
    }
}


fun getFileNameFromUri(contentResolver: ContentResolver, uri: Uri?): String {
    var fileName: String?
    if (uri != null) {
        val scheme = uri.scheme
        if (scheme != null && scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
            fileName = uri.lastPathSegment
        } else if (scheme != null && scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true)) {
            // 'title' serves as the placeholder for no name found; it is replaced by a time-based
            // name at the end.
            fileName = "title"
            try {
                // Column 0 is _display_name from the first row; a failing query is logged and the
                // placeholder stays.
                val cursor = contentResolver.query(uri, arrayOf("_display_name", "_size"), null, null, null)
                cursor.use {
                    if (cursor == null || !cursor.moveToFirst()) {
                        fileName = "title"
                    } else {
                        fileName = cursor.getString(0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            fileName = "title"
        }
    } else {
        fileName = "title"
    }
    // A null lastPathSegment, a missing row or a real name of 'title' in any case becomes
    // 'IMG-<day of month>-<hour>-<minute>', for example 'IMG-7-14-5' at 14:05 on the 7th, with no
    // extension.
    if (fileName == null || fileName.equals("title", ignoreCase = true)) {
        val date = Date(System.currentTimeMillis())
        fileName = "IMG-${date.date}-${date.hours}-${date.minutes}"
    }
    return fileName
}

@JvmName("getFileNameFromUriOf")
fun ContentResolver.getFileNameFromUri(uri: Uri?): String = getFileNameFromUri(this, uri)


fun String.appendExtension(extension: String?): String {
    var fileName = this
    // A null or empty extension leaves the name unchanged. 'doc' with 'pdf' gives 'doc.pdf';
    // 'a.txt' stays 'a.txt' whatever the extension; '.hidden' has nothing before its dot and gives
    // '.hidden.pdf'.
    if (!extension.isNullOrEmpty()) {
        if (fileName.contains(".")) {
            val baseName = fileName.substring(0, fileName.lastIndexOf('.'))
            return if (baseName.isEmpty()) {
                "$fileName.$extension"
            } else {
                fileName
            }
        }
        fileName = "$fileName.$extension"
    }
    return fileName
}


fun Resources.convertDimension(initialNum: Double, initialMaxWidth: Int, inputCanvasWidth: Int): Int {
    // The inverse of scaleToCanvasSize before truncation: 10.0 with initialMaxWidth 1000,
    // inputCanvasWidth 250 and scaledDensity 2 divides by 1000 / 250 / 2 = 2 and gives 5.
    val ratio = initialNum / (initialMaxWidth.toFloat() / inputCanvasWidth / displayMetrics.scaledDensity)
    return ratio.toInt()
}


fun Long.bytesToMegabytes(): Float {
    // -1 gives 0 rather than a negative size; 5242880 bytes gives 5.0.
    return if (this != -1L) {
        this / 1048576.0f  // 1 MB = 1024 KB, 1 KB = 1024 bytes
    } else {
        0f
    }
}

@JvmName("bytesToMegabytesOf")
fun bytesToMegabytes(bytes: Long): Float = bytes.bytesToMegabytes()


fun View.setBackgroundColorTint(color: Int) {
    // The background must be a GradientDrawable or the cast throws; without mutate() the new
    // colour can also show on other views loaded from the same resource, which
    // setMutatedBackgroundColor avoids.
    val drawable = this.background as GradientDrawable
    drawable.setColor(color)
}


fun getFileSizeInMb(contentResolver: ContentResolver, uri: Uri, scheme: String?): Float {
    var size = 0L

    if (scheme != null && scheme == ContentResolver.SCHEME_CONTENT) {
        val cursor: Cursor?
        try {
            cursor = contentResolver.query(uri, arrayOf("_display_name", "_size"), null, null, null)
        } catch (e: Exception) {
            // A query that throws gives 0.
            return ((size / 1024).toFloat() / 1024)
        }
        if (cursor != null && cursor.moveToFirst()) {
            try {
                // Column 1 is _size in the first row of the query.
                size = cursor.getLong(1)
            } finally {
                cursor.close()
            }
        } else {
            cursor?.close()
        }
    } else if (scheme != null && scheme == ContentResolver.SCHEME_FILE) {
        try {
            // File URIs are measured through java.io.File; a malformed URI is logged and counts as
            // 0, and any other scheme also gives 0.
            size = File(URI(uri.toString())).length()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }
    // size / 1024 gives whole kilobytes before the float step: 1536 bytes gives 1 / 1024, about
    // 0.00098 MB, and anything under 1024 bytes gives 0.
    return ((size / 1024).toFloat() / 1024)
}


fun Float.formatFileSize(): String {
    return when {
        // The receiver is a byte count: 1536f gives '1.5 Kb', 3145728f gives '3.0 Mb', exactly
        // 1024f stays '1024.0 bytes', and -1 shows '0 Kb'.
        this == -1f -> "0 Kb"
        this > 1024 * 1024 -> "${(this / (1024 * 1024)).roundToTwoDecimalPlaces()} Mb"
        this > 1024 -> "${(this / 1024).roundToTwoDecimalPlaces()} Kb"
        else -> "${this.roundToTwoDecimalPlaces()} bytes"
    }
}


fun AutoCompleteTextView.setMaxLength(textInputLayout: TextInputLayout) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The limit is read from counterMaxLength on each change, so later changes to it
            // apply; 0 or below means no limit.
            val maxLength = textInputLayout.counterMaxLength
            if (s != null && maxLength > 0 && s.length > maxLength) {
                // The nested setText calls this watcher again, which then finds the text within
                // the limit and returns.
                this@setMaxLength.setText(s.subSequence(0, maxLength))
                this@setMaxLength.setSelection(maxLength)
            }
        }
    })
}


/**
 * Throws NullPointerException when the value is null.
 */
fun Float?.orThrow(): Float = this!!


fun EditText.setMaxLength(
    maxLength: Int,
    textInputLayout: TextInputLayout,
    showCounter: Boolean = true
) {
    // Each call adds another watcher; any attached earlier stay in place.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Counter visibility is applied on every change rather than when the watcher is added,
            // so showCounter takes effect from the first edit.
            textInputLayout.isCounterEnabled = showCounter
            if (s != null && s.length > maxLength) {
                // Keeps the first maxLength characters; the re-entrant call from setText finds the
                // text short enough and leaves it.
                this@setMaxLength.setText(s.subSequence(0, maxLength))
                this@setMaxLength.setSelection(maxLength)
            }
        }
    })
}


fun Float?.getOrZero(): Float = this ?: 0f


fun setCounterWithMaxLength(
    maxLength: Int,
    editText: EditText,
    textInputLayout: TextInputLayout,
    showCounter: Boolean
) {
    // The counter is shown here whatever showCounter is; the watcher switches it to showCounter on
    // the first edit.
    textInputLayout.isCounterEnabled = true
    textInputLayout.counterMaxLength = maxLength
    editText.setMaxLength(maxLength, textInputLayout, showCounter)
}


fun String?.toIntOrInvalid(): Int {
    // null or '' gives -1; other text that is not a plain integer, such as 'x' or ' 5', throws
    // NumberFormatException.
    return if (this.isNullOrEmpty()) {
        -1
    } else {
        this.toInt()
    }
}


fun setDefaultMaxLength(editText: EditText, textInputLayout: TextInputLayout) {
    // 1024 characters is the default limit, with the counter shown.
    setCounterWithMaxLength(1024, editText, textInputLayout, true)
}

@JvmName("setDefaultMaxLengthOf")
fun EditText.setDefaultMaxLength(textInputLayout: TextInputLayout) = setDefaultMaxLength(this, textInputLayout)


fun Int?.getOrZero(): Int = this ?: 0


fun removeMatchingChars(input: String, regexPattern: String): List<String> {
    val regex = Regex(regexPattern)
    // Each character is tested alone and must match the pattern completely; matching characters
    // are dropped, the rest kept in order and then split at line breaks. With a pattern accepting
    // letters, 'a~b^' leaves '~^' and gives ['~^'].
    return input.filterNot { regex.matches(it.toString()) }.lines()
}


fun View.showKeyboard() {
    // Focus comes first because the input method serves the focused view; SHOW_IMPLICIT marks the
    // request as one the user did not make directly.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()


fun Long?.getOrZero(): Long = this ?: 0L


fun String?.toLongOrZero(): Long {
    // null or '' gives 0; other text that is not a plain long throws NumberFormatException, which
    // toDateMilliSeconds catches to try date parsing instead.
    return if (this.isNullOrEmpty()) {
        0L
    } else {
        this.toLong()
    }
}


fun String.joinWithSpace(followingText: String): String {
    // An empty receiver gives followingText with no leading space: '' and 'b' give 'b', 'a' and
    // 'b' give 'a b'.
    return if (this.isEmpty()) followingText else "$this $followingText"
}


fun String.toMimeType(): String? {
    // Takes an extension without its dot, in any case: 'PDF' gives 'application/pdf', while '.pdf'
    // or an unlisted extension gives null.
    return when (lowercase(Locale.getDefault())) {
        "7z" -> "application/x-7z-compressed"
        "csv" -> "text/csv"
        "doc" -> "application/msword"
        "gif" -> "image/gif"
        "htm" -> "text/html"
        "jpg" -> "image/jpeg"
        "ods" -> "application/vnd.oasis.opendocument.spreadsheet"
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "ppt" -> "application/vnd.ms-powerpoint"
        "rar" -> "application/x-rar-compressed"
        "rtf" -> "application/rtf"
        "txt" -> "text/plain"
        "xls" -> "application/vnd.ms-excel"
        "xml" -> "application/xml"
        "zip" -> "application/zip"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "html" -> "text/html"
        "jpeg" -> "image/jpeg"
        "json" -> "application/json"
        "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        else -> null
    }
}


fun getRequestFolders(data: Any?): ArrayList<DomainRequestFolder> {
    // data must be a non-null List or the cast throws; elements that are not DomainRequestFolder
    // are dropped, and filterDomainRequestFolders gives an empty list for a non-list instead.
    val list = data as List<*>
    val folders = ArrayList<DomainRequestFolder>()
    if (list.isNotEmpty()) {
        for (folder in list.filterIsInstance<DomainRequestFolder>()) {
            folders.add(folder)
        }
    }
    return folders
}


@Throws(PackageManager.NameNotFoundException::class)

fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo {
    // API 33 added the PackageInfoFlags overload and deprecated the int one; both forms ask for no
    // extra data, and an unknown package throws NameNotFoundException.
    return if (Build.VERSION.SDK_INT >= 33) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        getPackageInfo(packageName, 0)
    }
}


fun Double.roundDoubleToSixDecimalPlaces(): Double {
    // Formats with six decimals under Locale.US, so the separator is '.', then parses back:
    // 1.23456789 gives 1.234568, rounding half up.
    return String.format(
        Locale.US,
        "%.6f",
        this
    ).toDouble()
}


fun getRequestTypes(data: Any?): ArrayList<DomainRequestType> {
    // Same shape as getRequestFolders, keeping only DomainRequestType elements; a null or non-list
    // data throws on the cast.
    val list = data as List<*>
    val types = ArrayList<DomainRequestType>()
    if (list.isNotEmpty()) {
        for (type in list.filterIsInstance<DomainRequestType>()) {
            types.add(type)
        }
    }
    return types
}


fun Context.getSmallProgressDrawable(): Drawable {
    // resolveRefs is false, so data is the style's resource id rather than a resolved value;
    // indeterminateDrawable is then read from that style.
    val typedValue = TypedValue()
    theme.resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false)
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.indeterminateDrawable))
    // A style without indeterminateDrawable throws IllegalArgumentException.
    if (!typedArray.hasValue(0)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
    val drawable = typedArray.getDrawable(0)!!
    // Recycled after the drawable has been taken from it.
    typedArray.recycle()
    return drawable
}


fun Float.roundFloatToSixDecimalPlaces(): Double {
    // Same as roundDoubleToSixDecimalPlaces after widening the float: 1.1f gives 1.1.
    return String.format(
        Locale.US,
        "%.6f",
        this
    ).toDouble()
}


/** The user contacts a response's data holds; none when it holds no list. */
fun Any?.filterDomainUserContacts(): List<DomainUserContact> = (this as? List<*>)?.filterIsInstance<DomainUserContact>().orEmpty()

fun getUserContacts(data: Any?): ArrayList<DomainUserContact> {
    // Like getRequestTypes, a null or non-list data throws on the cast, where
    // filterDomainUserContacts gives an empty list instead.
    val list = data as List<*>
    val contacts = ArrayList<DomainUserContact>()
    if (list.isNotEmpty()) {
        for (contact in list.filterIsInstance<DomainUserContact>()) {
            contacts.add(contact)
        }
    }
    return contacts
}


fun decodeBase64Bitmap(base64: String?): Bitmap? {
    if (base64 == null) {
        return null
    }
    // Invalid Base64 throws IllegalArgumentException; bytes that are not a decodable image give
    // null from decodeByteArray.
    val bytes = Base64.decode(base64, Base64.NO_WRAP)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

@JvmName("decodeBase64BitmapOf")
fun String?.decodeBase64Bitmap(): Bitmap? = decodeBase64Bitmap(this)


fun scaleBitmapToMax(image: Bitmap, maxSize: Int): Bitmap {
    var width: Int
    var height: Int
    // Fits the longer side to maxSize and truncates the other: 400×200 with 100 gives 100×50,
    // 200×400 gives 50×100, a square gives 100×100. Smaller images are scaled up the same way.
    val ratio = image.width.toFloat() / image.height

    if (ratio > 1) {
        width = maxSize
        height = (maxSize / ratio).toInt()
    } else {
        height = maxSize
        width = (maxSize * ratio).toInt()
    }

    return Bitmap.createScaledBitmap(image, width, height, true)
}

@JvmName("scaleBitmapToMaxOf")
fun Bitmap.scaleBitmapToMax(maxSize: Int): Bitmap = scaleBitmapToMax(this, maxSize)


fun encodeBitmapToBase64(bitmap: Bitmap): String {
    val stream = ByteArrayOutputStream()
    // PNG ignores the quality of 100; NO_WRAP gives one line without breaks, the form
    // decodeBase64Bitmap reads.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    val bytes = stream.toByteArray()
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}


fun View.setMutatedBackgroundColor(color: Int) {
    val drawable = this.background as GradientDrawable
    // mutate() gives this view its own drawable state first, so other views loaded from the same
    // background resource keep their colour.
    drawable.mutate()
    drawable.setColor(color)
}


fun String.toDateMilliSeconds(): Long {
    return try {
        // Digits alone are taken as epoch milliseconds and empty text as 0: '12345' gives 12345.
        this.toLongOrZero()
    } catch (e: NumberFormatException) {
        val dateStr = this
        // Other text is read as day, full month name and year in the default locale; text that
        // still fails gives the current time.
        val dateFormatStr = "dd MMMM yyyy"
        try {
            val sdf = if (dateFormatStr.isEmpty()) {
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            } else {
                SimpleDateFormat(dateFormatStr, Locale.getDefault())
            }
            sdf.parse(dateStr)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
    }
}


fun Context.getStringFromKey(keyValue: String): String {
    // Looks the string up by resource name in the app's package; an unknown name gives id 0, and
    // getString then throws Resources.NotFoundException.
    val resId = resources.getIdentifier(keyValue, "string", packageName)
    return getString(resId)
}


fun String?.valueOrDefault(defaultValue: String): String {
    // The literal text 'null' counts as missing too, so null, '' and 'null' all give defaultValue.
    if (this == "null") {
        return defaultValue
    }
    return if (this.isNullOrEmpty()) defaultValue else this
}


@Throws(ParseException::class)

fun parseUtcDateToMillis(dateFormat: String, dateValue: String): Long {
    // The text is read in UTC, so the result does not depend on the device's time zone; text that
    // does not parse throws ParseException, declared for Java callers.
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC")// Set time zone to UTC
    val date = sdf.parse(dateValue) // Parse the input date string

    return date!!.time
}


fun String?.getOrEmpty(): String {
    // Also turns the text 'null' into ''.
    return this.valueOrDefault("")
}


fun String?.getValidationTypeIndex(): Int {
    // Server names map to TextValidationType positions: 'CUSTOM' 1, 'NUMBERS' 2, 'LETTERS' 3,
    // 'MAIL' 4, and anything else, null included, 0; getValidationErrorMessage uses the same
    // positions for picker labels.
    return when (this) {
        "NUMBERS" -> 2
        "MAIL" -> 4
        "LETTERS" -> 3
        "CUSTOM" -> 1
        else -> 0
    }
}


fun deleteDirectory(dir: File): Boolean {
    // Children are deleted depth-first because File.delete fails on a non-empty directory; the
    // result says only whether dir itself went, and a missing dir gives false.
    if (dir.isDirectory) {
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                deleteDirectory(file)
            }
        }
    }
    return dir.delete()
}


fun Resources.scaleToCanvasSize(value: Float, initialMaxWidth: Int, inputCanvasWidth: Int): Float {
    // Multiplies value by initialMaxWidth / inputCanvasWidth / scaledDensity: 12 with 1000, 250
    // and 2 gives 12 × 2 = 24; convertDimension undoes it.
    return initialMaxWidth.toFloat() / inputCanvasWidth / displayMetrics.scaledDensity * value
}


fun String.getVerificationType(): VerificationType {
    // A case-sensitive match against each VerificationType's type string; unmatched text gives
    // NONE.
    return when(this) {
        VerificationType.EMAIL.type -> VerificationType.EMAIL
        VerificationType.SMS.type -> VerificationType.SMS
        VerificationType.OFFLINE.type -> VerificationType.OFFLINE
        VerificationType.WHATSAPP.type -> VerificationType.WHATSAPP
        VerificationType.KBA.type -> VerificationType.KBA
        else -> VerificationType.NONE
    }
}


fun getNonZeroOrDefault(defaultValue: Int, value: Int?): Int {
    // 0 counts as unset like null: (5, 0) and (5, null) give 5, (5, 3) gives 3.
    return if (value != null && value != 0) value else defaultValue
}


fun String?.getVerificationTypeOrNone(): String {
    // null or '' becomes NONE's type string, which getVerificationType maps back to NONE.
    return if (this.isNullOrEmpty()) {
         VerificationType.NONE.type
    } else {
        this
    }
}


fun String?.orIfNullOrEmpty(defaultValue: String): String {
    // Only null and '' are replaced; blank text such as ' ' is kept.
    return if (this.isNullOrEmpty()) defaultValue else this
}


fun String.getRecipientActionType(): RecipientActionType {
    // A case-sensitive match against each type string; unknown text, a differently cased name
    // included, gives SIGN.
    return when(this) {
        RecipientActionType.INPERSONSIGN.type -> RecipientActionType.INPERSONSIGN
        RecipientActionType.VIEW.type -> RecipientActionType.VIEW
        RecipientActionType.APPROVER.type -> RecipientActionType.APPROVER
        RecipientActionType.WITNESSSIGN.type -> RecipientActionType.WITNESSSIGN
        RecipientActionType.WITNESS.type -> RecipientActionType.WITNESS
        RecipientActionType.MANAGE.type -> RecipientActionType.MANAGE
        else -> RecipientActionType.SIGN
    }
}


fun RecipientActionType?.getActionType(): RecipientActionType {
    // null falls back to SIGN, the same default getRecipientActionType uses.
    return this ?: RecipientActionType.SIGN
}


fun Context.isNightMode(): Boolean {
    // isNightModeActive exists from API 30; older versions compare the night bits of uiMode with
    // UI_MODE_NIGHT_YES.
    if (Build.VERSION.SDK_INT >= 30) {
        return resources.configuration.isNightModeActive
    }
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}


fun CharSequence?.isValidEmail(): Boolean {
    // The platform EMAIL_ADDRESS pattern must match the whole text, so surrounding spaces make it
    // false; null is false.
    return if (this == null) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
}

/** The MIME type Android knows for a file [extension] such as "pdf", or null. */
fun getMimeTypeFromExtension(extension: String?): String? =
    android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

/** The request folders this value holds when it is a list of them; empty otherwise. */
fun Any.filterDomainRequestFolders(): ArrayList<com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder> =
    ArrayList((this as? List<*>)?.filterIsInstance<com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder>().orEmpty())

/** The request types this value holds when it is a list of them; empty otherwise. */
fun Any.filterDomainRequestTypes(): ArrayList<com.zoho.sign.sdk.network.domainmodel.DomainRequestType> =
    ArrayList((this as? List<*>)?.filterIsInstance<com.zoho.sign.sdk.network.domainmodel.DomainRequestType>().orEmpty())

fun String.getDeliveryMode() : DeliveryModeType {
    // Unmatched or differently cased mode strings give EMAIL.
    return when(this) {
        DeliveryModeType.EMAIL_SMS.modeType -> DeliveryModeType.EMAIL_SMS
        DeliveryModeType.EMAIL_WHATSAPP.modeType -> DeliveryModeType.EMAIL_WHATSAPP
        else -> DeliveryModeType.EMAIL
    }
}

// Load bitmap from a specific folder
fun loadBitmapFromFolder(folderName: String, fileName: String, zuid: String): Bitmap? {
    // Reads <app files path>/<folderName>/<fileName>, where saveBitmapToSignFolder and
    // saveProfileBitmap write; a missing folder or file, or one that is not a decodable image,
    // gives null.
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
    // The wildcard map type makes Gson write keys and values by their runtime types, using the
    // Gson instance ZSSDKUtil holds.
    val gsonType = object : TypeToken<HashMap<*, *>>() {}.type
    return ZSSDKUtil.getInstance().getGson().toJson(this, gsonType)
}

fun Float.convertPxToSp(): Float {
    // Uses the application context's scaledDensity: 28 px at scaledDensity 2 gives 14 sp.
    return this / ZSSDKUtil.getInstance().applicationContext.resources.displayMetrics.scaledDensity
}

@ExperimentalBadgeUtils
fun BadgeDrawable.removeBadge(menuItemId: Int, toolbar: MaterialToolbar) {
    // Detaches from the toolbar item and hides the badge; addBadge attaches and shows it again.
    BadgeUtils.detachBadgeDrawable(this, toolbar, menuItemId)
    setVisible(false)
}

fun rotateImageByExif(context: Context, file: File): File {
    val exif = ExifInterface(file.absolutePath)
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    // EXIF orientations 3, 6 and 8 are the plain 180°, 90° and 270° rotations; mirrored and
    // unknown orientations get no rotation.
    val rotationAngle = when (orientation) {
        3 -> 180f
        6 -> 90f
        8 -> 270f
        else -> 0f
    }

    // The whole image is decoded at full size before rotating.
    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
    val matrix = Matrix().apply {
        postRotate(rotationAngle)
    }

    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    // Every call writes a new temp file in cacheDir as JPEG at quality 97, even when no rotation
    // is needed; the input file is left as it is.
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
    // The network's ISO country code, such as 'in', is matched case-insensitively against the
    // codes in the bundled CountriesWithEmojis.json, which is parsed on every call.
    val networkCountryIso = telephonyManager.networkCountryIso
    val countryCodePicker = Gson().fromJson(readAssetText("jsons/CountriesWithEmojis.json"), CountryCodePicker::class.java)
    val matches = countryCodePicker.countryCodeList.filter { it.code.equals(networkCountryIso, ignoreCase = true) }
    // No match, including an empty code when no network is registered, gives '+1'; otherwise the
    // first match's dial code is used.
    if (matches.isEmpty()) {
        return defaultCode
    }
    return matches[0].dialCode
}

// Save bitmap in the Profile folder
fun saveProfileBitmap(bitmap: Bitmap, fileName: String, userId: String) {
    // Writes PNG to <app files path for userId>/Profile/<fileName>, creating the folder; an
    // existing file of that name is replaced.
    val profileFolder = File(getAppFilesPath(userId), "Profile")
    if (!profileFolder.exists()) {
        profileFolder.mkdirs()
    }
    val file = File(profileFolder, fileName)
    saveBitmapAsPng(bitmap, file.absolutePath)
}

// Save bitmap in a specific folder
fun saveBitmapToSignFolder(bitmap: Bitmap, signId: String, fileName: String, zuid: String) {
    // Same layout with signId as the folder name, which loadBitmapFromFolder reads back.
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
    // Replaces any filters already set; ZSSDKTextFilter runs before LengthFilter, which keeps only
    // as much of each insertion as fits in maxLength characters.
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
    // Binds the layout by hand: if either view is missing, missingId holds its id and the
    // NullPointerException below names it.
    val dialogET = view.findViewById<TextInputEditText>(missingId)
    if (dialogET != null) {
        missingId = R.id.dialogTIL
        val dialogTIL = view.findViewById<TextInputLayout>(missingId)
        if (dialogTIL != null) {
            val dialogBinding = DialogEditTextBinding(view as FrameLayout, dialogET, dialogTIL).apply {
                this.dialogTIL.hint = getString(hint!!)
            }
            val dialogBuilder = AlertDialog.Builder(this, R.style.SignSdkBaseTheme_ZSSDKAlertDialogTheme)

            title?.let { dialogBuilder.setTitle(it) }
            dialogBuilder.setView(dialogBinding.root)
            // The text is trimmed before it reaches onPositiveButtonClick.
            dialogBuilder.setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveButtonClick.invoke(dialogBinding.dialogET.text.toString().trim())
            }
            dialogBuilder.setNegativeButton(negativeButtonText) { _, _ -> onNegativeButtonClick.invoke() }

            val dialog = dialogBuilder.create()

            // Outside touches no longer close it, but back still cancels, and then neither
            // callback runs.
            dialog.setCanceledOnTouchOutside(false)
            // Keeps the soft keyboard shown while the dialog has input focus.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.findViewById<ViewGroup>(android.R.id.content)
                ?.setBackgroundColor(getColor(R.color.zs_sdk_dialog_bg_color))

            // The keyboard is requested once the dialog is on screen, so the edit text can take
            // focus.
            dialog.setOnShowListener {
                dialogBinding.dialogET.showKeyboard()
            }
            dialog.show()
            // getButton gives the button only once show() has run, which is why this follows it.
            val btnPositive = dialog.getButton(
                    DialogInterface.BUTTON_POSITIVE
            )
            // OK starts disabled and the watcher enables it while the field holds any text; spaces
            // alone enable it even though the result is then trimmed to ''.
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
                    val enabled = s!!.isNotEmpty()
                    btnPositive.isEnabled = enabled
                }
            })
            return
        }
    }
    // Reached only when a required view is missing.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

fun Context.showNoNetworkToast() {
    // Goes through showToast, so it uses the SDK's own toast layout rather than a plain Toast.
    val message = getString(R.string.zsign_sdk_no_network_message)
    showToast(this, message, Toast.LENGTH_SHORT)
}

@JvmName("showNoNetworkToastOf")
fun showNoNetworkToast(context: Context) = context.showNoNetworkToast()

fun View.showSnackbar(message: String, duration: Int = -2, showOkAction: Boolean = true) {
    // -2 is Snackbar.LENGTH_INDEFINITE, so by default the snackbar stays until OK is tapped or it
    // is dismissed otherwise.
    val snackbar = Snackbar.make(this, message, duration)
    if (showOkAction) {
        snackbar.setAction(resources.getString(R.string.zsign_sdk_ok)) { snackbar.dismiss() }
    }
    // Up to five lines of message text are shown before it is cut off.
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 5
    snackbar.show()
}

fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
    val zssdkToast = ZSSDKToast()
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflated against a throwaway LinearLayout so layout parameters resolve without attaching the
    // view.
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
            // The logo is the host application's icon, found through ZSSDKUtil's application
            // context rather than the context passed in.
            binding.appLogo.setImageDrawable(
                ZSSDKUtil.getInstance().applicationContext.packageManager
                    .getApplicationIcon(ZSSDKUtil.getInstance().applicationContext.applicationInfo.packageName)
            )
            val toast = Toast(context)
            toast.duration = duration
            // Custom toast views are deprecated from API 30, where they are not shown while the
            // app is in the background.
            toast.view = zssdkToast.binding.root
            toast.show()
            return
        }
    }
    // Reached only when the toast layout lacks one of its two views.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}

fun View.applySystemBarInsets(window: Window) {
    // In night mode the status bar icons are made light; in day mode the current setting is left
    // unchanged.
    if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Padding is reset to the system bar insets on every pass, replacing any padding from the
        // layout.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The insets are returned unconsumed, so child views receive them too.
        windowInsets
    }
    // Asks for an inset pass now so the padding applies without waiting for the next one.
    ViewCompat.requestApplyInsets(this)
}

@JvmName("applySystemBarInsetsOf")
fun applySystemBarInsets(view: View, window: Window) = view.applySystemBarInsets(window)

fun Resources.getNameFormatOptions(): List<String> {
    // The options come back in the array's resource order.
    val options = getStringArray(R.array.signSdkNameFormatOptions).toList()
    return options
}

@JvmName("getNameFormatOptionsOf")
fun getNameFormatOptions(resources: Resources): List<String> = resources.getNameFormatOptions()

fun Context.getLanguageNameByCode(code: String): String {
    // Matches the code exactly, case included, against the languages parsed from the bundled JSON
    // on each call; an unknown code gives 'English'.
    val matches = getLanguagesWithEmoji().filter { it.languageCode == code }
    if (matches.isNotEmpty()) {
        return matches[0].languageName
    }
    return "English"
}

@ExperimentalBadgeUtils
fun BadgeDrawable.addBadge(menuItemId: Int, toolbar: MaterialToolbar) {
    // A count below 1 leaves the badge unattached and its visibility unchanged.
    if (number >= 1) {
        // Posting delays attaching until the toolbar's queued work has run; visibility is set at
        // once.
        toolbar.post { BadgeUtils.attachBadgeDrawable(this, toolbar, menuItemId) }
        if (!isVisible) {
            setVisible(true)
        }
    }
}

/** Shows [badge] on the toolbar's menu item, as [addBadge] does. */
@ExperimentalBadgeUtils
fun showBadge(menuItemId: Int, toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.addBadge(menuItemId, toolbar)

/**
 * The receiver is the menu item id.
 */
@ExperimentalBadgeUtils
@JvmName("showBadgeOn")
fun Int.showBadge(toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.addBadge(this, toolbar)

/** Attaches [badge] to the toolbar's menu item with its current count, as [addBadge] does. */
@ExperimentalBadgeUtils
fun attachBadge(menuItemId: Int, toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.addBadge(menuItemId, toolbar)

@ExperimentalBadgeUtils
fun removeBadge(menuItemId: Int, toolbar: MaterialToolbar, badge: BadgeDrawable) = badge.removeBadge(menuItemId, toolbar)

fun Context.getLanguagesWithEmoji(): ArrayList<RecipientLanguageWithEmoji> {
    // The bundled LanguagesWithCode.json is read and parsed on every call; nothing is cached.
    val picker = Gson().fromJson(readAssetText("jsons/LanguagesWithCode.json"), RecipientLanguagePicker::class.java)
    val languages = ArrayList<RecipientLanguageWithEmoji>()
    for (language in picker.languageList) {
        // Each letter of the code becomes its regional indicator symbol
        val flag = language.languageCode.uppercase(Locale.ROOT)
            .split("")
            .filter { it.isNotBlank() }
            .map { it.codePointAt(0) + 127397 }
            .joinToString("") { String(Character.toChars(it)) }
        // For 'en', 'E' (69) and 'N' (78) plus 127397 give U+1F1EA and U+1F1F3; splitting on an
        // empty separator leaves empty pieces at both ends, which the blank filter removes.
        languages.add(RecipientLanguageWithEmoji(language.languageName, language.languageCode, flag))
    }
    return languages
}

fun Intent.getResultData(): ZSSDKIntentResultData? {
    val gson = ZSSDKUtil.getInstance().getGson()
    // No 'result_data' extra gives a null string, for which Gson returns null; the parse uses the
    // Gson instance ZSSDKUtil holds, while h0 builds its own.
    val json = getStringExtra("result_data")
    val type = object : TypeToken<ZSSDKIntentResultData>() {}.type
    return gson.fromJson<ZSSDKIntentResultData>(json, type)
}

internal fun getDefaultPdfFileName(): String {
    // Pattern dd_MMM_yy_hh:mm_aaa in the default locale gives
    // '<prefix>_<day>_<month>_<year>_02:05_PM.pdf' at 2:05 in the afternoon in an English locale;
    // the colon is part of the file name.
    val currentDateTimeString = java.text.SimpleDateFormat("dd_MMM_yy_hh:mm_aaa", Locale.getDefault()).format(Date())

    return "${ZSSDKUtil.getInstance().scanDocPrefixName}_$currentDateTimeString.pdf"
}

fun FragmentActivity.checkAndRequestPermission(
    permission: String,
    permissionDialogTitle: String,
    permissionDescription: String,
    requestPermissionLauncher: ActivityResultLauncher<String>
): Boolean {
    // true only when the permission is already granted; in every other case it returns false at
    // once and the outcome arrives later through requestPermissionLauncher.
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    if (shouldShowRequestPermissionRationale(permission)) {
        // Theme id 0 picks the activity's default alert dialog theme; OK launches the request and
        // Cancel only closes the dialog.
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
    // The tick drawable is given for the checked state and drawableRes for the unchecked one.
    val builder = ZSSDKStateDrawableBuilder()
    builder.checked(getDrawable(R.drawable.sign_sdk_ic_tick))
    builder.unchecked(getDrawable(drawableRes))
    return builder.build()
}

fun FragmentActivity.requestContactsPermission(requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
    // Unlike checkAndRequestPermission, when a rationale should be shown nothing is launched or
    // displayed and false is returned, leaving the explanation to the caller.
    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    if (!shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
        requestPermissionLauncher.launch("android.permission.READ_CONTACTS")
    }
    return false
}

@JvmName("requestContactsPermissionOf")
fun requestContactsPermission(activity: FragmentActivity, requestPermissionLauncher: ActivityResultLauncher<String>): Boolean =
    activity.requestContactsPermission(requestPermissionLauncher)

fun hasConditionalFields(actions: List<DomainAction>?): Boolean {
    // True at the first field, in any action, that is a Formula field by case-insensitive type
    // name or has a visibility criterion; null or empty actions give false.
    if (actions != null) {
        for (action in actions) {
            for (field in action.fields) {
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
    // The icon is a 24 dp square, converted with the application context's density.
    val width = 24.toPixels().roundToInt()
    val height = 24.toPixels().roundToInt()
    val text = context.getString(R.string.zs_sdk_font_picker_fragment_text)

    // Create a bitmap with ARGB_8888 configuration
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val bgPaint = Paint()

// Set the paints
    val textPaint = Paint().apply {
        // fontStyleIndex must be a valid position in SelectTextImageFontStyle.entries or this
        // throws.
        typeface = SelectTextImageFontStyle.entries[fontStyleIndex].getTypeface(context)
        color = Color.BLACK // Text color
        this.textSize = textSize // Set text size
        textAlign = Paint.Align.CENTER
        flags = Paint.ANTI_ALIAS_FLAG
    }

// Draw the background with rounded corners
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)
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
    // Centres the glyph box vertically: with height 48, ascent -20 and descent 6 the baseline is
    // 24 + 7 = 31; CENTER alignment centres the text horizontally on x.
    val y = (canvas.height / 2).toFloat() - ((textPaint.descent() + textPaint.ascent()) / 2)

    canvas.drawText(text, x, y, textPaint)

    return bitmap
}

fun ZSSDKEditorActivity.clearCacheFolder(folderName: String) {
    // Deletes the folder getCacheFolderPath builds for the same name, with everything in it; a
    // missing folder is ignored.
    val cacheFolderPath = cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) + File.separator + folderName
    deleteDirectory(File(cacheFolderPath))
}

@JvmName("clearCacheFolderOf")
fun clearCacheFolder(activity: ZSSDKEditorActivity, folderName: String) = activity.clearCacheFolder(folderName)

fun File.toProviderUri(context: Context): Uri {
    // The manifest must declare a FileProvider with authority '<package>.provider' whose paths
    // cover this file, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(context, context.packageName + ".provider", this)
}

fun ZSSDKFieldsEditActivity.getValidationErrorMessage(type: String, resources: Resources): String {
    // Maps a picker label to a TextValidationType position: custom 1, numeric 2, alphabet 3, email
    // 4, and none or any unknown label 0.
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
    return TextValidationType.entries[index].getRegexErrorMessage(resources)
}

@JvmName("getValidationErrorMessageOf")
fun getValidationErrorMessage(activity: ZSSDKFieldsEditActivity, type: String, resources: Resources): String =
    activity.getValidationErrorMessage(type, resources)

fun convertDpToPx(value: Int, context: ZSSDKEditorActivity): Int {
    // Truncates rather than rounds: 5 dp at density 2.75 gives 13 px, not 14.
    return (value * context.resources.displayMetrics.density).toInt()
}

fun ZSSDKFieldsEditActivity.getValidationServerType(type: String): String {
    // Same label-to-position mapping as getValidationErrorMessage, returning that entry's server
    // validationType instead of its message.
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
    // Treats the number as dp and uses the application context's display metrics: 24 at density 3
    // gives 72f.
    val resources = ZSSDKUtil.getInstance().applicationContext.resources
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources?.displayMetrics)
}

@JvmName("toPixelsOf")
fun toPixels(value: Number): Float = value.toPixels()

fun String?.removeExtension(): String {
    // Cuts at the last dot: 'a.b.pdf' gives 'a.b' and '.pdf' gives ''; a name without a dot is
    // returned as it is, and null becomes the default PDF name without '.pdf'.
    if ((this?.contains(".")).orFalse()) {
        return this?.let { it.substring(0, it.lastIndexOf('.')) } ?: getDefaultPdfFileName().removeExtension()
    }
    return this ?: getDefaultPdfFileName().removeExtension()
}

fun Fragment.focusInputControl(requiredView: View) {
    // Does nothing unless the fragment is attached to an AppCompatActivity; the keyboard request
    // is posted so it runs after the focus change has been handled.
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
    // A detached fragment has no window and is ignored; only the status bar is hidden, and nothing
    // here shows it again.
    val window = activity?.window
    if (window != null) {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
    }
}

fun AppCompatActivity.hideKeyboard() {
    // Hides the keyboard for the focused view, if any, then sets the window's input mode so it
    // stays hidden when the window regains focus.
    val view = currentFocus
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

fun getAppFilesPath(zuid: String): String {
    // Gives <filesDir>/<app folder name>, with /<zuid> added when zuid is not empty; nothing is
    // created on disk here.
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
    // No active network or no readable capabilities gives false; otherwise the answer is whether
    // the network has NET_CAPABILITY_INTERNET.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

// A backgroundColor of -1 picks a grey that suits the current night mode
fun Context.getAvatarDrawable(avatarText: String, backgroundColor: Int): Drawable {
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    textPaint.textSize = 14f.toPixels()
    textPaint.typeface = Typeface.DEFAULT
    // Text colour follows isNightMode, white in night mode and black otherwise.
    textPaint.color = if (isNightMode()) Color.WHITE else Color.BLACK

    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Any value other than -1, 0 included, is used as the circle colour unchanged.
    val backgroundColorSet = if (backgroundColor == -1) {
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Color.GRAY else Color.LTGRAY
    } else {
        backgroundColor
    }
    bgPaint.color = backgroundColorSet

    return object : Drawable() {
        override fun draw(canvas: Canvas) {
            // Half the shorter side, so the circle fits in bounds that are not square.
            val radius = minOf(bounds.width(), bounds.height()) / 2f
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, bgPaint)
            val textWidth = textPaint.measureText(avatarText)
            // Baseline that centres the glyph box: with centre 20, ascent -10 and descent 4 it is
            // 20 + 3 = 23.
            val textY = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(avatarText, bounds.exactCenterX() - textWidth / 2, textY, textPaint)
        }

        /**
         * Alpha and colour filter go to both paints, so fading or tinting affects the circle and
         * text together.
         */
        override fun setAlpha(alpha: Int) {
            textPaint.alpha = alpha
            bgPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            textPaint.colorFilter = colorFilter
            bgPaint.colorFilter = colorFilter
        }

        /**
         * TRANSLUCENT since the area outside the circle is left transparent.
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
    // Uses the view's window token, so it only has an effect while the view is attached to a
    // window.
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
    // The listener is stored as its own layoutListener before it is registered, so onGlobalLayout
    // removes exactly this instance after one call.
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
