/*
 * Gives merge code lazily created access to local preferences built from the application context.
 */
package com.zoho.android.documentscanner.activities.merge

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.utils.LocalPrefs

internal class MergeHelper {
    val localPrefs: LocalPrefs by lazy { LocalPrefs(DocScanApplication.context) }
}
