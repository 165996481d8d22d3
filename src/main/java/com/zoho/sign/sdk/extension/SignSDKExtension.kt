/*
 * Collects top-level Kotlin helpers and extension functions for the signing SDK: null-to-default
 * conversions, date formatting and parsing, data-binding adapters, density and font-size
 * conversions, bitmap encoding, rotation, cropping and saving, cache and app-folder file handling,
 * content-provider lookups of file names, sizes and device contacts, styled text, and regex and
 * validation checks. Several helpers read the shared application context or Gson from
 * SignSDKUtil.getInstance(), so that singleton must be set up before they run. Many helpers come
 * in pairs, an extension and a plain function, where one forwards to the other and @JvmName keeps
 * their JVM names apart for Java callers. Files live under a folder named by the
 * zsign_sdk_app_folder_name string, inside either the cache directory or filesDir.
 */
package com.zoho.sign.sdk.extension

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getDrawableOrThrow
import androidx.databinding.BindingAdapter
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.domainmodel.CountryCodePicker
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.database.entity.DatabaseUserContact
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.views.CustomSuperscriptSpan

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

//region Editor
fun String?.getStringValue(defaultValue: String="") = this.let { this } ?: defaultValue
/**
 * Null and empty text give defaultValue; any other text goes through toInt, so blank-but-not-empty
 * text such as " " or "abc" throws NumberFormatException.
 */
fun String?.getIntValue(defaultValue: Int=-1) = this?.let { if(isEmpty()) defaultValue else this.toInt()} ?: defaultValue
/**
 * Same rule for Double: "3.5" gives 3.5, "" gives 0.0, and non-numeric text throws
 * NumberFormatException.
 */
fun String?.getDoubleValue(defaultValue: Double=0.0) = this?.let { if(isEmpty()) defaultValue else this.toDouble()} ?: defaultValue
/**
 * Only the emptiness check trims: "  " becomes null, while " a " comes back with its spaces.
 */
fun String.getEmptyToNull(defaultValue: String? = null): String? = if (this.trim().isEmpty()) null else this

/**
 * Looks up a string resource by its entry name at run time in this context's package; an unknown
 * name makes getIdentifier return 0, and getString then throws Resources.NotFoundException.
 */
fun Context.getStringValue(keyValue:String):String {
    val resId = this.resources.getIdentifier(keyValue, "string", this.packageName)
    return resources.getString(resId)
}

fun Boolean?.getBoolValue(defaultValue: Boolean=false) = this ?: defaultValue
fun Long?.getLongValue(defaultValue: Long=0) = this ?: defaultValue
/**
 * Null or empty text gives defaultValue; any other text goes through toLong, which throws on
 * non-numeric input.
 */
fun String?.getLongValue(defaultValue: Long=0) = if (this.isNullOrEmpty()) defaultValue else this.toLong()
fun Int?.getIntValue(defaultValue: Int=0) = this ?: defaultValue
/**
 * Plain-function forms for Java; the Int form defaults to 0, while String?.getIntValue defaults to
 * -1.
 */
@JvmName("getStringValueOf")
fun getStringValue(value: String?, defaultValue: String = ""): String = value.getStringValue(defaultValue)
@JvmName("getIntValueOf")
fun getIntValue(value: Int?, defaultValue: Int = 0): Int = value.getIntValue(defaultValue)
/**
 * Falls back to the day/month/year pattern when no date format is stored.
 */
fun String?.getDateFormatValue() = if (this.isNullOrEmpty()) "dd/MM/yyyy" else this

/**
 * Formats through SimpleDateFormat in the device locale, so the receiver must be a Date or a
 * Number of epoch milliseconds; DateFormat.format throws IllegalArgumentException for any other
 * type.
 */
fun Any.getDateValue(dateFormat: String="dd MMMM yyyy"): String {
    return SimpleDateFormat(dateFormat, Locale.getDefault()).format(this)
}

fun Float?.getDefaultFontSize(defaultValue: Float=12f) = this ?: defaultValue
fun Float?.getFloatValue(defaultValue: Float=0f) = this ?: defaultValue
fun String?.getDefaultFontName(defaultValue: String = "Roboto")=this ?: defaultValue
/**
 * Formats epoch milliseconds in the device's default time zone and locale; zero or negative times
 * give an empty string, so 0 counts as unset rather than as the epoch.
 */
fun longToDateValue(dateFormat: String, time: Long):String{
    return if(time>0){
        val date = Date(time)
        val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        dateFormatter.format(date)
    }
    else
        ""
}

/**
 * Parses in UTC, while longToDateValue formats in the default zone, so a day-only text such as
 * "01/02/2000" with "dd/MM/yyyy" is read as midnight UTC. parse throws ParseException on text that
 * doesn't fit the pattern.
 */
fun dateValueToDate(dateFormat: String, dateValue: String): Date {
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.parse(dateValue)!!
}

/**
 * Epoch milliseconds of the UTC-parsed date; for example "01/01/1970" with "dd/MM/yyyy" gives 0.
 */
fun dateValueToLong(dateFormat: String, dateValue: String):Long{
    return dateValueToDate(dateFormat,dateValue).time
}

/**
 * Returns a builder whose validator accepts only dates from today onward; callers still call
 * build() on it before passing it to a date picker.
 */
fun disablePastDateConstraints(): CalendarConstraints.Builder {
    val dateValidator: CalendarConstraints.DateValidator = DateValidatorPointForward.now()
    return CalendarConstraints.Builder()
        .setValidator(dateValidator)
}

/**
 * Binding adapter for dropDownArrow: true places the drop-down icon at the end side of the text;
 * false leaves any existing compound drawables as they are rather than clearing them.
 */
@BindingAdapter("dropDownArrow")
fun TextView.setDropDownArrow(show: Boolean) {
    if (show)
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ResourcesCompat.getDrawable(resources, R.drawable.sign_sdk_ic_drop_down, null),
            null
        )

}

/**
 * Resolves a drawable by its resource name; null leaves the image unchanged. An unknown name
 * resolves to id 0, which getDrawable rejects with Resources.NotFoundException.
 */
@BindingAdapter("vectorSrc")
fun ImageView.setVectorSrc(drawableName: String?) {
    drawableName?.let {
        val resID = resources.getIdentifier(it, "drawable", context.packageName)
        setImageDrawable(ResourcesCompat.getDrawable(resources, resID, null))
    }
}

@BindingAdapter("textColorString")
fun TextView.setTextColorString(colorName: String?) {
    colorName?.let {
        setTextColor(resources.getIdentifier(it, "color", context.packageName))
    }

}

/**
 * Applies a text appearance style found by name; API 23 and later take the one-argument
 * setTextAppearance, earlier versions need the overload that also takes a Context.
 */
@BindingAdapter("styleString")
fun TextView.setStyleString(styleName: String?) {
    styleName?.let {
        val resID = resources.getIdentifier(it, "style", context.packageName)
        if(Build.VERSION.SDK_INT>=23)
            this.setTextAppearance(resID)
        else
            this.setTextAppearance(context, resID)
    }

}

@BindingAdapter("backgroundString")
fun View.setBackgroundString(s: String?) {
    s?.let {
        this.setBackgroundColor(resources.getIdentifier(it, "drawable", context.packageName))
    }
}

/**
 * A value of 0 is skipped, so this adapter can't reset an existing margin to zero; any other value
 * is truncated to whole pixels.
 */
@BindingAdapter("marginStart")
fun View.setMarginStart(dimen: Float){
    if(dimen!=0f)
        this.startMargin =dimen.toInt()
}
/**
 * Needs MarginLayoutParams, or the cast throws ClassCastException. The setter calls
 * setMargins(left, top, right, bottom) with the new value as left and the current end margin as
 * right, then reassigns layoutParams and requests layout so the change is applied.
 */
