/*
 * Writes a PAID marker through FeatureMetaDataHelper, then stores one metadata record per meta
 * entry of each template. Each entry looks up an existing record by feature id and either
 * overwrites its fields or builds a new one, and then inserts it through the DAO. Only entries
 * whose source is PAID carry the purchase window; all others get -1.
 */
package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import java.util.Date

/**
 * Parses all [FeatureTemplate]s and saves feature metadata at local DB
 */
suspend fun NewInAppSubsFragment.parseFeatureTemplatesAndSave(
    featureTemplates: List<FeatureTemplate>?,
    purchaseStartDate: Long?,
    purchaseExpiryDate: Long?
) {
    // A null list writes nothing, not even the PAID marker.
    if (featureTemplates == null) return
    FeatureMetaDataHelper.saveFeatureMetaData("PAID")
    for (featureTemplate in featureTemplates) {
        // Templates without meta data are skipped.
        val zfeaturesMetaData = featureTemplate.feature_meta_data ?: continue
        for (featureMeta in zfeaturesMetaData) {
            // The !! throws when a template that has meta data lacks a feature_id; all entries of
            // one template share this id.
            val featureId: String = featureTemplate.feature_id!!
            var featureMetaData = FeatureMetaDataHelper.getFeatureMetaData(featureId)
            // Only the first limit's value is kept. It is null when limits is null or empty.
            val limit = featureMeta.limits?.firstOrNull()?.value
            val isPaidFeature = (featureMeta.source == "PAID")
            // For example, source FREE stores -1 for start and end whatever the purchase dates
            // are, while PAID with null dates stores null.
            val startTime = if (isPaidFeature) purchaseStartDate else -1L
            val expiryTime = if (isPaidFeature) purchaseExpiryDate else -1L
            // Enabled while now is at or before expiry, and always enabled with no expiry; for
            // example, expiry 1000 ms with now 1001 ms gives false, for free and paid entries
            // alike.
            val isFeatureEnabled =
                if (purchaseExpiryDate != null) Date().time <= (purchaseExpiryDate) else true
            if (featureMetaData == null) {
                featureMetaData = FeatureMetaData(
                    featureId,
                    featureTemplate.feature_name,
                    featureMeta.source,
                    featureMeta.type,
                    featureTemplate.feature_title,
                    limit,
                    featureTemplate.feature_description,
                    isFeatureEnabled,
                    startTime,
                    expiryTime
                )
            } else {
                featureMetaData.feature_name = featureTemplate.feature_name
                featureMetaData.feature_id = featureId
                featureMetaData.feature_title = featureTemplate.feature_title
                featureMetaData.totalLimit = limit
                featureMetaData.feature_description = featureTemplate.feature_description
                featureMetaData.source = featureMeta.source
                featureMetaData.type = featureMeta.type
                featureMetaData.start_date = startTime
                featureMetaData.end_date = expiryTime
                featureMetaData.feature_enabled = isFeatureEnabled
            }
            // Nothing is written if the database instance or its DAO is null.
            DocScannerDatabase.getOrCreateInstance()?.getFeatureMetaDataDao()?.insert(featureMetaData)
        }
    }
}
