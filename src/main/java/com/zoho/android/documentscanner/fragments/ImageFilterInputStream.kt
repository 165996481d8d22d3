/*
 * Opens an input stream for a content URI through the activity's content resolver; the caller must
 * close it.
 */
package com.zoho.android.documentscanner.fragments

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.io.InputStream

suspend fun openImageInputStream(activity: FragmentActivity, uri: Uri): InputStream? {
    return activity.contentResolver.openInputStream(uri)
}
