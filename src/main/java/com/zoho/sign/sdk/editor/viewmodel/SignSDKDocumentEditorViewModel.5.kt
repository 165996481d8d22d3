package com.zoho.sign.sdk.editor.viewmodel

import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import org.json.JSONObject

class SignSDKDocumentEditorViewModel : ViewModel() {

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var fieldsMap: MutableMap<Int, RecipientFieldInfo>
    private lateinit var textFieldProps: MutableMap<String, DomainTextFieldProperty>
    private lateinit var documentPageModelList: ArrayList<DocumentPageModel>
    private lateinit var recipientList: List<RecipientInfo>

    private var selectedRecipientPosition = 0
    private var selectedWidgetPosition = 0

    private var signatureImageBitmap: Bitmap? = null
    private var initialImageBitmap: Bitmap? = null
    private var stampImageBitmap: Bitmap? = null

    private var userProfileDetails: DomainUserProfile? = null
    /**
     * Half of each value is subtracted from a view's x/y before it becomes a percentage.
     */
    private var diffHeight : Int = 0
    private var diffWidth : Int = 0

    private var textProps: DomainTextFieldProperty? = null



    fun addWidgetEntry(
        currentDraggedView: View,
        textView: View,
        widgetId: Int,
        fieldId: String?,
        isDeleted: Boolean,
        fieldName: String?,
        fieldDescription: String?,
        fieldValue: String?,
        fieldType: String?,
        dateFormat: String?,
        nameFormat: String?,
        defaultValue: String?,
        isRequired: Boolean,
        isReadOnly: Boolean,
        currentItem: Int,
        dropDownValuesArrayList: java.util.ArrayList<DomainDropDownValue>,
        attachmentsArrayList: List<DomainAttachment>,
        subField: DomainSubField?,
        validation: DomainValidation?,
        isResizable: Boolean,
        isDraggable: Boolean
    ) {

        // Geometry, type and document id are worked out only when widgetId has no entry yet. An
        // existing entry keeps its size and position, and only the properties below are refreshed.
        var fieldItem = fieldsMap[widgetId]
        if (fieldItem == null) {
                val fieldType = getFieldType()
                // Layout size is multiplied by scale so that a pinch-resized view stores its
                // visible size.
                val heightPercentage = getHeightPercentage(textView.layoutParams.height * textView.scaleY)
                val widthPercentage = getWidthPercentage(textView.layoutParams.width * textView.scaleX)

                // Half of diffWidth is taken off the view's x before the percentage conversion.
                // The halving is integer division, so a diffWidth of 5 shifts x by 2, not 2.5. The
                // y value below uses diffHeight the same way.
                val xvalue = getWidthPercentage(currentDraggedView.x.minus(diffWidth.div(2)))
                val yvalue = getHeightPercentage(currentDraggedView.y.minus(diffHeight.div(2)))
                val tempTextFieldProps = textProps

                // The document id comes from the first page, or "" when there are no pages.
                val tempDocumentId = if (documentPageModelList.size > 0) documentPageModelList[0].documentId else ""

                 fieldItem = RecipientFieldInfo(
                    fieldName,
                    fieldDescription,
                    fieldType,
                    heightPercentage,
                    widthPercentage,
                    true,
                    xvalue,
                    yvalue,
                    currentItem,
                    widgetId,
                    tempTextFieldProps,
                    tempDocumentId,
                    isResizable,
                    isDraggable
                )
            }
            // A null argument leaves the stored value as it is. defaultValue, isMandatory and
            // isReadOnly below are always overwritten, even with null.
            fieldId?.let { fieldItem.fieldId = it }
            fieldName?.let { fieldItem.fieldName = it }
            fieldValue?.let { fieldItem.fieldValue = it }
            fieldType?.let { fieldItem.fieldType = it }
            dateFormat?.let { fieldItem.dateFormat = it }
            nameFormat?.let { fieldItem.nameFormat = it }

            fieldItem.defaultValue = defaultValue
            fieldItem.isMandatory = isRequired
            fieldItem.isReadOnly = isReadOnly

            fieldType?.let {
                if (it.equals("Checkbox") || it.equals("Textfield")) {
                    // For Checkbox and Textfield, an empty value takes the default when the field
                    // is optional or read-only. Otherwise, an optional field with no default is
                    // cleared to "", even if fieldValue was not empty. The type match is
                    // case-sensitive.
                    if (TextUtils.isEmpty(fieldValue) && !TextUtils.isEmpty(defaultValue) && (!isRequired || isReadOnly)) {
                        fieldItem.fieldValue = defaultValue
                    } else if (TextUtils.isEmpty(defaultValue) && !isRequired) {
                        fieldItem.fieldValue = ""
                    }
                }
            }
            validation?.let {
                fieldItem.validation = it
            }

            fieldItem.dropDownValuesList = dropDownValuesArrayList
            fieldItem.setAttachmentList(attachmentsArrayList)
            fieldItem.isDeleted = isDeleted

            fieldType?.let {
                if (it.equals("Radiogroup")) {
                    val subfieldList = fieldItem.subFieldList
                    // If no sub field has the same id, removedIndex ends equal to the list size,
                    // so the new sub field is appended at the end.
                    var removedIndex = 0
                    // Replace the sub field with the same id at its old index, converted to percentages
                    subField?.let {
                        for (field in subfieldList) {
                            if (field.id == subField.id) {
                                // Removing inside the for-each is only safe because the loop
                                // breaks right after.
                                subfieldList.remove(field)
                                break
                            }
                            removedIndex++
                        }
                        // The passed sub field is changed in place: its pixel values become
                        // percentages before it is stored.
                        it.xValue = getWidthPercentage(it.xValue.minus(diffWidth.div(2)))
                        it.yValue = getHeightPercentage(it.yValue.minus(diffHeight.div(2)))
                        it.width = getWidthPercentage(it.width)
                        it.height = getHeightPercentage(it.height)
                        subfieldList.add(removedIndex, it)
                        fieldItem.subFieldList = subfieldList
                    }
                }
            }

            // The entry is stored under fieldPosId, not widgetId. A lookup by widgetId finds it
            // again only while the two are equal.
            fieldsMap[fieldItem.fieldPosId] = fieldItem
    }