var View.startMargin:Int
    get() = (this.layoutParams as MarginLayoutParams).marginStart
    set(value) {
        val layoutParam = (this.layoutParams as MarginLayoutParams)
        layoutParam.setMargins(value, (this.layoutParams as? MarginLayoutParams)?.topMargin?:0, layoutParam.marginEnd, (this.layoutParams as? MarginLayoutParams)?.bottomMargin?:0)
        this.layoutParams = layoutParam
        this.requestLayout()
    }

/**
 * System keyboard service for this context.
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/**
 * Converts dp to pixels with the density of the shared application context rather than an
 * activity's; for example 10 at density 2.75 gives 27.5.
 */
fun Number.dpToPx(): Float {
    val resources = SignSDKUtil.getInstance().applicationContext.resources
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this@dpToPx.toFloat(),
        resources?.displayMetrics
    )
}

@JvmName("dpToPxOf")
fun dpToPx(value: Number): Float = value.dpToPx()

/**
 * resolveAttribute follows references to fill typedValue, then obtainStyledAttributes reads
 * attrRes from the resource in typedValue.data; -1, which is opaque white as ARGB, is returned
 * when no color is found.
 */
fun Context.getColorFromAttribute(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(attrRes, typedValue, true)
    val arr = this.obtainStyledAttributes(typedValue.data, intArrayOf(attrRes))
    val color = arr.getColor(0, -1)
    // A TypedArray must be recycled after use so the framework can reuse it.
    arr.recycle()
    return color
}

/**
 * Fades to fully opaque or fully transparent over animDuration ms, where 0 is instant. Returns
 * early when alpha already equals the target, so repeated calls don't restart the animation.
 * Visibility is set to VISIBLE first so a fade-in is seen, and a fade-out ends with INVISIBLE,
 * which keeps the view's layout space.
 */
fun View.startAlphaVisibilityAnimation(isVisible: Boolean = true, animDuration: Long = 0) {
    val newAlpha = if (isVisible) 1f else 0f

    if (alpha == newAlpha) return
    visibility = View.VISIBLE

    animate().apply {
        alpha(newAlpha)
        duration = animDuration
        if (!isVisible)
            withEndAction {
                visibility = View.INVISIBLE
            }
        start()
    }
}

/**
 * Forward transition: new content slides in from the right and old content out to the left; it
 * must be set before showNext so that change uses it.
 */
fun ViewFlipper.setNextAnimation(context: Context){
    val enter: Animation = AnimationUtils.loadAnimation(context, R.anim.sign_sdk_slide_in_right)
    val leave: Animation = AnimationUtils.loadAnimation(context, R.anim.sign_sdk_slide_out_left)
    inAnimation = enter
    outAnimation = leave
}

/**
 * Backward transition, mirroring setNextAnimation: in from the left, out to the right.
 */
fun ViewFlipper.setBackAnimation(context: Context){
    val enter: Animation = AnimationUtils.loadAnimation(context, R.anim.sign_sdk_slide_in_left)
    val leave: Animation = AnimationUtils.loadAnimation(context, R.anim.sign_sdk_slide_out_right)
    inAnimation = enter
    outAnimation = leave
}

/**
 * Pixels to sp using the application context's scaledDensity; for example 33 px at a scaledDensity
 * of 3.3 gives 10 sp.
 */
fun Float.pxToSp(): Float {
    return (this / SignSDKUtil.getInstance().applicationContext.resources.displayMetrics.scaledDensity)
}

@JvmName("pxToSpOf")
fun pxToSp(value: Float): Float = value.pxToSp()

/**
 * Encodes as PNG, which is lossless so the quality of 100 has no effect, then as Base64 with
 * NO_WRAP so there are no line breaks, matching the decode in base64ToBitmap.
 */
fun bitmapToBase64(bitmap: Bitmap): String {
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
}

/**
 * Null input returns null; Base64.decode throws IllegalArgumentException on malformed text, and
 * decodeByteArray returns null when the bytes aren't an image.
 */
