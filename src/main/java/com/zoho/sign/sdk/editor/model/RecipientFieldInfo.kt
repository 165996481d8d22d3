package com.zoho.sign.sdk.editor.model

import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation

/**
 * Every property is private and has no accessor in this class. Optional values default to null,
 * and numbers and flags default to zero or false.
 */
class RecipientFieldInfo {
    private var fieldDescription: String? = null
    private var dateFormat: String? = null
    private var nameFormat: String? = null
    internal var fieldId: String? = null
    internal var fieldPosId = 0
    internal var fieldType: String? = null
    private var fieldLabel: String? = null
    private var fieldName: String? = null
    internal var defaultValue: String? = null
    internal var fieldValue: String? = null
    /**
     * Both keys and the map itself may be null. Each key maps to a Boolean flag.
     */
    private var fieldValues: HashMap<String?, Boolean>? = null
    private var conditionType: String? = null
    private var amount = 0.0
    private var currencyCode: String? = null
    private var paymentOwnerId: String? = null
    private var paymentFormId: String? = null
    /**
     * Page number is an Int, while position and size are floats. All of them start at zero.
     */
    private var pageNo = 0
    internal var xValue = 0f
    internal var yValue = 0f
    internal var height = 0f
    internal var width = 0f
    private var isMandatory = false
    private var isDraggable = false
    private var isResizable = false
    internal var isReadOnly = false
    internal var dropDownValuesList: ArrayList<DomainDropDownValue?>? = null
    internal var subFieldList: ArrayList<DomainSubField?>? = null
    /**
     * Removed sub-fields are held apart from subFieldList, so both lists have to be read to see
     * the full set.
     */
    internal var deletedSubFieldList: ArrayList<DomainSubField?>? = null
    private var fieldProps: DomainTextFieldProperty? = null
    private var validation: DomainValidation? = null
    private var fieldCategory: String? = null
    /**
     * Both bounds default to 0, so an unset range reads as 0 to 0.
     */
    private var minValue = 0
    private var maxValue = 0
    private var reason: String? = null
    private var imagePath: String? = null
    private var attachmentList: List<DomainAttachment?>? = null
    private var documentId: String? = null
    private var orgId: String? = null
    private var uploadStatus: String? = null
    private var isDeleted = false
}
