/*
 * Approver details with an empty or zero default for every field.
 */
package com.zoho.sign.sdk.database.entity

data class DatabaseManualSign(
    val approverEmail: String ="",
    val approverName: String ="",
    val uploadedBy: Int = 0,
    val signerVersionId: String = "",
)