fun base64ToBitmap(base64: String?): Bitmap? {
    base64?.let {
        val decoded = Base64.decode(base64, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
    } ?: return null
}
/**
 * Hides the keyboard for the focused view, if there is one, and also sets the window's soft input
 * state to always hidden so it doesn't come back when the window regains focus.
 */
fun Activity.hideKeyboard() {
    val view: View? = this.currentFocus
    if (view != null) {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    this.window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * insertImage saves the bitmap to the shared image store under the title capture and returns the
 * new entry's Uri as a string, which is parsed back into a Uri.
 */
fun Context.getImageUri(bitmap: Bitmap): Uri? {
    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val path = MediaStore.Images.Media.insertImage(this.contentResolver, bitmap, "capture", null)
    return Uri.parse(path)
}

/**
 * The selected state shows the color at alpha 30 of 255, about 12% opacity, and every other state
 * is transparent. StateListDrawable uses the first state set that matches and the empty set
 * matches any state, so the empty set must be added last.
 */
fun selectedItemColor(color: Int): StateListDrawable {
    val stateListDrawable = StateListDrawable()
    stateListDrawable.addState(
        intArrayOf(android.R.attr.state_selected),
        ColorDrawable(color).apply { alpha = 30 })
    stateListDrawable.addState(IntArray(0), ColorDrawable(Color.TRANSPARENT))

    return stateListDrawable
}

/**
 * Delegates only when the fragment is attached to an AppCompatActivity; otherwise it does nothing.
 */
fun Fragment.hideKeyboard() {
    (this.activity as? AppCompatActivity)?.hideKeyboard()
}

/**
 * Shows the keyboard only when requestFocus succeeds. toggleSoftInput flips the current keyboard
 * state, so a call made while the keyboard is already shown hides it.
 */
fun AppCompatActivity.focusAndShowKeyboard(view: View) {
    fun View.showTheKeyboardNow() {
        if (requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
    view.showTheKeyboardNow()
}

fun Fragment.focusAndShowKeyboard(view: View) {
    (this.activity as? AppCompatActivity)?.focusAndShowKeyboard(view)
}

/**
 * Frees the pixel memory, so the bitmap must not be drawn or read afterwards; null is ignored.
 */
fun clearBitmap(bitmap: Bitmap?) {
    bitmap?.recycle()
}

/**
 * Name-format choices from the signSdkNameFormatOptions array, in resource order.
 */
fun Resources.getNameFormatList(): List<String> {
    val signTypes = getStringArray(R.array.signSdkNameFormatOptions)
    return signTypes.toList()
}

/**
 * Index of nameFormat in that list, or -1 when it isn't listed.
 */
fun Resources.getNameFormatPosition(nameFormat: String): Int {
    return getNameFormatList().indexOf(nameFormat)
}

/**
 * Resolves colorPrimary with references followed and returns typedValue.data, which holds the
 * color when the attribute ends at a color value.
 */
fun Context.getPrimaryColor(): Int {
    val typedValue = TypedValue()
    val theme = this.theme
    theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
    return typedValue.data
}

@JvmName("getPrimaryColorOf")
fun getPrimaryColor(context: Context): Int = context.getPrimaryColor()

/**
 * Writes a JPEG at quality 100 to capture_<imageNumber>.jpg under cachePath, overwriting any file
 * of that name, and returns its absolute path. Write errors are only printed, so the path comes
 * back even if nothing was written; finally closes the stream in both cases.
 */
fun saveToCacheStorage(bitmapImage: Bitmap, cachePath: String, imageNumber: Int): String {
    val mypath = File(cachePath, "capture_$imageNumber.jpg")
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(mypath)
        // Use the compress method on the BitMap object to write image to the OutputStream
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
    } catch (e: java.lang.Exception) {
        // Any exception from opening or writing lands here, including a missing cachePath folder.
        e.printStackTrace()
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return mypath.absolutePath
}

/**
 * The background must be a GradientDrawable; any other background throws ClassCastException.
 */
fun View.setCircleColor(color: Int) {
    (this.background as GradientDrawable).setColor(color)
}

/**
 * Pattern at position in signSdkDateFormatOptions; a position past the end falls back to the first
 * entry, while a negative position throws ArrayIndexOutOfBoundsException.
 */
fun Resources.dateFormat(position: Int): String {
    val dateFormats = getStringArray(R.array.signSdkDateFormatOptions)
    return if (dateFormats.size > position) dateFormats[position] else dateFormats[0]
}

@JvmName("dateFormatOf")
fun dateFormat(resources: Resources, position: Int): String = resources.dateFormat(position)

/**
 * Linear search of the same array. Null or empty input gives 0, and a format not in the list gives
 * the list size, one past the last index, which dateFormat(position) maps back to the first entry.
 */
fun Resources.dateFormatPosition(dateFormat: String?): Int {
    var position = 0
    val dateFormats = getStringArray(R.array.signSdkDateFormatOptions)
    if (TextUtils.isEmpty(dateFormat)) {
        return position
    }
    for (signDateFormat in dateFormats) {
        if (dateFormat == signDateFormat) break
        position++
    }
    return position
}

@JvmName("dateFormatPositionOf")
fun dateFormatPosition(resources: Resources, dateFormat: String?): Int = resources.dateFormatPosition(dateFormat)

/**
 * Scales a stored font size to sp for the page as displayed: it multiplies by loadedImageWidth /
 * actualImageWidth and divides by scaledDensity. For example 12 on a page shown 1080 px wide for
 * 540 units at scaledDensity 3 gives 12 × 2 / 3 = 8 sp. An actualImageWidth of 0 makes the float
 * ratio infinite or NaN.
 */
fun Resources.deviceFontSizeFromServer(fontSize: Float, loadedImageWidth:Int, actualImageWidth:Int): Float {
    return fontSize * (loadedImageWidth.toFloat() / actualImageWidth / displayMetrics.scaledDensity)
}

@JvmName("deviceFontSizeFromServerOf")
fun deviceFontSizeFromServer(resources: Resources, fontSize: Float, loadedImageWidth: Int, actualImageWidth: Int): Float =
    resources.deviceFontSizeFromServer(fontSize, loadedImageWidth, actualImageWidth)

/**
 * Inverse of deviceFontSizeFromServer, truncated to Int: with the same numbers, 8 sp gives 8 / (2
 * / 3) = 12.
 */
fun Resources.serverFontSizeFromDevice(fontSize: Double, loadedImageWidth:Int, actualImageWidth:Int): Int {
    return (fontSize / (loadedImageWidth.toFloat() / actualImageWidth / displayMetrics.scaledDensity)).toInt()
}

/** A field's server font size in sp on a page shown [loadedImageWidth] px wide, as [deviceFontSizeFromServer] scales it. */
fun convertUnits(resources: Resources, fontSize: Float, loadedImageWidth: Int, actualImageWidth: Int): Float =
    resources.deviceFontSizeFromServer(fontSize, loadedImageWidth, actualImageWidth)

/** A field's server font size in sp on a page drawn at [pageScaleFactor] and zoomed by [zoomScale]. */
fun convertUnits(resources: Resources, fontSize: Float, zoomScale: Float, pageScaleFactor: Float): Float =
    fontSize * zoomScale * pageScaleFactor / resources.displayMetrics.scaledDensity

/**
 * Sets the stroke of a GradientDrawable background; a dashWidth of 0 draws a solid line, and other
 * background types throw ClassCastException.
 */
fun View.setStrokeColor(color: Int, strokeWidth: Int = 1, dashWidth: Float = 0f, dashGap: Float = 0f) {
    (this.background as GradientDrawable).setStroke(strokeWidth, color, dashWidth, dashGap)
}

/**
 * Returns the keys ordered by value from largest to smallest; for example {1=5, 2=9, 3=5} gives
 * [2, 1, 3]. sortWith is stable, so keys with equal values keep the map's iteration order.
 */
fun sortMap(map: Map<Int, Int>): ArrayList<Int> {

    val list = ArrayList(map.entries)
    val comparator = Comparator<Map.Entry<Int, Int>> { o1, o2 ->
        o2.value.compareTo(o1.value)
    }
    list.sortWith(comparator)
    val list2 = ArrayList<Int>()

    for (i in list) {
        list2.add(i.key)
    }

    return list2
}

@JvmName("sortMapOf")
fun Map<Int, Int>.sortMap(): ArrayList<Int> = sortMap(this)

/**
 * mutate() gives this view its own copy of the drawable state before it is recolored, so other
 * views built from the same drawable resource keep their color. The background must be a
 * GradientDrawable.
 */
fun View.changeShapeDrawableBgColor(color: Int) {
    (this.background as GradientDrawable).apply {
        mutate()
        setColor(color)
    }
}

@JvmName("changeShapeDrawableBgColorOf")
fun changeShapeDrawableBgColor(view: View, color: Int) = view.changeShapeDrawableBgColor(color)

/**
 * Returns scaledDensity, which includes the user's font scale, not the plain display density.
 */
fun getDensity(context: Context):Float{
    return context.resources.displayMetrics.scaledDensity
}

/**
 * Renders the trimmed text, with one leading space, into a tightly sized black bitmap using the
 * view's typeface. The text size is 65 dp for positions 0 and 2 and 58 dp for every other
 * position.
 */
fun TextView.drawText(context: Context, selectedPosition: Int): Bitmap? {
    var textMarginHeight = if(selectedPosition==0 || selectedPosition==2)
        65.dpToPx()
    else
        58.dpToPx()

    val origText = text
    val stringText = " ${origText.trim()}"

    val textPaint = Paint()
    textPaint.textSize = textMarginHeight
    textPaint.color = Color.BLACK
    textPaint.isAntiAlias = true
    textPaint.textAlign = Paint.Align.LEFT
    textPaint.typeface = typeface

    // Negating the negative ascent gives the distance from the top of the bitmap to the baseline;
    // adding 0.5 rounds before the later int conversions.
    val baseline = -textPaint.ascent() + 0.5f // ascent() is negative

    val textWidth = (textPaint.measureText(stringText) + 0.5f) // round
    // The height spans the ascent plus the descent, so letters that drop below the baseline are
    // not clipped. Blank text still measures the leading space, so the width stays above zero.
    val textHeight = (baseline + textPaint.descent() + 0.5f).toInt()

    val img = Bitmap.createBitmap((textWidth).toInt(), (textHeight), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(img)
    canvas.drawText(stringText, 0f, baseline, textPaint) // Draw text here
    // Wrapping the bitmap in a BitmapDrawable and reading bitmap back returns the same img
    // instance.
    return BitmapDrawable(context.resources, img).bitmap
}

@JvmName("drawTextOf")
fun drawText(textView: TextView, context: Context, selectedPosition: Int): Bitmap? = textView.drawText(context, selectedPosition)

/**
 * Draws the view at its current size; a view that hasn't been laid out has a width or height of 0,
 * and createBitmap then throws IllegalArgumentException.
 */
fun View.takeScreenShot(): Bitmap {
    val bitmap = Bitmap.createBitmap(
        this.width,
        this.height, Bitmap.Config.ARGB_8888
    )

    // Create a canvas with the bitmap
    val canvas = Canvas(bitmap)

    // Draw the view onto the canvas
    draw(canvas)
    return bitmap
}

/**
 * The SDK's folder in the cache directory, created when missing; the result of mkdirs is not
 * checked.
 */
fun Activity.getCacheDirectoryFile(): File {
    val pathDirectory = cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) +File.separator
    val pathDirFile = File(pathDirectory)
    if (!pathDirFile.exists()) {
        pathDirFile.mkdirs()
    }
    return pathDirFile
}
/**
 * Deletes one named subfolder of that cache folder through deleteDirectory.
 */
fun Activity.deleteCacheDirectory(folderName:String)
{
    val path = cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) +File.separator + folderName
    deleteDirectory(File(path))
}

/**
 * Deletes the whole SDK cache folder and returns deleteDirectory's result.
 */
fun Context.clearCache():Boolean {
    return deleteDirectory(
        File(
            cacheDir.toString() + File.separator + getString(
                R.string.zsign_sdk_app_folder_name
            ) + File.separator
        )
    )
}

/**
 * Deletes the SDK folder under filesDir, as built by getAppFileDirectory.
 */
fun Context.clearAppFileDirectory():Boolean{
    return deleteDirectory(File("${getAppFileDirectory()}${File.separator}"))
}

fun FragmentManager.getCurrentFragment(frameId:Int): Fragment? {
    return this.findFragmentById(frameId)
}

/**
 * True when every result is granted; an empty array, which Android sends when a request is
 * interrupted, also gives true because all is true on empty input.
 */
fun isAllPermissionsGranted(grantResults: IntArray) = grantResults.all {
    it == PackageManager.PERMISSION_GRANTED
}

/**
 * Keeps the first contact for each name and email pair, in input order; contacts with the same
 * email but different names are all kept. The none scan over the kept list makes this quadratic in
 * list size.
 */
fun ArrayList<DomainUserContact>.distinctByContact(): ArrayList<DomainUserContact> {
    val arrayList: java.util.ArrayList<DomainUserContact> = java.util.ArrayList<DomainUserContact>()

    for (contact in this) {
        val isDistinct = arrayList.none { addedContact ->
            addedContact.name == contact.name && addedContact.email == contact.email
        }
        if(isDistinct)
            arrayList.add(contact)
    }
    return arrayList
}
//endregion Editor

//region CommonComponents
fun modifyOrientation(bitmap: Bitmap, inputStream: InputStream): Bitmap? {
    // Reads the EXIF orientation from the stream and returns a rotated or mirrored copy; untagged
    // or normal images, and the transpose and transverse orientations, return the same bitmap.
    // Read errors are printed and give null, and the stream is not closed here.
    return try {
        val ei = ExifInterface(inputStream)
        when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, horizontal = true, vertical = false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, horizontal = false, vertical = true)
            else -> bitmap
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Same mapping, but reads the tags from a file path with the framework ExifInterface.
 */
fun modifyOrientation(bitmap: Bitmap, imageAbsolutePath: String): Bitmap? {
    return try {
        val ei = android.media.ExifInterface(imageAbsolutePath)
        when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL)) {
            android.media.ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            android.media.ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            android.media.ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            android.media.ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, horizontal = true, vertical = false)
            android.media.ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, horizontal = false, vertical = true)
            else -> bitmap
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

@JvmName("modifyBitmapOrientation")
fun Bitmap.modifyOrientation(inputStream: InputStream): Bitmap? = modifyOrientation(this, inputStream)

@JvmName("modifyBitmapOrientation")
fun Bitmap.modifyOrientation(imageAbsolutePath: String): Bitmap? = modifyOrientation(this, imageAbsolutePath)

/**
 * Rotation through a Matrix; for 90 and 270 degrees the new bitmap's width and height swap, and
 * filter = true smooths the resampling.
 */
fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * A scale of -1 on an axis mirrors the image along it; createBitmap shifts the result back into
 * positive coordinates.
 */
fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
    val matrix = Matrix().apply { preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}


/**
 * Bytes to megabytes rounded to two decimals, with -1 treated as an unknown size giving 0; for
 * example 1572864 gives 1.5.
 */
fun Long.getFileSizeInMB(): Float {
    val imageFileInMB = if (this != -1L) {
        this.toDouble() / 1024.0 / 1024.0
    } else 0.0
    return (Math.round(imageFileInMB * 100.0) / 100.0).toFloat()
}

/**
 * Extension from the Uri's MIME type, for example image/png gives png; a null Uri throws at !!,
 * and a type the map doesn't know gives null.
 */
fun Activity.getFileExtension(uri: Uri?): String? {
    val cR = contentResolver
    val mime = MimeTypeMap.getSingleton()
    return mime.getExtensionFromMimeType(cR.getType(uri!!))
}

/**
 * True when the file is larger than maxSize MB, for example 1.2 MB against the default of 1; a
 * size that can't be read counts as 0 and gives false.
 */
fun Activity.getStampFileSizeFromUri(uri: Uri, maxSize: Int = 1): Boolean {
    var result = false
    val sizeInMB: Float = getFileSizeInMB(this.contentResolver, uri, uri.scheme)
    if (sizeInMB > maxSize) {
        result = true
    }
    return result
}

@JvmName("getStampFileSizeFromUriOf")
fun getStampFileSizeFromUri(activity: Activity, uri: Uri, maxSize: Int = 1): Boolean = activity.getStampFileSizeFromUri(uri, maxSize)

/**
 * Integer division by 1024 first truncates to whole KB before the float division; 1572864 bytes
 * gives 1536 KB and then 1.5 MB. Schemes other than content and file give 0.
 */
fun getFileSizeInMB(contentResolver: ContentResolver, uri: Uri, scheme: String?): Float {
    val fileSizeInKB: Long = when (scheme) {
        ContentResolver.SCHEME_CONTENT -> getFileSizeFromProvider(uri, contentResolver)
        ContentResolver.SCHEME_FILE -> getFileSizeFromFile(uri)
        else -> 0L
    } / 1024

    return fileSizeInKB.toFloat() / 1024
}

/**
 * Asks the provider for name and size and reads SIZE, which is index 1 of the projection. A query
 * that throws, a null cursor or an empty cursor gives 0; use closes the cursor in the found
 * branch, and the else branch closes it directly.
 */
private fun getFileSizeFromProvider(fileUri: Uri, contentResolver: ContentResolver): Long {
    val cursor = try {
        contentResolver.query(
            fileUri,
            arrayOf<String>(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE),
            null,
            null,
            null
        )
    } catch (e: Exception) {
        return 0
    }
    return if (cursor != null && cursor.moveToFirst()) {
        cursor.use {
            it.getLong(1)
        }
    } else {
        cursor?.close()
        0
    }
}

private fun getFileSizeFromFile(fileUri: Uri): Long {
    return try {
        java.io.File(URI(fileUri.toString())).length()
    } catch (e: URISyntaxException) {
        e.printStackTrace()
        0
    }
}

/**
 * A BitmapDrawable returns its own bitmap, not a copy, so recycling the result also affects the
 * drawable. Other drawables are drawn into a new bitmap at their intrinsic size; drawables with no
 * intrinsic size report -1, which createBitmap rejects.
 */
fun Drawable.drawableToBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return this.bitmap
    } else {
        val bitmap: Bitmap =
            Bitmap.createBitmap(
                this.intrinsicWidth,
                this.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return bitmap
    }
}

/**
 * layout uses the measured size, so the view must already be measured; the background and then the
 * view are drawn into a new bitmap of that size.
 */
fun View.createBitmapFromView(): Bitmap {

    // Define a bitmap with the same size as the view.
    // CreateBitmap : Returns a mutable bitmap with the specified width and height
    layout(0, 0, measuredWidth, measuredHeight)
    val returnedBitmap: Bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    // Binds the bitmap to the canvas
    val canvas: Canvas = Canvas(returnedBitmap)
    // Get the view's background
    val bgDrawable: Drawable? = background
    // has background drawable, then draw it on the canvas
    bgDrawable?.draw(canvas)
    // draw the view on the canvas
    draw(canvas)
    // return the bitmap
    return returnedBitmap
}

@JvmName("createBitmapFromViewOf")
fun createBitmapFromView(view: View): Bitmap = view.createBitmapFromView()

/**
 * Scales so the longer side equals maxSize and keeps the aspect ratio: 4000×3000 with maxSize 1000
 * gives a ratio of 1.33, a width of 1000 and a height of 750. Square and portrait images take the
 * else branch, and images smaller than maxSize are enlarged.
 */
fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
    var width1 = image.width
    var height1 = image.height
    val bitmapRatio = width1.toFloat() / height1.toFloat()
    if (bitmapRatio > 1) {
        width1 = maxSize
        height1 = (width1 / bitmapRatio).toInt()
    } else {
        height1 = maxSize
        width1 = (height1 * bitmapRatio).toInt()
    }
    return Bitmap.createScaledBitmap(image, width1, height1, true)
}

@JvmName("getResizedBitmapOf")
fun Bitmap.getResizedBitmap(maxSize: Int): Bitmap? = getResizedBitmap(this, maxSize)

/**
 * Creates an empty JPEG file in the app's external Pictures folder. createTempFile adds a random
 * part after the JPEG_<date>_ prefix, so several calls on one day get different names; when
 * getExternalFilesDir returns null, createTempFile uses the system temp folder.
 */
fun createImageFile(activity: Activity): File {
    val timeStamp: String = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(Date())
    val imageFileName = "JPEG_" + timeStamp + "_"
    val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",  /* suffix */
        storageDir /* directory */
    )

    return image
}

/**
 * Same as createImageFile, with a CROP_ prefix and a timestamp down to the second.
 */
fun createCropImageFile(activity: Activity): File {
    val timeStamp: String = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ENGLISH).format(Date())
    val imageFileName = "CROP_" + timeStamp + "_"
    val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",  /* suffix */
        storageDir /* directory */
    )

    return image
}

