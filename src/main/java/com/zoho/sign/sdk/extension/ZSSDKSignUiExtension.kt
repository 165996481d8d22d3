package com.zoho.sign.sdk.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R

/**
 * The icon of a selectable list row: tinted with the theme's primary colour while the row is
 * checked, selected or activated, and with the secondary text colour otherwise.
 */
fun Context.buildCheckStateDrawable(@DrawableRes iconRes: Int): Drawable {
    val icon = AppCompatResources.getDrawable(this, iconRes)
        ?: return StateListDrawable()
    val wrapped = DrawableCompat.wrap(icon.mutate())
    val selectedColor = MaterialColors.getColor(this, android.R.attr.colorPrimary, 0xFF1A73E8.toInt())
    val normalColor = MaterialColors.getColor(this, android.R.attr.textColorSecondary, 0xFF757575.toInt())
    DrawableCompat.setTintList(
        wrapped,
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()
            ),
            intArrayOf(selectedColor, selectedColor, selectedColor, normalColor)
        )
    )
    return wrapped
}

/**
 * A small spinning circle for a text field's end icon while its value is being checked with the
 * server (for example a recipient's e-mail).
 */
fun Context.getIndeterminateDrawable(): Drawable {
    val spec = CircularProgressIndicatorSpec(this, null, 0, R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall)
    return IndeterminateDrawable.createCircularDrawable(this, spec)
}

/**
 * Moves the focus to the given field of this fragment's screen and opens the keyboard for it,
 * used when a form check fails on that field.
 */
fun Fragment.focusViewInFragment(view: View) {
    view.requestFocus()
    if (view is EditText) {
        view.setSelection(view.text?.length ?: 0)
    }
    view.post {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Shows an error on the surrounding text layout once the text reaches the field's maximum length
 * (its length filter, or else the layout's counter maximum), and clears it again below the limit.
 * Fields without a limit are left alone.
 */
fun EditText.attachMaxLengthWatcher(textInputLayout: TextInputLayout) {
    val editText = this
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val maxLength = editText.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
                ?: textInputLayout.counterMaxLength.takeIf { it > 0 }
                ?: return
            if ((s?.length ?: 0) >= maxLength) {
                textInputLayout.error = editText.context.getString(R.string.zsign_sdk_max_length_reached, maxLength)
            } else if (textInputLayout.error != null) {
                textInputLayout.error = null
            }
        }
    })
}

/** Hides the status and navigation bars of the window the fragment's activity shows. */
/** Closes the bottom sheet (the dialog fragment) that holds this fragment. */
fun Fragment.hideBottomSheet() {
    (parentFragment as? androidx.fragment.app.DialogFragment)?.dismiss()
}

fun Fragment.hideSystemBars() {
    val window = activity?.window ?: return
    androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
