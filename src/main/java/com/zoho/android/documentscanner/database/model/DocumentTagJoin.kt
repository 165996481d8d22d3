/*
 * Pairs one tag id with one document id and the tag's name; both ids default to zero.
 */
package com.zoho.android.documentscanner.database.model

class DocumentTagJoin {
    var tagId: Long = 0
    var documentId : Long = 0
    var name: String = ""

    companion object {
        fun newInstance(): DocumentTagJoin {
            return DocumentTagJoin()
        }
    }
}