fun File.getUri(context: Context):Uri
{
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        FileProvider.getUriForFile(context, context.packageName + ".provider", this)
    else
        Uri.fromFile(this)
}

@JvmName("getUriOf")
fun getUri(file: File, context: Context): Uri = file.getUri(context)

/**
 * Builds the prefix, the local day, abbreviated month, two-digit year, 12-hour time and AM/PM
 * marker, and .pdf; the colon from the time stays in the name.
 */
fun getScanDocName(): String {
    val dateFormat = SimpleDateFormat("dd_MMM_yy_hh:mm_aaa", Locale.getDefault())
    val date = java.util.Date()
    return "${SignSDKUtil.getInstance().getScanDocPrefixName()}_${dateFormat.format(date)}.pdf"
}
//endregion CommonComponents

//region Context,Activity,ect
fun Context.getPhotoFileUri(fileName:String):File {
    // Get safe storage directory for photos
    // Use `getExternalFilesDir` on Context to access package-specific directories.
    // This way, we don't need to request external read/write runtime permissions.
    val mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        getString(R.string.zsign_sdk_app_folder_name))

    // Create the storage directory if it does not exist
    if (!(mediaStorageDir.exists()) && !mediaStorageDir.mkdirs()) {
        // A failed mkdirs is only logged; the File is still returned, and writing to it will then
        // fail.
        Log.d("Storage", "failed to create directory")
    }

    // Return the file target for the photo based on filename
    return File(mediaStorageDir.path + File.separator + fileName)
}

