package com.zoho.sign.sdk.editor

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.ViewModelProvider
import app.ui.clicklisteners.SwitchClickListener
import com.zoho.sign.sdk.R.array
import com.zoho.sign.sdk.R.drawable
import com.zoho.sign.sdk.R.id
import com.zoho.sign.sdk.R.string
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ZsSdkEditorFieldLayoutBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSentDocViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.convertDimension
import com.zoho.sign.sdk.extension.convertUnits
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.extension.pxToSp
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.domainmodel.isDocumentSendAllowed
import com.zoho.sign.sdk.views.ZSSDKZoomView
import com.zoho.sign.sdk.views.scalableImageView.ZSSDKScalableImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import listeners.EditorActionListener
import org.json.JSONException

class ZSSDKEditorActivity : ZSSDKBaseActivity(),
    FieldItemClickListener,
    ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener,
    ZSSDKEditorPopupMenuClickHandler,
    EditorActionListener,
    ZSSDKDialogOnClickListener,
    ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener,
    ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    override val sentDocViewModel: ZSSDKEditorSentDocViewModel by lazy {
        ViewModelProvider(this)[ZSSDKEditorSentDocViewModel::class.java]
    }

    /**
     * Builds one field view, sizes and positions it on the current page's image container, and
     * registers it with the editor view model. Which layout and styling are used depends on the
     * field type and on the mode, checked in this order: hasToSign, isSelfSign, restrictResize,
     * otherwise owner editing.
     */
    fun addFieldView(
        fieldX: Float,
        fieldY: Float,
        fieldWidth: Float,
        fieldHeight: Float,
        field: DomainField,
        fieldType: Int,
        isDraggable: Boolean,
        isDropField: Boolean,
        radioCheckBoxField: DomainSubField?,
        restrictResize: Boolean,
        isAddTextMode: Boolean,
        isNewFieldDrop: Boolean,
    ) {
        // Page views are looked up by the tag "Page" plus the pager index. If the current page has
        // no view yet, nothing is added and no state is changed.
        val currentView = binding.editorViewPager.findViewWithTag<View>(
            "Page" + binding.editorViewPager.currentItem
        ) ?: return
        val editorVM = editorViewModel
        val zoomView = currentView.findZoomView()
        val imageContainer: ConstraintLayout = zoomView.findImageContainer()
        // This activity is set as the zoom listener each time a field is added to the page.
        zoomView.setZoomViewListener(this)
        val radioCheckBoxBinding: ZsSdkEditorFieldLayoutBinding = when (field.fieldTypeName) {
            "Checkboxgroup", "Radiogroup", "Checkbox" -> {
                val fieldName = field.fieldTypeName
                val textFieldDefaultValue = field.defaultValue
                if (editorViewModel.hasToSign()) {
                    val editorFieldLayoutBinding =
                        ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                    val layoutParams = editorFieldLayoutBinding.editorFieldContainer.layoutParams
                    layoutParams.width = toPixels(16).toInt()
                    layoutParams.height = toPixels(16).toInt()
                    editorFieldLayoutBinding.editorFieldContainer.apply {
                        applyFieldTypeStyle(this, editorFieldLayoutBinding.editorFieldTextBox, fieldName)
                    }

                    editorFieldLayoutBinding.editorFieldContainer.setOnClickListener(
                        SwitchClickListener(
                            24,
                            editorFieldLayoutBinding,
                            this
                        )
                    )
                    editorFieldLayoutBinding
                } else if (editorViewModel.isSelfSign()) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            editorFieldContainer.layoutParams.apply {
                                width = toPixels(16).toInt()
                                height = toPixels(16).toInt()
                            }
                            editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_checkbox_editor)
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)
                            editorFieldContainer.isEnabled = false
                        }
                } else {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            if (fieldName == "Radiogroup") {
                                // The default value is matched by substring, so any value
                                // containing "true" counts as selected. A null default shows the
                                // unselected drawable.
                                if (textFieldDefaultValue?.contains("true") == true)
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_radio_button_selected)
                                else
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_radio_button_unselected)

                            } else {
                                editorFieldContainer.layoutParams.apply {
                                    width = toPixels(16).toInt()
                                    height = toPixels(16).toInt()
                                }
                                if (textFieldDefaultValue?.contains("true") == true)
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_checkbox_editor)
                                else
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_uncheckbox_editor)
                            }
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)
                        }
                }

            }

            else -> {
                val fieldTypeName = field.fieldTypeName
                val fieldName = field.fieldName
                val dateFormat = field.dateFormat
                val nameFormat = field.nameFormat
                val textFieldDefaultValue = field.defaultValue
                if (editorViewModel.hasToSign()) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            editorFieldTextBox.text = fieldName
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_rect_disabled_dotted_box)
                            editorFieldImage.visibility =
                                if (fieldTypeName == "Dropdown") View.VISIBLE else View.GONE
                            editorFieldContainer.apply {
                                applyFieldTypeStyle(this, editorFieldTextBox, fieldTypeName)
                            }
                            editorFieldContainer.setOnClickListener(
                                EditorFieldClickListener(
                                    this@ZSSDKEditorActivity,
                                    this,
                                    dateFormat,
                                    nameFormat,
                                    fieldName
                                )
                            )
                        }
                } else if (editorViewModel.isSelfSign()) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            if (fieldTypeName != null) {
                                // Signature, Initial and Stamp show no field-name text. Only Stamp
                                // gets a fixed 40dp square.
                                if (fieldTypeName == "Signature" || fieldTypeName == "Initial" || fieldTypeName == "Stamp") {
                                    if (fieldTypeName.contains("Stamp")) {
                                        editorFieldContainer.layoutParams.apply {
                                            width = toPixels(40).toInt()
                                            height = toPixels(40).toInt()
                                        }
                                    }
                                } else
                                    editorFieldTextBox.text = fieldName
                            } else
                                editorFieldTextBox.text = fieldName
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)

                        }
                } else if (restrictResize) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            if (fieldTypeName != null && (fieldTypeName == "Signature" || fieldTypeName == "Initial" || fieldTypeName == "Stamp")) {
                                if (fieldTypeName.contains("Stamp")) {
                                    editorFieldContainer.layoutParams.apply {
                                        width = toPixels(40).toInt()
                                        height = toPixels(40).toInt()
                                    }
                                }
                            } else {
                                editorFieldTextBox.text = fieldName
                                editorFieldTextBox.contentDescription = fieldName
                            }
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)

                        }
                } else {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            // An empty or "false" default shows the field name as a placeholder
                            // instead.
                            editorFieldTextBox.text =
                                if (textFieldDefaultValue.isNullOrEmpty()
                                    || textFieldDefaultValue == "false"
                                ) {
                                    fieldName
                                } else {
                                    textFieldDefaultValue
                                }
                            editorFieldTextBox.contentDescription = fieldName
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)
                        }
                }
            }
        }
        val root = radioCheckBoxBinding.root

        val textFieldProperty = field.textFieldProperty
        val propertyFieldName = field.fieldName
        val propertyFieldType = field.fieldTypeName
        val textSizePx = radioCheckBoxBinding.editorFieldTextBox.textSize
        // An existing text property only has its name and type refreshed. Otherwise a new one is
        // built, and its font size comes from the text box's rendered size converted to page
        // units.
        if (textFieldProperty != null) {
            try {
                textFieldProperty.fieldName = getStringOrDefault(propertyFieldName, "")
                textFieldProperty.fieldType = getStringOrDefault(propertyFieldType, "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            editorVM.updateTextProps(textFieldProperty)
        } else {
            val fontSize = convertDimension(
                resources, pxToSp(textSizePx), editorVM.viewPagerWidth, editorVM.imagePointWidth
            )
            val property = DomainTextFieldProperty()
            try {
                property.fieldType = getStringOrDefault(propertyFieldType, "")
                property.fieldName = getStringOrDefault(propertyFieldName, "")
                // Only non-self-sign Textfields get a fixed height.
                property.isFixedHeight = !editorVM.isSelfSign() && propertyFieldType == "Textfield"
                val minFontSize = editorVM.minFontSize
                val maxFontSize = editorVM.maxFontSize
                val convertedFontSize = fontSize.toFloat()
                // Only keep the converted size when it lies within the allowed font range
                if (minFontSize <= convertedFontSize && convertedFontSize <= maxFontSize) {
                    property.fontSize = convertedFontSize
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            editorVM.updateTextProps(property)
        }
        // This stores whatever updateTextProps just set, so it must run after both branches above.
        root.setTag(
            id.props,
            ZSSDKEditorUtil.textFieldPropertyToJson(editorViewModel.textProps)
        )

        // A zero width or height means there is no stored size. In that case only newly dropped
        // Stamp and Image fields get a size, a 72dp square.
        if (fieldWidth != 0f && fieldHeight != 0f) {
            if (editorVM.hasToSign()) {
                radioCheckBoxBinding.editorFieldContainer.background = null
                when (field.fieldTypeName) {
                    "Checkboxgroup", "Checkbox", "Radiogroup" -> radioCheckBoxBinding.editorFieldContainer.layoutParams =
                        ConstraintLayout.LayoutParams(
                            fieldWidth.roundToInt(),
                            fieldHeight.roundToInt()
                        )

                    "Signature", "Initial", "Stamp" -> {
                        radioCheckBoxBinding.editorFieldContainer.layoutParams =
                            ConstraintLayout.LayoutParams(
                                fieldWidth.roundToInt(),
                                fieldHeight.roundToInt()
                            )
                        if (!isAddTextMode) {
                            if (!field.fieldValue.isNullOrEmpty()) {
                                // The hint is cleared so it does not show over the signature or
                                // initial bitmap.
                                radioCheckBoxBinding.editorFieldTextBox.hint = ""
                                val editorFieldContainer: View = radioCheckBoxBinding.editorFieldContainer
                                val bitmap = editorVM.getFieldBitmap(field.fieldTypeName)
                                if (bitmap != null) {
                                    val height = bitmap.height
                                    val width = bitmap.width
                                    val left = editorFieldContainer.left
                                    // Keep the bitmap's aspect ratio at the field's height
                                    val scaledWidth = width.toFloat() / height * fieldHeight
                                    val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                                        scaledWidth.roundToInt(),
                                        fieldHeight.roundToInt()
                                    )
                                    // When the scaled width would run past the pager's right edge
                                    // from the view's left, a negative end margin built from
                                    // documentPageWidth and left is applied.
                                    if (scaledWidth > editorViewModel.viewPagerWidth - left) {
                                        params.setMargins(
                                            0,
                                            0,
                                            (scaledWidth - editorViewModel.documentPageWidth - left).toInt() * -1,
                                            0
                                        )
                                    }
                                    editorFieldContainer.layoutParams = params
                                }
                            }
                        }
                    }

                    else -> {
                        // Text fields become multi-line and fill their container.
                        if (field.fieldTypeName.contains("Textfield")) {
                            radioCheckBoxBinding.editorFieldTextBox.apply {
                                visibility = View.VISIBLE
                                inputType = 131104
                                isSingleLine = false
                                layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                        }
                        // A missing textFieldProperty counts as neither fixed height nor fixed
                        // width. Both fixed gives the exact size. Neither fixed wraps content,
                        // with the stored size as the minimum. Only width fixed keeps the width
                        // and lets the height grow from the minimum. Only height fixed fills the
                        // parent's width at the stored height.
                        if (field.textFieldProperty?.isFixedHeight.booleanOrFalse && field.textFieldProperty?.isFixedWidth.booleanOrFalse) {
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    fieldWidth.roundToInt(),
                                    fieldHeight.roundToInt()
                                )
                        } else if (!field.textFieldProperty?.isFixedHeight.booleanOrFalse && !field.textFieldProperty?.isFixedWidth.booleanOrFalse) {
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                            radioCheckBoxBinding.editorFieldContainer.minHeight = fieldHeight.roundToInt()
                            radioCheckBoxBinding.editorFieldContainer.minWidth = fieldWidth.roundToInt()
                        } else if (!field.textFieldProperty?.isFixedHeight.booleanOrFalse) {
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(fieldWidth.roundToInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                            radioCheckBoxBinding.editorFieldContainer.minHeight = fieldHeight.roundToInt()
                        } else if (!field.textFieldProperty?.isFixedWidth.booleanOrFalse) {
                            radioCheckBoxBinding.editorFieldContainer.minWidth = fieldWidth.roundToInt()
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, fieldHeight.roundToInt()
                                )
                        }
                    }
                }
            } else {
                // When not signing, the outer edit container wraps its content, while the field
                // itself takes the stored size.
                radioCheckBoxBinding.ownerEditContainer.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                radioCheckBoxBinding.editorFieldContainer.layoutParams =
                    ConstraintLayout.LayoutParams(
                        fieldWidth.roundToInt(),
                        fieldHeight.roundToInt()
                    )
            }
        } else {
            if (isNewFieldDrop) {
                when (field.fieldTypeName) {
                    "Stamp", "Image" -> {
                        radioCheckBoxBinding.editorFieldContainer.layoutParams =
                            ConstraintLayout.LayoutParams(
                                toPixels(72).toInt(),
                                toPixels(72).toInt()
                            )
                    }
                }
            }
        }

        radioCheckBoxBinding.editorFieldTextBox.apply {
            visibility = View.VISIBLE
            val fieldPosId = field.fieldTypeName
            val textProps = editorViewModel.textProps
            when (fieldPosId) {
                "Attachment", "Image", "Signature", "Initial", "Stamp" -> {
                    // Image-like fields auto-size their label between 8sp and 16sp in 2sp steps.
                    setAutoSizeTextTypeUniformWithConfiguration(
                        8,
                        16,
                        2,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                }

                "Checkbox", "Checkboxgroup", "Radiogroup", "Checkout" -> {}
                else -> {
                    textProps?.let {
                        // A fontSize of -1 means auto-size up to autoTextSizeMax. Any other value
                        // is scaled from page units by the pager-to-image width ratio.
                        when (it.fontSize) {
                            -1f -> {
                                setAutoSizeTextTypeUniformWithConfiguration(
                                    8,
                                    editorVM.autoTextSizeMax,
                                    2,
                                    TypedValue.COMPLEX_UNIT_SP
                                )
                            }

                            else -> setTextSize(
                                convertUnits(
                                    this@ZSSDKEditorActivity.resources,
                                    it.fontSize,
                                    editorVM.viewPagerWidth,
                                    editorVM.imagePointWidth
                                )
                            )
                        }
                    }
                }
            }
        }

        val offsetViewBounds = Rect()
        val scalableImageView: ZSSDKScalableImageView = currentView.findViewById(id.editor_image_view)
        scalableImageView.getGlobalVisibleRect(offsetViewBounds)
        // Measuring with 0 for both specs (UNSPECIFIED) gives the view's natural size, which the
        // edge clamping below relies on.
        radioCheckBoxBinding.root.measure(0, 0)

        if (editorVM.hasToSign()) {
            // The field's text property is stored by field id for use while signing.
            editorVM.putTextFieldProperty(field.fieldId, field.textFieldProperty)
            radioCheckBoxBinding.root.x = fieldX
            radioCheckBoxBinding.root.y = fieldY
        } else {
            if (isNewFieldDrop) {
                // placed the label in correct pos , if the field is dropped exactly at the edge part of document

                var layoutParamX = fieldX
                // This keeps a new drop inside the image. For example, with an image width of
                // 1000, fieldX of 950 and a measured width of 120, x becomes 880. The y value is
                // pulled back the same way, then moved down by the resize handle's measured
                // height.
                if (scalableImageView.width < (layoutParamX + radioCheckBoxBinding.root.measuredWidth)) {
                    layoutParamX -= ((layoutParamX + radioCheckBoxBinding.root.measuredWidth) - scalableImageView.width)
                }
                var layoutParamY = fieldY
                if (scalableImageView.height < (layoutParamY + radioCheckBoxBinding.root.measuredHeight)) {
                    layoutParamY -= ((layoutParamY + radioCheckBoxBinding.root.measuredHeight) - scalableImageView.height)
                    layoutParamY += radioCheckBoxBinding.editorFieldResizeView.measuredHeight
                }
                radioCheckBoxBinding.root.x = layoutParamX
                radioCheckBoxBinding.root.y = layoutParamY
            } else {
                radioCheckBoxBinding.root.x = fieldX
                radioCheckBoxBinding.root.y = fieldY
            }
            // The isTextType tag is true only when fieldType is 10.
            if (fieldType == 10) {
                radioCheckBoxBinding.root.setTag(id.isTextType, true)
            } else {
                radioCheckBoxBinding.root.setTag(id.isTextType, false)
            }
        }
        val rootView = radioCheckBoxBinding.root
        val filedResizeVIew = radioCheckBoxBinding.editorFieldResizeView
        if (isDraggable || editorVM.hasToSign()) {
            // Each field gets its own ResizeState, shared by every touch event on that handle.
            val state = ResizeState()
            filedResizeVIew.setOnTouchListener { v, event ->
                handleFieldDragOrResize(this@ZSSDKEditorActivity, filedResizeVIew, state, v, event)
            }
            // Drag-to-move is attached only outside signing mode. While signing, only the handle's
            // touch listener is set.
            if (!editorViewModel.hasToSign()) setupDragListener(rootView)
        }
        when (field.fieldTypeName) {
            "Radiogroup" -> {
                // A sub-field id of 0 means it has not been assigned yet. The counter is bumped
                // before and after use. For example, with recipient position 0, counter 4 and page
                // index 2, the counter becomes 5, the base is 1*1000+5 = 1005, the id is 3*1005 =
                // 3015, and the counter ends at 6. Ids already assigned are kept as they are.
                if (radioCheckBoxField?.id == 0) {
                    editorViewModel.indexIncrementer = editorVM.indexIncrementer + 1
                    val indexIncrementer =
                        ((editorVM.selectedRecipientPosition + 1) * 1000 + editorVM.indexIncrementer)
                    editorVM.indexIncrementer = editorVM.indexIncrementer + 1
                    radioCheckBoxField?.id =
                        ((binding.editorViewPager.currentItem + 1) * indexIncrementer)
                    if (!(editorViewModel.hasToSign()))
                        radioCheckBoxBinding.editorFieldResizeView.visibility = View.GONE
                }
                // A group field with a null radioCheckBoxField throws here.
                radioCheckBoxBinding.root.id = radioCheckBoxField!!.id
                radioCheckBoxBinding.root.setTag(id.radioGroupId, field.fieldPosId)
            }

            "Checkboxgroup" -> {
                if (radioCheckBoxField?.id == 0) {
                    editorViewModel.indexIncrementer = editorVM.indexIncrementer + 1
                    val indexIncrementer =
                        ((editorVM.selectedRecipientPosition + 1) * 1000 + editorVM.indexIncrementer)
                    editorVM.indexIncrementer = editorVM.indexIncrementer + 1
                    radioCheckBoxField?.id =
                        ((binding.editorViewPager.currentItem + 1) * indexIncrementer)
                    if (!(editorViewModel.hasToSign()))
                        radioCheckBoxBinding.editorFieldResizeView.visibility = View.GONE
                }
                radioCheckBoxBinding.root.id = radioCheckBoxField!!.id
                radioCheckBoxBinding.root.setTag(id.checkboxGroupId, field.fieldPosId)

            }

            else -> {
                radioCheckBoxBinding.root.id = field.fieldPosId
                radioCheckBoxBinding.root.setTag(id.radioGroupId, -1)
            }
        }
        // The view is added only when no child with this id exists, so a repeated call does not
        // duplicate it. Views are looked up by this id afterwards.
        val child = imageContainer.getViewById(radioCheckBoxBinding.root.id)
        if (child == null) imageContainer.addView(radioCheckBoxBinding.root)
        if (field.fieldTypeName == "Checkout")
            // This records that a payment field is already on the document.
            editorViewModel.setPaymentFieldAddedAlready(true)
        // The group sub-field takes the drop geometry before upsert, and upsert must run before
        // fieldsMap is read for the recipient below.
        if (isAddTextMode) {
            if (field.fieldTypeName.contains("Radiogroup") || field.fieldTypeName.contains("Checkboxgroup")) {
                radioCheckBoxField?.xValue = fieldX
                radioCheckBoxField?.yValue = fieldY
                radioCheckBoxField?.width = fieldWidth
                radioCheckBoxField?.height = fieldHeight
            }
            editorViewModel.upsertField(
                radioCheckBoxBinding,
                field.fieldPosId,
                field.fieldId,
                field.fieldName,
                field.fieldDescription,
                field.fieldValue,
                field.fieldLabel,
                field.fieldTypeName,
                field.fieldCategory,
                field.dateFormat,
                field.nameFormat,
                field.defaultValue,
                field.isMandatory,
                field.isReadOnly,
                binding.editorViewPager.currentItem,
                field.dropdownValues,
                field.attachmentList,
                radioCheckBoxField,
                field.validation,
                field.dateValue,
                field.textValue,
                field,
                field.isResizable,
                field.isDraggable,
                isNewFieldDrop
            )

            // selectedRecipientPosition must be a valid index into recipients.
            val recipientInfo = editorVM.recipients[editorVM.selectedRecipientPosition]

            // Fields from a drop are not attached to the recipient here.
            if (!isDropField) {
                recipientInfo.setField(field.fieldPosId, editorVM.fieldsMap[field.fieldPosId])
            }
            if (field.isReadOnly) {
                fieldManager.setFieldValueToEditBox(
                    radioCheckBoxBinding.root.fieldContainer(),
                    field.fieldTypeName,
                    field.defaultValue, editorVM.fieldsMap[field.fieldPosId],
                    radioCheckBoxBinding.root
                )
            }
        }

        // In self-sign or restricted mode the resize handle is hidden and known values are
        // pre-filled.
        if (editorVM.isSelfSign() || restrictResize) {
            radioCheckBoxBinding.editorFieldResizeView.visibility = View.GONE
            val root1 = radioCheckBoxBinding.root.fieldTextBox()
            when (field.fieldTypeName) {
                in listOf("Company", "Jobtitle", "Textfield", "Dropdown", "Name", "Email") -> {
                    // Blank or whitespace-only values are skipped, so the field keeps its
                    // placeholder.
                    field.fieldValue?.takeIf { it.isNotEmpty() && it.trim().isNotEmpty() }?.let {
                        updateFieldValue(field.fieldPosId, it)
                        setFieldDisplayText(field.fieldPosId, radioCheckBoxBinding.root, it, false)
                        editorViewModel.fieldUpdated.value = true
                    }
                }

                in listOf("Date", "CustomDate") -> {
                    // The format falls back from the field's own format, to the user's profile
                    // format for Date or the second custom option for CustomDate, and then to
                    // "dd/MM/yyyy".
                    val format = field.dateFormat
                        ?: if ("Date" == field.fieldTypeName)
                            ZSSDKEditorUtil.getDateFormatOrDefault(editorVM.userDetail?.userProfile?.dateFormat)
                        else resources.getStringArray(array.signSdkCustomDateFormatOptions)
                            .getOrNull(1) ?: "dd/MM/yyyy"
                    field.fieldValue?.let {
                        val df = SimpleDateFormat(format, Locale.getDefault())
                        val date =
                            if (editorVM.isFirstRecipientEditable() && field.fieldTypeName == "CustomDate") {
                                val res = formatDate(parseLongOrZero(it), format)
                                parseDate(res, format)
                            } else Date()

                        val formattedDate = date?.let { df.format(it) }
                        updateFieldValue(field.fieldPosId, it)
                        setFieldDisplayText(field.fieldPosId, radioCheckBoxBinding.root, formattedDate, false)
                        editorViewModel.fieldUpdated.value = true
                    }
                }

                "Checkbox" -> {
                    // A checkbox is stored as "true" in self-sign mode and as "false" otherwise.
                    updateFieldValue(field.fieldPosId, if (editorViewModel.isSelfSign()) "true" else "false")
                }

                "Stamp" -> {
                    val fieldName = field.fieldValue ?: ""
                    // The stamp is applied only when the user profile has one. Otherwise the field
                    // stays empty and no value is stored.
                    editorVM.userDetail?.userProfile?.stamp?.let {
                        root1.background =
                            editorViewModel.stampImageBitmap?.toDrawable(root1.resources)
                        root1.isEnabled = false
                        updateFieldValue(field.fieldPosId, fieldName)
                    }
                }
                "Signature", "Initial" -> {
                    val fieldNew = field.fieldValue ?: ""
                    editorViewModel.setSignatureOrInitialImage(
                        fieldNew, field.fieldTypeName, field.reason
                    )
                    val imageBitmap: Bitmap? = if (field.fieldTypeName == "Signature") {
                        editorViewModel.signatureImageBitmap
                    } else {
                        editorViewModel.initialImageBitmap
                    }

                    val visibleBitmap: Bitmap? = if (field.fieldTypeName == "Signature") {
                        editorViewModel.visibleSignSignatureBitmap
                    } else {
                        editorViewModel.visibleSignInitialBitmap
                    }

                    // A stored image bitmap is drawn and locks the field. If only a visible-sign
                    // bitmap exists, with a non-empty value and visible sign in use, the field is
                    // selected instead. With neither, the field name is shown.
                    if (imageBitmap != null || (visibleBitmap != null && fieldNew.isNotEmpty())) {
                        if (editorViewModel.shouldUseVisibleSign() && imageBitmap == null) {
                            selectField(field.fieldPosId, getStringOrDefault(field.fieldTypeName, ""))
                        } else {
                            root1.background = imageBitmap?.toDrawable(resources)
                            root1.isEnabled = false
                            updateFieldValue(field.fieldPosId, fieldNew)
                        }
                    } else {
                        root1.text = field.fieldName
                    }
                }
            }
        }
        if (isNewFieldDrop) {
            // Posting lets the view be attached and measured before the drag begins.
            radioCheckBoxBinding.root.post {
                startFieldDrag(field, this, radioCheckBoxBinding)
            }
        }
    }

    /**
     * The button text changes only when drafts are allowed and sending is not. Otherwise, and
     * always while signing, the current text is left as it is.
     */
    fun updateSendButtonText(requestStatus: String?) {
        val vm = editorViewModel

        if (vm.hasToSign()) return

        val showDraft = vm.userDetail?.isDocumentDraftAllowed(requestStatus) == true

        if (showDraft) {
            val showSend = vm.userDetail?.isDocumentSendAllowed(requestStatus) == true
            if (!showSend) {
                // Correction requests get the "correct and save" label instead of plain save.
                val isCorrectionFlow = vm.documentDetails?.requestStatus == RequestStatus.CORRECTION.status

                binding.sendOrFinishBtn.text =
                    if (isCorrectionFlow) {
                        getString(string.zsign_sdk_correction_document_correct_and_save_text)
                    } else {
                        getString(string.zsign_sdk_save)
                    }
            }
        }
    }

    /**
     * Clearing the selection here only shows the no-network toast.
     */
    override fun clearSelection() {
        showCustomToast(this, getString(string.zsign_sdk_no_network_message), Toast.LENGTH_SHORT)
    }
}
