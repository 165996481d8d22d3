package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep
import com.zoho.sign.sdk.network.domainmodel.DomainField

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

/** A new, not yet placed field of this type, carrying the type's id, category, names and flags. */
fun DomainFieldModel.toDomainField(): DomainField = DomainField(
    fieldTypeId = fieldTypeId,
    fieldCategory = fieldCategory,
    isMandatory = isMandatory,
    fieldTypeName = fieldTypeName,
    fieldName = fieldName,
    isResizable = isResizable
)
