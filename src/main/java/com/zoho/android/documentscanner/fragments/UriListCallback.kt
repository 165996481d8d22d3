/*
 * Passes activity results to the camera fragment's picked-photos handler as a list of URIs. Mode 0
 * expects a list, and any other mode expects a single nullable URI.
 */
package com.zoho.android.documentscanner.fragments

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class UriListCallback(val fragment: CameraViewFragment, val mode: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (mode) {
                0 -> {
                    val uris = o as List<Uri>

                    fragment.handlePickedPhotos(uris)
                }

                else -> {
                    // A null single result becomes an empty list, so the handler always receives a
                    // list.
                    val u = o as Uri?
                    fragment.handlePickedPhotos(if (u == null) emptyList() else listOf(u))
                }
            }
    }
}