fun showToast(context: Context, message: String)
{
    // Short toast; it must be shown from a thread with a Looper, normally the main thread.
    Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
}

//endregion Context,Activity,ect
// Sums the lengths of all matches of the regex in the string
fun getRegexMatchCount(string:String,regex:String):Int
{
    // group(0) is the whole match, so \d+ on "a12b345" gives 2 + 3 = 5. An invalid regex throws
    // PatternSyntaxException, and a pattern that matches empty text adds 0 for each such match.
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(string)
    var count = 0
    while (matcher.find()) {
        count += matcher.group(0)?.length ?: 0
    }
   return count
}

fun isValidString(string: String, regex: String): Boolean {
    // matches() requires the whole string to fit, unlike find(); \d+ accepts "123" but not "123a".
    return Pattern.compile(regex).matcher(string).matches()
}

/** Whether the whole text matches [regex], as [isValidString] checks it. */
fun String.matchesRegex(regex: String): Boolean = isValidString(this, regex)

/**
 * True when the text compiles as a Java regex; "[a-z" gives false.
 */
fun String.isValidRegex(): Boolean {
    return try {
        Pattern.compile(this)
        true
    } catch (pse: PatternSyntaxException) {
        false
    }
}

fun String?.getVerifyTypeForNullValue(): String {
    // Null or empty verification type becomes NONE.
    return if (this.isNullOrEmpty()) "NONE" else this
}

/**
 * With combined email and SMS delivery off, EMAIL is returned whatever the stored value is; with
 * it on, only null or empty falls back to EMAIL.
 */
fun String?.getDeliveryModeForNullValue(isEmailSMSDeliveryModeEnabled:Boolean): String {
    return if(isEmailSMSDeliveryModeEnabled)
        (if (this.isNullOrEmpty()) "EMAIL" else this)
    else "EMAIL"
}

/**
 * Reverses getVerifyTypeForNullValue: null, empty and NONE all become null.
 */
fun String?.getVerifyTypeNoneValue(): String? {
    return if (this == null || this.isEmpty() || this == "NONE") {
        null
    }
    else {
        this
    }
}

/**
 * Kotlin's Regex.matches also tests the whole text; in the extension form the receiver is the
 * pattern and the argument is the text.
 */
fun isValidRegexMatch(regexPattern: String, text: String) = regexPattern.toRegex().matches(text)
@JvmName("isValidRegexMatchOf")
fun String.isValidRegexMatch(text: String): Boolean = isValidRegexMatch(this, text)


/**
 * Decodes at full size with default options; a null result from decodeFile, for a missing or
 * undecodable file, fails Kotlin's non-null return check with NullPointerException.
 */
fun getBitmapFromPath(path: String?): Bitmap {
    val bmOptions = BitmapFactory.Options()
    return BitmapFactory.decodeFile(
        path,
        bmOptions
    )
}

/**
 * Writes a PNG, replacing any existing file; use closes the stream even when compress throws.
 */
fun saveBitmapToPath(bitmap: Bitmap, path: String) {
    FileOutputStream(path).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    }
}

fun String.addExtension():String
{
    // Appends .pdf unless the last extension is exactly lowercase pdf: "a.pdf" stays, while
    // "a.PDF" becomes "a.PDF.pdf" and "a.docx" becomes "a.docx.pdf".
    return if(this.substringAfterLast('.', "")!="pdf") "$this.pdf" else this
}

/**
 * Returns an empty file in the named cache subfolder, deleting any old file of that name first;
 * errors are printed and the File is returned anyway.
 */
fun Activity.getOutputFile(fileName:String, folderName:String):File{
    val file = File(getCacheDirectory(folderName), fileName)

    try {
        if (file.exists()) file.delete()
        file.createNewFile()
    }
    catch (e: Exception) {
        // Error while creating file
        e.printStackTrace()
    }

    return file
}

/**
 * The SDK cache path plus folderName, with the folders created on first use, returned as a String
 * with no trailing separator.
 */
fun Activity.getCacheDirectory(folderName:String): String {
    val cachePath =
        cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) +File.separator + folderName
    val pathDirFile = File(cachePath)
    if (!pathDirFile.exists()) {
        pathDirFile.mkdirs()
    }
    return cachePath
}

/**
 * Reads every contact email row with a non-empty address. Rows whose display name isn't an email
 * come first, then rows are sorted by name and by address ignoring case. Rows with no name or
 * address are skipped, so a contact with two addresses yields two entries, and a null cursor gives
 * an empty list.
 */
fun getDeviceContactDetails(activity: Activity): List<DatabaseUserContact> {
    val listOfNames = arrayListOf<DatabaseUserContact>()
    val contentResolver = activity.contentResolver
    val cursor: Cursor? =
        contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.Contacts.Photo.PHOTO_ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID
            ),
            "${ContactsContract.CommonDataKinds.Email.DATA} NOT LIKE ''",
            null,
            "CASE WHEN ${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME} NOT LIKE '%@%' THEN 1 ELSE 2 END, ${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME}, ${ContactsContract.CommonDataKinds.Email.DATA} COLLATE NOCASE"
        )
    while (cursor != null && cursor.moveToNext()) {
        val userName: String? =
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME))
        val userEmail: String? =
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
        if (userName != null && userEmail != null) {
            listOfNames.add(
                DatabaseUserContact(
                    userEmail, userName, ""
                )
            )
        }
    }
    cursor?.close()
    return listOfNames
}

/**
 * Same query, ordering and filtering as getDeviceContactDetails, producing DomainUserContact
 * instead of the database entity.
 */
