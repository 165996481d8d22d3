package com.zoho.android.documentscanner.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view. Hiding without a view takes the focused view of
 * the activity, when the context is one.
 */
object KeyBoardUtil {

    private fun imm(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses [view] and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(context: Context, view: View?) {
        if (view == null) return
        view.requestFocus()
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun show(context: Context, view: View?) = showKeyboard(context, view)

    @JvmStatic
    fun showSoftKeyboard(context: Context, view: View?) = showKeyboard(context, view)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        val target = view ?: (context as? Activity)?.currentFocus ?: return
        imm(context).hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(context: Context) = hideKeyboard(context, null)

    @JvmStatic
    fun hide(context: Context, view: View?) = hideKeyboard(context, view)

    @JvmStatic
    fun hide(context: Context) = hideKeyboard(context, null)

    @JvmStatic
    fun hideSoftKeyboard(context: Context, view: View?) = hideKeyboard(context, view)

    @JvmStatic
    fun hideSoftKeyBoard(context: Context, view: View?) = hideKeyboard(context, view)
}
