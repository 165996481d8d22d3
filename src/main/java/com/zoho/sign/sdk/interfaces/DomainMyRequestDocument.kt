/*
 * Mutable, defaulted holder of one request document's name, size, order, page count, id and image
 * string.
 */
package com.zoho.sign.sdk.interfaces

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName")
data class DomainMyRequestDocument(
    var imageString: String = "",
    var documentName: String = "",
    var documentSize:Long = -1,
    var documentOrder:String = "0",
    var totalPages : Int = 0,
    var documentId: String = ""

)