fun getNameEmailDetails(activity: Activity): List<DomainUserContact> {
    val listOfNames = arrayListOf<DomainUserContact>()
    val contentResolver = activity.contentResolver
    val cursor: Cursor? =
        contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.Contacts.Photo.PHOTO_ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID
            ),
            "${ContactsContract.CommonDataKinds.Email.DATA} NOT LIKE ''",
            null,
            "CASE WHEN ${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME} NOT LIKE '%@%' THEN 1 ELSE 2 END, ${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME}, ${ContactsContract.CommonDataKinds.Email.DATA} COLLATE NOCASE"
        )
    while (cursor != null && cursor.moveToNext()) {
        val userName: String? =
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME))
        val userEmail: String? =
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
        if (userName != null && userEmail != null) {
            listOfNames.add(
                DomainUserContact(
                    userEmail, userName, ""
                )
            )
        }
    }
    cursor?.close()
    return listOfNames
}

/**
 * Draws a 1 dp stroke in the given color resource, by default the material button stroke color, on
 * the view's GradientDrawable background.
 */
fun Context.setIconCircleColor(view: View, strokeColor:Int=R.color.sign_sdk_material_button_stroke_color) {
    ContextCompat.getColor(this, strokeColor).let {
        view.setStrokeColor(it,1.dpToPx().toInt())
    }
}

/**
 * Prepends a red " *" to the current text. The span covers only the marker, and
 * INCLUSIVE_EXCLUSIVE colors text inserted at its start but not the label appended after it.
 */
