/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.zoho.android.documentscanner.services.share

class ShareUtil {
    companion object
}
