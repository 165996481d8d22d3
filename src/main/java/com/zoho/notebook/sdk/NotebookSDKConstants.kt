/*
 * Holds the notebook sort keys. Each value names a notebook field, and a leading minus sign marks
 * the descending form, so ALPHABET_DESCENDING is ALPHABET_ASCENDING with '-' in front.
 */
package com.zoho.notebook.sdk

class NotebookSDKConstants {
    class NotebookSortBy {
        companion object {
            const val ALPHABET_ASCENDING = "Notebook.Alphabet"
            const val ALPHABET_DESCENDING = "-Notebook.Alphabet"
            const val CREATED_ASCENDING = "Notebook.CreatedTime"
            const val CREATED_DESCENDING = "-Notebook.CreatedTime"
            const val LAST_ACCESSED_ASCENDING = "Notebook.LastAccessed"
            const val LAST_ACCESSED_DESCENDING = "-Notebook.LastAccessed"
            const val LAST_MODIFIED_ASCENDING = "Notebook.LastModifiedTime"
            const val LAST_MODIFIED_DESCENDING = "-Notebook.LastModifiedTime"
            /**
             * Has no descending counterpart.
             */
            const val CUSTOM = "Notebook.CustomOrder"
        }
    }
}
