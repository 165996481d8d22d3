/*
 * Nullable x and y crop coordinates for sync JSON, both defaulting to 0.
 */
package com.zoho.android.documentscanner.sync.converters

class SyncCropPoint {
    var x: kotlin.Float? = 0f
    var y: kotlin.Float? = 0f
}
