/*
 * Brightness and contrast as nullable integers, with no range enforced here.
 */
package com.zoho.android.documentscanner.sync.models

class Adjust {
    var brightness: Int? = null
    var contrast: Int? = null
}
