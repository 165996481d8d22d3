package com.zoho.android.documentscanner.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Runs in lifecycleScope, so it is cancelled with the activity's lifecycle.
 */
internal fun EditBusinessCardDetailsActivity.consolidateAndSetBusinessCardDetailsInFields() {
    lifecycleScope.launch {
        updateFieldsFromConsolidatedDetails()
    }
}
