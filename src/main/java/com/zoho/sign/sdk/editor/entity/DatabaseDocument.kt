/*
 * Room entity storing a document id as primary key, alongside its request id.
 */
package com.zoho.sign.sdk.editor.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class DatabaseDocument(@PrimaryKey val documentId: String = "", val requestId: String = "")
