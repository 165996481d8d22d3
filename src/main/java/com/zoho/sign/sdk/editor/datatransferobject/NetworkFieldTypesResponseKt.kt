/*
 * Maps a field-types response to a list of DomainFieldType, one per entry and in the same order;
 * an empty list maps to an empty list.
 */
@file:JvmName("NetworkFieldTypesResponseKt")

package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.editor.domainmodel.DomainFieldType

fun NetworkFieldTypesResponse.asDomainModel(): List<DomainFieldType> {
    val domainFieldTypes: MutableList<DomainFieldType> = mutableListOf()
    this.fieldTypes.forEach {
        domainFieldTypes.add(DomainFieldType(it.fieldTypeId,it.fieldCategory,it.isMandatory,it.fieldTypeName))

    }
    return domainFieldTypes
}
