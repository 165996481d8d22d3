/*
 * Exposes the CloudServiceHelper object through a lazily initialised property.
 */
package com.zoho.android.documentscanner.repositories

import com.zoho.android.documentscanner.database.utils.CloudServiceHelper

class CloudServiceRepository {
    val cloudServiceHelper by lazy { CloudServiceHelper }
}
