package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.services.FileDetail

/** The callbacks of the multi-document share's steps (MultipleShareDocUtils.getFileDetails). */
interface MultipleShareDoc {
    /** The page images once compressed. */
    interface CompressCallback {
        fun getFilecallback(filelist: ArrayList<FileDetail>)
        fun onFailure(errorMessage: String?)
    }

    /** A document's PDF once written. */
    interface TableCallback {
        fun getFilecallback(filelist: ArrayList<FileDetail>)
        fun onFailure(errorMessage: String?)
    }

    /** A table's workbook once written. */
    interface ExcelCallback {
        fun getFilecallback(filelist: ArrayList<FileDetail>)
        fun onFailure(errorMessage: String?)
    }
}
