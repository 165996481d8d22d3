package com.zoho.android.documentscanner.fragments

/** Loads all tag joins for this document from the database and stores them. */
internal suspend fun PageEditFragment.loadTagListForDocument() {
    // The !! throws NullPointerException if the lookup returns null, and tagList is then left
    // unchanged.
    tagList = docTagJoinHelper.getTagJoinsByTag(MDocumentId)!!
}
