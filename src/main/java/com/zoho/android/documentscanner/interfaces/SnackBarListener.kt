/*
 * Lets a snackbar's owner react to its dismissal or to its action.
 */
package com.zoho.android.documentscanner.interfaces

interface SnackBarListener {
    fun onSnackBarDismissed()
    fun onSnackBarAction()
}
