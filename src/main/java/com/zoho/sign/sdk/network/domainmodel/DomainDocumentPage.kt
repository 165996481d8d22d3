package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainDocumentPage(
    val imageString: String? = null,
    val page: Int = 0,
    val isThumbnail: Boolean = false,
) {

    // Equality requires the exact same class, not just an instance of it
    override fun equals(other: Any?): Boolean {
        // Compares all three properties, as the generated hashCode does, so equal pages hash
        // alike.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DomainDocumentPage
        if (imageString != other.imageString) return false
        if (page != other.page) return false
        return isThumbnail == other.isThumbnail
    }
}