fun TextView.mandatoryInFrontOfText() {
    // Create temporary SpannableStringBuilder obj:
    val ssb = SpannableStringBuilder()

    val origText = text
    // Red colour span for the mandatory marker
    val sColored = ForegroundColorSpan(Color.RED)

    with(ssb) {
        append(" *")
        setSpan(
            sColored,        // span to add
            length - (" *".length),       // start
            length,                         // end
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        append(origText)
    }
    text = SpannedString(ssb)
}

/**
 * Puts the same red marker in front of the hint. When the text is larger than 20 sp, a 12 sp size
 * span over index 0 to 1 shrinks just the leading space, and the view is then passed to
 * CustomSuperscriptSpan.formatHint.
 */
fun TextView.mandatoryInFrontOfHint() {

    val ssb = SpannableStringBuilder()

    val origText = hint
    // Red colour span for the mandatory marker
    val sColored = ForegroundColorSpan(Color.RED)

    with(ssb) {
        append(" *")
        setSpan(
            sColored,        // span to add
            length - (" *".length),       // start
            length,                         // end
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        append(origText)
    }


    val spanText: SpannableString = SpannableString(SpannedString(ssb))
    if (textSize.pxToSp() > 20f) {
        spanText.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hint = spanText
        CustomSuperscriptSpan(SpannableStringBuilder()).formatHint(this)
    } else {
        hint = spanText
    }
}

/**
 * Colors and bolds the first occurrence of textToBold. If it isn't found, indexOf gives -1 and
 * setSpan throws IndexOutOfBoundsException, so textToBold must occur within fullSentence.
 */
fun getCustomTextWithSpecificTextWithDiffColorAndBold(
    textToBold: String,
    fullSentence: String,
    targetColor: Int
): SpannableStringBuilder {
    val spannableString = SpannableStringBuilder(fullSentence)

    val startIndex: Int = fullSentence.indexOf(textToBold)
    val endIndex: Int = startIndex + textToBold.length

    // Apply color span
    spannableString.setSpan(
        ForegroundColorSpan(targetColor),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Apply bold span
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

/**
 * Initials from the first two space-separated parts, uppercased: "first last extra" gives "FL".
 * Empty parts from repeated spaces still count toward the two, so "a  b" gives "A".
 */
fun String.getContactIconText(): String {
    var name=""
    val str = split(Regex(" "))

    for ((count, namePart) in str.dropLastWhile { it.isEmpty() }.withIndex()) {
        if (count <= 1 && namePart.isNotEmpty()) name += namePart.substring(0, 1).uppercase(
            Locale.getDefault()
        )
    }
    return name
}

/**
 * Maps a server validation type to its option position, with null and unknown values at 0 (NONE);
 * these positions match the ones getValidationType uses for the display labels.
 */
fun String?.getTextValidationTypePosition(): Int {
    return if(this == null)
        0
    else {
        when (this) {
            "NONE" -> 0
            "CUSTOM" -> 1
            "NUMBERS" -> 2
            "LETTERS" -> 3
            "MAIL" -> 4
            else -> 0
        }
    }
}

/**
 * Reports a connection when any network whose type name is WIFI or MOBILE is connected; other
 * types, such as Ethernet, don't count.
 */
fun checkNetworkConnection(): Boolean {
    val connectivityManager: ConnectivityManager = SignSDKUtil.getInstance().applicationContext.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    val networkInfoArray = connectivityManager.allNetworkInfo

    var mobile = false
    var wifi = false

    networkInfoArray.forEach { networkInfo ->
        if (networkInfo.typeName.equals("WIFI", ignoreCase = true) && networkInfo.isConnected)
            wifi = true

        if (networkInfo.typeName.equals("MOBILE", ignoreCase = true) && networkInfo.isConnected)
            mobile = true
    }

    return wifi || mobile
}

fun Float.truncateFloatValues(): Double {
    return String.format(Locale.US, "%.2f", this).toDouble()
}

/**
 * Maps a localized validation label to a position and returns the server value of the
 * TextValidationType entry at that index, so the lookup relies on the enum's entry order matching
 * these positions. Unknown labels use the first entry.
 */
fun Context.getValidationType(type: String): String {
    val typePosition = when (type) {
        getString(R.string.zsign_sdk_text_validation_type_none) -> 0
        getString(R.string.zsign_sdk_text_validation_type_custom) -> 1
        getString(R.string.zsign_sdk_text_validation_type_numeric) -> 2
        getString(R.string.zsign_sdk_text_validation_type_alphabet) -> 3
        getString(R.string.zsign_sdk_text_validation_type_email) -> 4
        else -> 0
    }
    return TextValidationType.values()[typePosition].serverValidationType
}

/**
 * Color resource ids for picker positions 0 to 2; any other position, negatives included, gives
 * green.
 */
fun getSelectedColor(position: Int): Int {
    return when (position) {
        0 -> R.color.sign_sdk_black
        1 -> R.color.sign_sdk_red
        2 -> R.color.sign_sdk_blue
        else -> R.color.sign_sdk_green
    }
}

/**
 * Localized label for a recipient action type; null and any type other than sign, approver and
 * in-person sign read as receives a copy.
 */
fun String?.getActionType(context: Context): String {
    return if (this == ActionType.SIGN.type){
        context.resources.getString(R.string.zsign_sdk_recipient_action_signer)
    } else if (this == ActionType.APPROVER.type) {
        context.resources.getString(R.string.zsign_sdk_recipient_action_approver)
    } else if (this == ActionType.INPERSONSIGN.type) {
        context.resources.getString(R.string.zsign_sdk_recipient_action_in_person_signer)
    } else {
        context.resources.getString(R.string.zsign_sdk_recipient_action_receives_a_copy)
    }
}

fun getDefaultErrorMessage(): String {
    return SignSDKUtil.getInstance().applicationContext.getString(R.string.zsign_sdk_something_went_wrong_error_message)
}

/**
 * Formats a byte count in Mb above 1 MB, in Kb above 1 KB, and otherwise in bytes, with two
 * decimals; -1 stands for an unknown size. 1536f gives "1.5 Kb", while exactly 1024f gives "1024.0
 * bytes".
 */
fun Float.getFileSizeInMBOrKB(): String {
    return if (this == -1f)
        "0 Kb"
    else {
        if (this > 1024 * 1024)
            round2(this / (1024 * 1024)).toString() + " Mb"
        else if (this > 1024) round2(this / 1024).toString() + " Kb" else round2(this).toString() + " bytes"
    }
}

fun round2(x: Float): Double {
    // Math.round on a Float returns an Int, so 1.234 becomes 123 and then 1.23; products beyond
    // Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
    return Math.round(x * 100).toDouble() / 100.0
}


fun generateRandomNumber(): String
{
    val random = Random()
    // nextInt(900000) gives 0..899999. Adding 100000 gives 100000..999999, always six digits.
    return ((random.nextInt(900000) + 100000)).toString()
}

fun String?.getFileTypeImageResource(): Int {
    // Icon for a lowercase file extension; null, uppercase and unknown extensions get the document
    // icon.
    return when (this) {
        "pdf" -> R.drawable.sign_sdk_ic_pdf_attachment
        "doc" -> R.drawable.sign_sdk_ic_doc_attachment
        "docx" -> R.drawable.sign_sdk_ic_doc_attachment
        "png" -> R.drawable.sign_sdk_ic_png_attachment
        "jpg" -> R.drawable.sign_sdk_ic_png_attachment
        "jpeg" -> R.drawable.sign_sdk_ic_png_attachment
        "mp4" -> R.drawable.sign_sdk_ic_video_attachment
        else -> R.drawable.sign_sdk_ic_doc_attachment
    }
}

/**
 * Appends the MIME-derived extension when the name has no dot, or when its only dot is at the
 * start, so ".env" with pdf becomes ".env.pdf". Any other name is returned unchanged even if its
 * extension differs, and a null or empty mimeType also returns the name as is.
 */
fun String.getFileNameWithExtension(mimeType:String?):String {
    fun removeExtension(fullNameValue: String): String {
        return if (fullNameValue.contains(".")) {
            val nameWithoutExtension = fullNameValue.substring(0, fullNameValue.lastIndexOf('.'))
            if (nameWithoutExtension.isEmpty())
                "$fullNameValue.${mimeType}"
            else
                fullNameValue
        }
        else
            "$fullNameValue.${mimeType}"
    }

    return if(mimeType.isNullOrEmpty())
        this
    else
        removeExtension(this)

}

/**
 * Cuts from the last dot on, so "a.b.pdf" gives "a.b"; null falls back to a newly built scan
 * document name with its .pdf removed.
 */
fun String?.getWithoutExtension():String {
    var fullNameValue = this
    fun removeExtension(fullNameValue: String): String {
        return if (fullNameValue.contains(".")) {
            fullNameValue.substring(0, fullNameValue.lastIndexOf('.'))
        }
        else
            fullNameValue
    }
    if(fullNameValue!=null)
        fullNameValue = removeExtension(fullNameValue)
    else
        fullNameValue = getScanDocName().getWithoutExtension()

    return fullNameValue
}


/**
 * Content Uris take the extension from the provider's MIME type, which is null when unknown.
 * Anything else takes the text after the last dot of url's final segment: url must contain '/' or
 * substring(-1) throws, and a segment with no dot comes back whole, leading slash included.
 */
fun getFileExtension(contentResolver: ContentResolver, uri: Uri, url:String): String? {
    fun removeExtension(filePath: String): String {
        val name = filePath.substring(filePath.lastIndexOf('/'), filePath.length)
        return name.substring(name.lastIndexOf('.') + 1)
    }
    return if (uri.toString().startsWith("content://")) {
        // The file is in the content provider
        MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
    } else {
        // The file is a local file
        removeExtension(url)
    }
}

// Falls back to a timestamp-based name when no file name is known
fun getFileName(path: String?): String {
    var path = path
    // Null, or the title placeholder that Uri.getFileName starts from, is replaced by IMG-<day of
    // month>-<hour>-<minute> taken from the local clock.
    if (path == null || path.equals("title", ignoreCase = true)) {
        val timeMillis = System.currentTimeMillis()
        val date = Date(timeMillis)
        path = "IMG-" + date.date + "-" + date.hours + "-" + date.minutes
    }
    return path
}

/**
 * file Uris use their last path segment, and content Uris use the provider's DISPLAY_NAME. Any
 * other scheme, a null Uri or a failed query keeps title, which getFileName turns into a
 * time-based name, as it does a null last segment.
 */
fun Uri?.getFileName(contentResolver: ContentResolver):String {
    var fileName: String? = "title"
    if (this != null) {
        if (this.scheme != null && this.scheme.equals("file", ignoreCase = true)) {
            fileName = this.lastPathSegment
        } else {
            if (this.scheme != null && this.scheme.equals("content", ignoreCase = true)) {
                try {
                    val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME,MediaStore.Images.Media.SIZE)
                    val metacursor = contentResolver.query(this, projection, null, null, null)
                    metacursor.use {
                        if (metacursor != null && metacursor.moveToFirst()) {
                            fileName = metacursor.getString(0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    return getFileName(fileName)
}

/** The display name of the file at [uri], or [defaultName] when it has none. */
fun ContentResolver.getFileName(uri: Uri?, defaultName: String): String = uri.getFileName(this).ifEmpty { defaultName }

/**
 * Maps a language name to the code at the same index, so both arrays must list languages in the
 * same order; a name not in the list gives index -1 and throws ArrayIndexOutOfBoundsException.
 */
fun String.getLanguageCode(context: Context):String{
    val recipientLanguage=context.resources.getStringArray(R.array.signSdkRecipientLanguage)
    val languageCode = context.resources.getStringArray(R.array.signSdkRecipientLanguageCode)
    return languageCode[recipientLanguage.indexOf(this)]
}

/**
 * Reverse lookup, from code to name, under the same parallel-array rule and the same exception for
 * an unknown code.
 */
fun String.getLanguage(context: Context):String{
    val recipientLanguage=context.resources.getStringArray(R.array.signSdkRecipientLanguage)
    val languageCode = context.resources.getStringArray(R.array.signSdkRecipientLanguageCode)
    return recipientLanguage[languageCode.indexOf(this)]
}

/**
 * Position of the language name in the list, or -1 when it isn't listed.
 */
fun String.getLanguagePosition(context: Context):Int{
    val recipientLanguage=context.resources.getStringArray(R.array.signSdkRecipientLanguage)
    return recipientLanguage.indexOf(this)
}

/**
 * Keeps up to two decimals, rounding toward positive infinity in the default locale's format:
 * 1.231 gives 1.24 and 2.0 gives "2". The float's stored value is what gets rounded, so 1.23f
 * comes out as 1.24.
 */
fun Float.round2DecimalPoints(): String {
    return DecimalFormat("#.##").apply {
        roundingMode = RoundingMode.CEILING
    }.format(this)
}

/**
 * Casts to List, which throws ClassCastException for null or a non-list value, then keeps only the
 * DomainRequestType elements and drops nulls and other types.
 */
fun Any?.asListOfDomainRequestType(): ArrayList<DomainRequestType> {
    val list = this as List<*>
    val notNullList = ArrayList<DomainRequestType>()
    if (list.isNotEmpty()) {
        list.filterIsInstance<DomainRequestType>().forEach { item ->
            notNullList.add(item)
        }
    }
    return notNullList
}

/**
 * Same cast and filtering as above, for DomainRequestFolder.
 */
fun Any?.asListOfDomainRequestFolder(): ArrayList<DomainRequestFolder> {
    val list = this as List<*>
    val notNullList = ArrayList<DomainRequestFolder>()
    if (list.isNotEmpty()) {
        list.filterIsInstance<DomainRequestFolder>().forEach { item ->
            notNullList.add(item)
        }
    }
    return notNullList
}

/**
 * Same cast and filtering as above, for DomainUserContact.
 */
fun Any?.asListOfDomainUserContact(): ArrayList<DomainUserContact> {
    val list = this as List<*>
    val notNullList = ArrayList<DomainUserContact>()
    if (list.isNotEmpty()) {
        list.filterIsInstance<DomainUserContact>().forEach{ item ->
            notNullList.add(item)
        }
    }
    return notNullList
}

/**
 * Path of the SDK folder under the internal filesDir, with no trailing separator; the folder is
 * not created here.
 */
fun getAppFileDirectory(): String {
    return SignSDKUtil.getInstance().applicationContext.filesDir.toString() + File.separator + SignSDKUtil.getInstance().applicationContext.getString(
        R.string.zsign_sdk_app_folder_name)
}

/**
 * Saves a PNG named fileName in a per-signId subfolder of the app folder, creating that subfolder
 * when missing.
 */
fun saveOfflineImagesInAppFolder(bitmap: Bitmap, signId:String, fileName:String) {
    val sdDir = File(getAppFileDirectory(), signId)
    if (!sdDir.exists())
        sdDir.mkdirs()
    val destPath = File(sdDir, fileName).absolutePath
    saveBitmapToPath(bitmap, destPath)
}

/**
 * Same as saveOfflineImagesInAppFolder, but with a caller-chosen subfolder name.
 */
fun saveImageInToAppFolder(folderName:String, bitmap: Bitmap, fileName:String)
{
    val sdDir = File(getAppFileDirectory(),folderName)
    if (!sdDir.exists())
        sdDir.mkdirs()
    val destPath = File(sdDir, fileName).absolutePath
    saveBitmapToPath(bitmap, destPath)
}

/**
 * Decodes the saved image, or returns null when the folder or file is missing or the file isn't a
 * decodable image.
 */
fun getBitmapFromAppFolder(folderName:String, fileName:String):Bitmap?
{
    val sdDir = File(getAppFileDirectory(),folderName)
    if (sdDir.exists()) {
        val imageFile = File(sdDir, fileName)
        if (imageFile.exists()) {
            return BitmapFactory.decodeFile(imageFile.absolutePath)
        }
    }
    return null
}

fun String?.removeHtmlTags(): String? {
    // Removes everything from a < to the nearest following >, so "<b>Hi</b>" gives "Hi"; null and
    // empty text pass through unchanged.
    return if (this.isNullOrEmpty()) this
    else
        this.replace("\\<.*?\\>".toRegex(), "")
}

/**
 * Reads the bundled country list JSON and returns null when the asset can't be opened or read;
 * String(buffer) decodes with the platform default charset, which is UTF-8 on Android.
 */
fun Context.loadJSONFromAssets(): String? {
    var json: String? = null
    json = try {
        val inputStream: InputStream = this.getAssets().open("jsons/CountriesWithEmojis.json")
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer)
    } catch (ex: IOException) {
        ex.printStackTrace()
        return null
    }
    return json
}

/**
 * Parses that JSON into CountryCodePicker with a new Gson instance.
 */
fun Context.getCountryCodeList(): CountryCodePicker {
    return Gson().fromJson(
        loadJSONFromAssets(),
        CountryCodePicker::class.java
    )
}

/**
 * Compares the ISO country code of the registered network, which is empty when there is no
 * service, against the list ignoring case, and returns the first matching dial code, or
 * defaultCode when nothing matches.
 */
fun Context.getDeviceCountryCode(defaultCode:String="+1"): String {
    val tm = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val countryCodeValue = tm.networkCountryIso
    val countryList = getCountryCodeList().countryCodeList

    val filteredCountryNumber =
        countryList.filter { it.code.equals(countryCodeValue, true) }
    return if(filteredCountryNumber.isNotEmpty())
        filteredCountryNumber[0].dialCode
    else defaultCode
}

fun getKValue(calX: Float, calY: Float): Float {
    // Ratio of calY to calX, with 0 instead of a division when either input is 0; the * 1 leaves
    // the value unchanged.
    return if (calX != 0f && calY != 0f)
        calY / calX * 1
    else
        0f
}

fun Int.isDarkModeOn(): Boolean {
    // Reads only the night-mode bits of a Configuration.uiMode value; undefined counts as not
    // dark.
    return when (this and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}

fun String.extractOtp(): String {
    // Returns the first six-digit run the pattern finds, or an empty string. The first alternative
    // takes six digits after whitespace only when no further whitespace follows on that line; the
    // other two take six digits after a fixed marker character, or between corner brackets.
    val otpPattern =
        Pattern.compile("(?<=\\s)\\d{6}(?!.*(?<=\\s))|(?<=为)\\d{6}(?!.*(?<=为))|(?<=「)\\d{6}(?=」)(?!.*(?<=「)\\d{6}(?=」))")
    val matcher = otpPattern.matcher(this)
    if (matcher.find()) {
        return matcher.group().getStringValue()
    }
    return ""
}




fun HashMap<String, ArrayList<PagePositionModel>>.pagePointSizeMapToJson():String
{
    // Serializes with an explicit TypeToken so Gson knows the nested generic element types.
    val typeToken = object : TypeToken<HashMap<String, ArrayList<PagePositionModel>>>() {}.type
    return SignSDKUtil.getInstance().getGson().toJson(this,typeToken)
}

fun String?.jsonToPagePointSizeMap():HashMap<String, ArrayList<PagePositionModel>>
{
    // Uses the same type token and the shared Gson from SignSDKUtil, so the lists come back as
    // PagePositionModel objects rather than generic maps.
    val typeToken = object : TypeToken<HashMap<String, ArrayList<PagePositionModel>>>() {}.type
    return SignSDKUtil.getInstance().getGson().fromJson(this,typeToken)
}

fun String?.getVerificationType() = if (this.isNullOrEmpty()) "NONE" else this

fun isValidEmailPattern(email: CharSequence?): Boolean {
    // Matches the whole text against the platform EMAIL_ADDRESS pattern; null gives false.
    return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

@JvmName("isValidEmailPatternOf")
fun CharSequence?.isValidEmailPattern(): Boolean = isValidEmailPattern(this)

fun String.getFileType(): String {
    // Returns the text from the last dot to the end, dot included, so "a.b.pdf" gives ".pdf"; with
    // no dot the start index equals the length, so the result is empty.
    val lastDotAt = lastIndexOf(".")
    val lastTypeAt = if(lastDotAt != -1) lastIndexOf(".") else length
    return substring(lastTypeAt,length)
}

fun Float.getFileSizeInMB(): Float {
    // Bytes to MB with no rounding, for example 1572864f gives 1.5; -1 gets no special case here,
    // unlike Long.getFileSizeInMB.
    val size = 1024f
    return this / size / size
}

/**
 * Cuts the centered square from the longer side, so 400×300 keeps x from 50 to 350. It then paints
 * a circle of that square through a clamped BitmapShader into a transparent ARGB bitmap, which
 * leaves the corners see-through.
 */
fun cropCircle(bm: Bitmap): Bitmap {
    val dimension: Int
    val squaredBitmap = if (bm.width > bm.height) {
        dimension = bm.height
        Bitmap.createBitmap(
            bm,
            bm.width / 2 - bm.height / 2,
            0,
            dimension,
            dimension
        )
    } else {
        dimension = bm.width
        Bitmap.createBitmap(
            bm,
            0,
            bm.height / 2 - bm.width / 2,
            dimension,
            dimension
        )
    }
    val bitmapShader = BitmapShader(
        squaredBitmap,
        Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP
    )
    val paint = Paint()
    paint.isAntiAlias = true
    paint.shader = bitmapShader
    // Alpha 0xfe of 255 leaves the circle very slightly translucent.
    paint.alpha = 0xfe
    val circleBitmap = Bitmap.createBitmap(
        squaredBitmap.width,
        squaredBitmap.height, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(circleBitmap)
    canvas.drawCircle(
        (squaredBitmap.width / 2).toFloat(),
        (squaredBitmap.height / 2).toFloat(),
        (squaredBitmap.width / 2).toFloat(),
        paint
    )
    return circleBitmap
}

/**
 * Resolves the small progress bar style without following references, so typedValue.data holds the
 * style id, then reads that style's indeterminateDrawable; getDrawableOrThrow throws
 * IllegalArgumentException when the style defines none.
 */
fun Context.getProgressBarDrawable(): Drawable {
    val typedValue = TypedValue()
    theme.resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false)
    val arr = obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.indeterminateDrawable))
    val drawable = arr.getDrawableOrThrow(0)
    arr.recycle()
    return drawable
}
