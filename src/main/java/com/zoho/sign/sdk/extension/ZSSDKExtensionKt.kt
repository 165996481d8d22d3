package com.zoho.sign.sdk.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only doInBackground moves to Dispatchers.IO; both callbacks run on the caller's dispatcher.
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
fun String?.getStringOrDefault(defaultValue: String): String = this ?: defaultValue

/** The string itself, or "" when it is null. */
fun String?.getStringOrEmpty(): String = this ?: ""

/** The string itself, or [defaultValue] when it is null. */
fun String?.orDefault(defaultValue: String): String = this ?: defaultValue

/** The text of this value, or [defaultValue] when it is null. */
fun Any?.toStringOrDefault(defaultValue: String): String = this?.toString() ?: defaultValue

/** The string itself when it has any non-blank text, otherwise [defaultValue]. */
fun String?.nonBlankOrDefault(defaultValue: String): String = if (this.isNullOrBlank()) defaultValue else this

/** [value] when there is one, otherwise this number (for example the HTTP status when the body has no error code). */
fun Int.getIntOrDefault(value: Int?): Int = value ?: this

fun Boolean?.booleanOrFalse(): Boolean = this ?: false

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
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/** Hides the status and navigation bars of the dialog's window while it shows. */
fun androidx.fragment.app.DialogFragment.hideSystemBars() {
    val window = dialog?.window ?: return
    androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
