/*
 * Deletes one PaidPlanDetails row by matching its _id column. Room prepares the SQL from
 * createQuery and calls bind with the entity to fill the single parameter.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import com.zoho.android.documentscanner.database.model.PaidPlanDetails

class PaidPlanDetailsDeleteAdapter : EntityDeleteOrUpdateAdapter<PaidPlanDetails>() {
  protected override fun createQuery(): String = "DELETE FROM `PaidPlanDetails` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PaidPlanDetails) {
    statement.bindLong(1, entity._id)
  }
}
