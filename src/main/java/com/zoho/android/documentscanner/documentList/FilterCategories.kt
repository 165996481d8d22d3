/*
 * Lists the filter choices for the document list.
 */
package com.zoho.android.documentscanner.documentList

enum class FilterCategories {
    ALL, FOLDERS, DOCUMENTS, HANDWRITTEN, TABLES, RECEIPTS,
    BUSINESS_CARDS, FORMS, ID_CARDS, OTHERS;

    companion object {
        /**
         * Same order and count as the constants, so displayNames[category.ordinal] gives each
         * one's label.
         */
        val displayNames = listOf(
            "All", "Folders", "Documents", "Handwritten",
            "Tables", "Receipts", "Business cards", "Forms", "ID cards", "Others"
        )
    }
}
