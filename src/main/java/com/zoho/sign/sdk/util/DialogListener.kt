package com.zoho.sign.sdk.util

import androidx.annotation.Keep

/**
 * Holds the result of a dialog / alert box button click.
 *
 * @desc If the listener is required to identify the dialog from which the click event is performed, a request code
 * should be passed while creating a new [DialogListener] instance which should be checked upon receiving the callback.
 */
@Keep
data class DialogListener (
    val isPositiveClicked: Boolean,
    var requestCode: Int = -1
)
