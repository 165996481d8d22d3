package com.zoho.workdrive.webservice.database.converters

import com.google.gson.reflect.TypeToken
import com.zoho.workdrive.webservice.data.FileLabel

/** The generic type of the stored label list, for Gson. */
class FileLabelListType : TypeToken<List<FileLabel>>()
