/*
 * Immutable pair of an Int name and an image resource id.
 */
package com.zoho.android.documentscanner.adapters

data class ItemCloudShare( val name: Int, val imageResId: Int)
