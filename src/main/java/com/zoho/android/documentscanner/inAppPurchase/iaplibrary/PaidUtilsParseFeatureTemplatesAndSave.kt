/*
 * Turns feature templates into local FeatureMetaData rows, one per metadata entry. For each entry
 * it reads the row stored for the template's feature_id, then either builds a new entity or
 * overwrites the fields of the found one, and hands the result to the DAO's insert. One pair of
 * start and end dates applies to all templates, but it is kept only for entries whose source is
 * "PAID".
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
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
    // A null list returns before any helper or DAO call is made.
    if(featureTemplates == null)
        return
    val paidUtils = this
    FeatureMetaDataHelper.saveFeatureMetaData("PAID")
    for(featureTemplate in featureTemplates){
        featureTemplate.feature_meta_data?.let { featureMetaData ->
            for(metaData in featureMetaData){
                // The lookup repeats for every entry, so a template with several entries reads the
                // row for the same feature_id each time; feature_id!! throws when a template with
                // metadata has no id.
                val savedMetaData = FeatureMetaDataHelper.getFeatureMetaData(featureTemplate.feature_id!!)
                // Only the first limit's value is kept; a null or empty limits list gives null.
                val totalLimit = metaData.limits?.firstOrNull()?.value
                val featureMetaDataEntity = if(savedMetaData == null) {
                    FeatureMetaData(
                        featureTemplate.feature_id,
                        featureTemplate.feature_name,
                        metaData.source,
                        metaData.type,
                        featureTemplate.feature_title,
                        totalLimit,
                        featureTemplate.feature_description,
                        endDate?.let {
                            // Example: endDate 1000 with the current time 2000 gives false; a
                            // current time of 1000 or less gives true, as does an endDate of -1 or
                            // null.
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
                    savedMetaData.feature_name = featureTemplate.feature_name
                    savedMetaData.feature_id = featureTemplate.feature_id
                    savedMetaData.feature_title = featureTemplate.feature_title
                    savedMetaData.totalLimit = totalLimit
                    savedMetaData.feature_description = featureTemplate.feature_description
                    savedMetaData.source = metaData.source
                    savedMetaData.type = metaData.type
                    // Unlike the new-row branch, a null date on a PAID entry is stored here as
                    // null, not -1.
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
                // If the database instance or DAO is null, nothing is written.
                DocScannerDatabase.getOrCreateInstance()?.getFeatureMetaDataDao()?.insert(featureMetaDataEntity)
            }
        }
    }

}
