package com.zoho.scanner.engine.ui

/** The output of a ScanEngine session. */
data class ScanResult(val pages: List<PageResult>)
