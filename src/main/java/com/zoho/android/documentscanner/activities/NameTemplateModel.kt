package com.zoho.android.documentscanner.activities

import androidx.lifecycle.ViewModel

/**
 * The document editor's view model for the name template. The editor only obtains it through
 * ViewModelProvider and reads no members of it.
 */
class NameTemplateModel : ViewModel()