    fun updateDraggedWidgetEntry(
        recipientField: RecipientFieldInfo,
        currentDraggedView: View,
        textViewContainer: View?,
        viewTag: Int
    ) {
        // textViewContainer must not be null; the !! throws NullPointerException otherwise.
        val height = textViewContainer!!.layoutParams.height
        val width = textViewContainer.layoutParams.width
        val heightPercentage = getHeightPercentage(height * textViewContainer.scaleY)
        val widthPercentage = getWidthPercentage(width * textViewContainer.scaleX)

        if (recipientField.fieldType.equals("Radiogroup")) {
            // Only the dragged radio button of the group is moved
            val subfieldList = recipientField.subFieldList
            var removedIndex = 0
            // Only the sub field whose id equals viewTag is moved, keeping its index. If none
            // matches, the group is left unchanged, and its own size and position are never
            // updated in this branch.
            for (field in subfieldList) {
                if (field.id == viewTag) {
                    subfieldList.remove(field)
                    field.xValue = getWidthPercentage(currentDraggedView.x.minus(diffWidth.div(2)))
                    field.yValue = getHeightPercentage(currentDraggedView.y.minus(diffHeight.div(2)))
                    field.width = getWidthPercentage(width * textViewContainer.scaleX)
                    field.height = getHeightPercentage(height * textViewContainer.scaleY)
                    subfieldList.add(removedIndex, field)
                    break
                }
                removedIndex++
            }
        } else {
            recipientField.updateWidth(widthPercentage)
            recipientField.updateHeight(heightPercentage)
            recipientField.updateXValue(getWidthPercentage(currentDraggedView.x.minus(diffWidth.div(2))))
            recipientField.updateYValue(getHeightPercentage(currentDraggedView.y.minus(diffHeight.div(2))))
            // A missing R.id.props tag is passed on as the string "null".
            recipientField.updateFieldProps(currentDraggedView.getTag(R.id.props).toString())

        }
        setFieldsMap(recipientField.fieldPosId, recipientField)

        Log.e("Signature",""+recipientField.xValue+"_"+recipientField.yValue)
    }

    fun setTextFieldProps(fieldId: String?, fieldProps: DomainTextFieldProperty?) {
        if (fieldProps != null && fieldId != null) {
            // Null ids or properties are ignored, and an existing id is replaced.
            textFieldProps[fieldId] = fieldProps
        }
    }

