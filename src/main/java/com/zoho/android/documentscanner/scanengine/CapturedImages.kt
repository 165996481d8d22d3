/*
 * Declares the empty CapturedImages object, which has no members or state.
 */
package com.zoho.android.documentscanner.scanengine

object CapturedImages {


}
