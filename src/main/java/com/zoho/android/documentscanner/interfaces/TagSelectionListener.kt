/*
 * Reports a tag choice; tag may be null, with hasTag passed separately.
 */
package com.zoho.android.documentscanner.interfaces

import com.zoho.android.documentscanner.database.model.Tag

interface TagSelectionListener {
    fun onTagSelected(tag: Tag?, hasTag: Boolean)
}
