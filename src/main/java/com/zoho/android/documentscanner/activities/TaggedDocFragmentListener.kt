/*
 * Single-method callback that reports the id of a tagged document. Because it is a fun interface,
 * a lambda can implement it.
 */
package com.zoho.android.documentscanner.activities

fun interface TaggedDocFragmentListener {
    fun onDocumentTagged(docId: Long);
}
