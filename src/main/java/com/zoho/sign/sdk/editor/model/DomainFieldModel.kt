package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

/**
 * Only isResizable has a default; fieldTypePosition and fieldDrawableResource may be null.
 */
@Keep
data class DomainFieldModel(
    var fieldTypeId : String,
    var fieldCategory : String,
    var isMandatory : Boolean,
    var fieldTypeName : String,
    var fieldName : String,
    var fieldTypePosition : Int?,
    var fieldDrawableResource : Int?,
    var isResizable: Boolean = false)
