package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import java.util.Date

/**
 * Saves the metadata entries of each [FeatureTemplate] into the local
 * `FeatureMetaData` table, updating the row stored for the template's
 * `featureId` when one already exists.
 *
 * `featureEnabled` is false once [endDate] (when set and not -1) is in
 * the past.
 */
suspend fun PaidUtils.parseFeatureTemplatesAndSave(
    featureTemplates: List<FeatureTemplate>?,
    startDate: Long?,
    endDate: Long?
){
    // A null list returns before anything is written, including the "PAID" metadata save below.
    if(featureTemplates == null)
        return
    val paidUtils = this
    val featureMetaDataHelper = paidUtils.featureMetaDataHelper
    featureMetaDataHelper.saveFeatureMetaData("PAID")
    for(featureTemplate in featureTemplates){
        featureTemplate.featureMetaData?.let { featureMetaData ->
            for(metaData in featureMetaData){
                // This is looked up again for every entry, so several entries in one template
                // rewrite the same featureId row, and the last entry's source, type and limit are
                // what stay stored.
                val savedMetaData = paidUtils.featureMetaDataHelper.getFeatureMetaData(featureTemplate.featureId)
                // Only the first limit's value is kept; null limits give a null total.
                val totalLimit = metaData.limits?.get(0)?.value
                val featureMetaDataEntity = if(savedMetaData == null) {
                    FeatureMetaData(
                        featureTemplate.featureId,
                        featureTemplate.featureName,
                        metaData.source,
                        metaData.type,
                        featureTemplate.featureTitle,
                        totalLimit,
                        featureTemplate.featureDescription,
                        endDate?.let {
                            // -1 means no end date, so the feature stays enabled; otherwise it
                            // stays enabled until the current epoch-millis time passes endDate.
                            if(endDate != -1L) {
                                val date = Date()
                                !(date.time > endDate)
                            }else
                                true
                        } ?: true,
                        if(metaData.source == "PAID" && startDate != null) startDate else -1,
                        if(metaData.source == "PAID" && endDate != null) endDate else -1
                    )
                }else{
                    savedMetaData.feature_name = featureTemplate.featureName
                    savedMetaData.feature_id = featureTemplate.featureId
                    savedMetaData.feature_title = featureTemplate.featureTitle
                    savedMetaData.totalLimit = totalLimit
                    savedMetaData.feature_description = featureTemplate.featureDescription
                    savedMetaData.source = metaData.source
                    savedMetaData.type = metaData.type
                    // Here a PAID source with a null date stores null, whereas a new row stores
                    // -1.
                    savedMetaData.start_date = if(metaData.source == "PAID") startDate else -1
                    savedMetaData.end_date = if(metaData.source == "PAID") endDate else -1
                    savedMetaData.feature_enabled = endDate?.let {
                        if(endDate != -1L) {
                            val date = Date()
                            !(date.time > endDate)
                        }else
                            true
                    } ?: true
                    savedMetaData
                }
                // Nothing is written when the database or its DAO is null.
                DocScannerDatabase.getOrCreateInstance()?.getFeatureMetaDataDao()?.insert(featureMetaDataEntity)
            }
        }
    }

}
