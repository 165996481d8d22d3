/*
 * Supplies the UPDATE OR ABORT statement that overwrites every column of the PaidPlanDetails row
 * found by _id. bind fills the eleven SET parameters with the same order and null handling as the
 * insert adapter, then a twelfth for the WHERE clause. A constraint conflict aborts the statement.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import com.zoho.android.documentscanner.database.model.PaidPlanDetails

class PaidPlanDetailsUpdateAdapter : EntityDeleteOrUpdateAdapter<PaidPlanDetails>() {
  /**
   * If no row has a matching _id, zero rows change and no error is raised. There is no nullif
   * here, unlike the insert adapter, so an _id of 0 is matched literally.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `PaidPlanDetails` SET `_id` = ?,`zoho_store_plan_id` = ?,`scanner_plan_id` = ?,`payment_frequency` = ?,`purchase_time` = ?,`expiry_time` = ?,`platform` = ?,`purchase_source` = ?,`plan_status` = ?,`source` = ?,`plan_name` = ? WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PaidPlanDetails) {
    statement.bindLong(1, entity._id)
    val _tmpZoho_store_plan_id: Int? = entity.zoho_store_plan_id
    if (_tmpZoho_store_plan_id == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpZoho_store_plan_id.toLong())
    }
    val _tmpScanner_plan_id: String? = entity.scanner_plan_id
    if (_tmpScanner_plan_id == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpScanner_plan_id)
    }
    val _tmpPayment_frequency: Int? = entity.payment_frequency
    if (_tmpPayment_frequency == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpPayment_frequency.toLong())
    }
    val _tmpPurchase_time: Long? = entity.purchase_time
    if (_tmpPurchase_time == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpPurchase_time)
    }
    val _tmpExpiry_time: Long? = entity.expiry_time
    if (_tmpExpiry_time == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpExpiry_time)
    }
    val _tmpPlatform: String? = entity.platform
    if (_tmpPlatform == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpPlatform)
    }
    val _tmpPurchase_source: String? = entity.purchase_source
    if (_tmpPurchase_source == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpPurchase_source)
    }
    val _tmpPlan_status: Int? = entity.plan_status
    if (_tmpPlan_status == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpPlan_status.toLong())
    }
    val _tmpSource: String? = entity.source
    if (_tmpSource == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpSource)
    }
    val _tmpPlan_name: String? = entity.plan_name
    if (_tmpPlan_name == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpPlan_name)
    }
    // Parameter 12 is the WHERE key and takes the same _id as parameter 1. The key column is
    // therefore rewritten with its own value, and the row keeps its identity.
    statement.bindLong(12, entity._id)
  }
}
