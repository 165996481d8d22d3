/*
 * Defines a closed set of page categories, each carrying three strings for the same category: a
 * lowercase key, a label from string resources and an uppercase key. Because the class is sealed,
 * a `when` over PageType can cover every subclass without an else branch.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R

/**
 * The default label reads DocScanApplication.context when each instance is built, so that context
 * must already be set before any subclass is created with defaults.
 */
sealed class PageType {
    /**
     * Data-class equality compares all three fields, so two default Document instances are equal,
     * but one with a different label is not.
     */
    data class Document(val dbValue: String = "document", val uiValue: String = DocScanApplication.context.getString(R.string.document), val responseValue: String = "DOCUMENT") : PageType()
    data class Table(val dbValue: String = "table", val uiValue: String = DocScanApplication.context.getString(R.string.table_in_whiteboard), val responseValue: String = "TABLE") : PageType()
    data class BusinessCard(val dbValue: String = "business_card", val uiValue: String = DocScanApplication.context.getString(R.string.business_card), val responseValue: String = "BUSINESS_CARD") : PageType()
    /**
     * The keys use "handwriting", not the class name's spelling.
     */
    data class Handwritten(val dbValue: String = "handwriting", val uiValue: String = DocScanApplication.context.getString(R.string.handwritten), val responseValue: String = "HANDWRITING") : PageType()
    data class Receipt(val dbValue: String = "receipt", val uiValue: String = DocScanApplication.context.getString(R.string.receipt), val responseValue: String = "RECEIPT") : PageType()
    data class Others(val dbValue: String = "other", val uiValue: String = DocScanApplication.context.getString(R.string.others), val responseValue: String = "OTHER") : PageType()
    data class IDCard(val dbValue: String = "id_card", val uiValue: String = DocScanApplication.context.getString(R.string.id_card), val responseValue: String = "ID_CARD") : PageType()
    data class Form(val dbValue: String = "form", val uiValue: String = DocScanApplication.context.getString(R.string.form), val responseValue: String = "FORM") : PageType()
}