    /**
     * Returns null instead of throwing when the recipient or field position is out of range.
     */
    fun getFieldType(position: Int): RecipientFieldInfo? {
        try {
            return getRecipientInfo().recipientFields.get(position)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Uses the 1..15 numbering shared with getNewSelectedWidgetPosition, getFieldName and
     * getSelectedWidget, so all of them must change together. Any other value, such as 0 or -1,
     * gives "Signature".
     */
    fun getFieldType(): String {
        var fieldType = "Signature"

        when (selectedWidgetPosition) {
            1 -> fieldType = "Signature"
            2 -> fieldType = "Company"
            3 -> fieldType = "Name"
            4 -> fieldType = "Email"
            5 -> fieldType = "Date"
            6 -> fieldType = "Textfield"
            7 -> fieldType = "Jobtitle"
            8 -> fieldType = "Initial"
            9 -> fieldType = "Checkbox"
            10 -> fieldType = "CustomDate"
            11 -> fieldType = "Dropdown"
            12 -> fieldType = "Attachment"
            13 -> fieldType = "Radiogroup"
            14 -> fieldType = "Stamp"
            15 -> fieldType = "Image"
        }
        return fieldType
    }

    /**
     * Any view id not listed maps to 15 (Image); 0 is never returned.
     */
    fun getNewSelectedWidgetPosition(viewId: Int): Int {
        var postion = 0
        when (viewId) {
            R.id.signSdkFieldsSignatureContainer -> postion = 1
            R.id.signSdkFieldsCompanyContainer -> postion = 2
            R.id.signSdkFieldsFullNameContainer -> postion = 3
            R.id.signSdkFieldsEmailContainer -> postion = 4
            R.id.signSdkFieldsSignDateContainer -> postion = 5
            R.id.signSdkFieldsTextContainer -> postion = 6
            R.id.signSdkFieldsJobContainer -> postion = 7
            R.id.signSdkFieldsInitialContainer -> postion = 8
            R.id.signSdkFieldsCheckboxContainer -> postion = 9
            R.id.signSdkFieldsDateContainer -> postion = 10
            R.id.signSdkFieldsDropdownContainer -> postion = 11
            R.id.signSdkFieldsAttachmentContainer -> postion = 12
            R.id.signSdkFieldsRadioButtonContainer -> postion = 13
            R.id.signSdkFieldsStampContainer -> postion = 14
            else -> postion = 15
        }
        return postion

    }

    /**
     * Only nine types are known here. Any other type, including null, sets -1, which getFieldType
     * and getFieldName then treat as Signature.
     */
    fun setSelectedWidgetPosition(fieldType: String?) {
        when (fieldType) {
            "Signature" -> selectedWidgetPosition = 1
            "Initial" -> selectedWidgetPosition = 8
            "Name" -> selectedWidgetPosition = 3
            "Company" -> selectedWidgetPosition = 2
            "Jobtitle" -> selectedWidgetPosition = 7
            "Date" -> selectedWidgetPosition = 5
            "Email" -> selectedWidgetPosition = 4
            "Textfield" -> selectedWidgetPosition = 6
            "Checkbox" -> selectedWidgetPosition = 9
            else -> selectedWidgetPosition = -1
        }
    }

    // Image based fields yield "" when an image is already available, profile based fields the profile value
    fun checkFieldValues(fieldType: String): String? {

        // "Name" never returns null. With no profile loaded, the string template yields "null
        // null".
        return when (fieldType) {
            "Signature" -> if (signatureImageBitmap != null) "" else null
            "Initial" -> if (initialImageBitmap != null) "" else null
            "Company" -> userProfileDetails?.company
            "Name" -> "${userProfileDetails?.firstName} ${userProfileDetails?.lastName}"
            "Date" -> userProfileDetails?.dateFormat
            "Jobtitle" -> userProfileDetails?.jobTitle
            "Email" -> userProfileDetails?.email
            "Textfield" -> null
            "Stamp" -> if(stampImageBitmap != null)"" else null
            else -> null
        }
    }

    fun getFieldName(resources: Resources): String {
        val fieldName = when (selectedWidgetPosition) {
            1 -> resources.getString(R.string.zsign_sdk_field_widget_signature)
            2 -> resources.getString(R.string.zsign_sdk_field_widget_company)
            3 -> resources.getString(R.string.zsign_sdk_field_widget_full_name)
            4 -> resources.getString(R.string.zsign_sdk_field_widget_email)
            5 -> resources.getString(R.string.zsign_sdk_field_widget_sign_date)
            6 -> resources.getString(R.string.zsign_sdk_field_widget_text)
            7 -> resources.getString(R.string.zsign_sdk_field_widget_job)
            8 -> resources.getString(R.string.zsign_sdk_field_widget_initial)
            9 -> resources.getString(R.string.zsign_sdk_field_widget_check_box)
            10 -> resources.getString(R.string.zsign_sdk_field_widget_date)
            11 -> resources.getString(R.string.zsign_sdk_field_widget_drop_down)
            12 -> resources.getString(R.string.zsign_sdk_field_widget_attachment)
            13 -> resources.getString(R.string.zsign_sdk_field_widget_radio_button)
            14 -> resources.getString(R.string.zsign_sdk_field_widget_stamp)
            15 -> resources.getString(R.string.zsign_sdk_field_widget_image)
            else -> resources.getString(R.string.zsign_sdk_field_widget_signature)
        }

        return fieldName
    }

    /**
     * Null properties give "{}". The keys match those read back by getSelectedWidget.
     */
    fun getFieldPropsJsonString(fieldProps: DomainTextFieldProperty?): String {
        return JSONObject().apply {
            fieldProps?.apply {
                put("field_name", fieldName)
                put("field_type", fieldType)
                put("font", font)
                put("font_color", fontColor)
                put("font_size", fontSize)
                put("is_bold", isBold)
                put("is_read_only", isReadOnly)
                put("is_italic", isItalic)
                put("is_fixed_width", isFixedWidth)
                put("is_fixed_height", isFixedHeight)
            }
        }.toString()
    }

    fun getSelectedWidget(props: String?) {
        val fieldType: String
        // A null props leaves the selection untouched. Empty or unparsable JSON gives "", which
        // matches no type, so the selection also stays as it was.
        if (props != null && props.isNotEmpty()) {
            fieldType = try {
                val fieldPropJson = JSONObject(props)
                fieldPropJson.optString("field_type")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else if(props?.isEmpty() == true){
            fieldType = ""
        }else{
            return
        }

        // Matching here ignores case, unlike setSelectedWidgetPosition.
        if (fieldType.equals("Signature", true)) {
            selectedWidgetPosition = 1
        } else if (fieldType.equals("Company", true)) {
            selectedWidgetPosition = 2
        } else if (fieldType.equals("Name", true)) {
            selectedWidgetPosition = 3
        } else if (fieldType.equals("Email", true)) {
            selectedWidgetPosition = 4
        } else if (fieldType.equals("Date", true)) {
            selectedWidgetPosition = 5
        } else if (fieldType.equals("Textfield", true)) {
            selectedWidgetPosition = 6
        } else if (fieldType.equals("Jobtitle", true)) {
            selectedWidgetPosition = 7
        } else if (fieldType.equals("Initial", true)) {
            selectedWidgetPosition = 8
        } else if (fieldType.equals("Checkbox", true)) {
            selectedWidgetPosition = 9
        } else if (fieldType.equals("CustomDate", true)) {
            selectedWidgetPosition = 10
        } else if (fieldType.equals("Dropdown", true)) {
            selectedWidgetPosition = 11
        } else if (fieldType.equals("Attachment", true)) {
            selectedWidgetPosition = 12
        } else if (fieldType.equals("Radiogroup", true)) {
            selectedWidgetPosition = 13
        } else if (fieldType.equals("Stamp", true)) {
            selectedWidgetPosition = 14
        } else if (fieldType.equals("Image", true)) {
            selectedWidgetPosition = 15
        }
    }

    fun getRecipientFieldInfo(position: Int): RecipientFieldInfo {
        return  getRecipientInfo().fields.get(position)
    }
    /**
     * Throws if selectedRecipientPosition is outside recipientList, or if recipientList has not
     * been assigned yet.
     */
    @Throws(IndexOutOfBoundsException::class)
    fun getRecipientInfo(): RecipientInfo {
        return recipientList[selectedRecipientPosition]
    }

}
