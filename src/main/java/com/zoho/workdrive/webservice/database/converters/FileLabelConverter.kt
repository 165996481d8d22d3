package com.zoho.workdrive.webservice.database.converters

import com.google.gson.Gson
import com.zoho.workdrive.webservice.data.FileLabel

/**
 * Stores a file's label list in its one `fileLabel` text column as JSON; FileByIdCallable reads it
 * back with FileLabelListType.
 */
class FileLabelConverter {

    fun convertStringFromList(list: List<FileLabel>?): String? = Gson().toJson(list)
}
