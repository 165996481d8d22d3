/*
 * Stores one sub-field's placement, page, identity and flags as a plain data record.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/**
 * Coordinates, size, page number and id all default to zero.
 */
@Keep
data class DatabaseSubField(
    var xValue:Float = 0f,
    var yValue:Float = 0f,
    var width:Float = 0f,
    var height:Float = 0f,
    val pageNo:Int = 0,
    var subFieldName:String? = null,
    val subFieldId:String? = null,
    val isDeleted:Boolean = false,
    var defaultValue:Boolean = false,
    var id:Int = 0
)
