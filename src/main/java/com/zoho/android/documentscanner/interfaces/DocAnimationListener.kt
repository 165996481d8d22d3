/*
 * A one-method callback, notified once a document animation finishes.
 */
package com.zoho.android.documentscanner.interfaces

public interface DocAnimationListener {
    fun onDocAnimationEnd()
}
