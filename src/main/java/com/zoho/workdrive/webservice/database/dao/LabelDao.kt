/*
 * Declares suspend inserts of Label records and one plain, non-suspending delete.
 */
package com.zoho.workdrive.webservice.database.dao

import com.zoho.workdrive.webservice.data.model.Label

interface LabelDao {

    suspend fun insertLabels(labels: List<Label>)

    suspend fun insertLabel(label: Label)

    fun deleteAllLabels()
}
