/*
 * Holds target dimensions as an int array; neither its length nor its order is checked.
 */
package com.zoho.android.documentscanner.sync.models

class Resize {
    var dimensions: IntArray? = null
}
