/*
 * Wraps one mutable list of SyncCropPoint values, which starts out empty.
 */
package com.zoho.android.documentscanner.sync.converters

class SyncCropPointList {

    var cp: ArrayList<SyncCropPoint> = arrayListOf()
}
