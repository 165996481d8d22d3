/*
 * Holds a page's width and height as integers, both zero by default.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class PageSize(
    val width: Int = 0,
    val height: Int = 0
) {

}
