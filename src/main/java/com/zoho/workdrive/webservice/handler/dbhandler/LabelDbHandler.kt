/*
 * Keeps labels in the local database through a label DAO taken once from the shared database.
 * saveLabelList replaces the stored set: it deletes all labels, adds an "All" label built from the
 * first incoming one, then inserts the incoming list.
 */
package com.zoho.workdrive.webservice.handler.dbhandler

import com.zoho.workdrive.webservice.data.attributes.LabelAttributes
import com.zoho.workdrive.webservice.data.model.Label
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import com.zoho.workdrive.webservice.database.dao.LabelDao

object LabelDbHandler {

    private val workDriveDatabase = WorkDriveDatabase.getOrCreateDatabase()
    private val labelDao = workDriveDatabase.labelDao
    private val remoteKeyDao = workDriveDatabase.remoteKeysDao

    fun getLabelDao(): LabelDao {
        return labelDao
    }

    suspend fun insert(label: Label) {
        getLabelDao().insertLabel(label)
    }

    suspend fun insertFiles(list: List<Label>) {
        getLabelDao().insertLabels(list)
    }

    suspend fun saveLabelList(list: List<Label>?) {

        // With a null or empty list, the table ends up holding no labels.
        getLabelDao().deleteAllLabels()
        list?.let {
            if(it.isNotEmpty()){           //creating "ALL" label.
                // Copies the first label's type, relationships, links, team and user ids, and
                // fixes id and labelId to "1111".
                val label=Label().apply {
                    this.type= it.first().type
                    this.id="1111"
                }
                val attributes=LabelAttributes().apply {
                    this.name="All"
                    this.labelId="1111"
                    this.type=0
                    this.teamId= it.first().labelAttributes?.teamId
                    this.userId=it.first().labelAttributes?.userId
                }
                label.labelAttributes=attributes
                label.relationships= it.first().relationships
                label.links= it.first().links
                getLabelDao().insertLabel(label)
            }
        }

        // A null list becomes an empty list before insertLabels.
        val listToSave = list ?: mutableListOf()
        getLabelDao().insertLabels(listToSave)

    }
}
