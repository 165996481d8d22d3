package com.zoho.sign.sdk.editor.viewmodel

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PageSize
import com.zoho.sign.sdk.editor.model.PaymentFieldDetails
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.deviceFontSizeFromServer
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import java.util.TreeMap
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

class SignSDKDocumentEditorViewModel: ViewModel() {
    private lateinit var documentIdMap:MutableMap<String, Int>
    private var isFromTemplate=false
    private lateinit var recipientPositionMap:MutableMap<Int, Int>
    private var isForReviewAndAccept:Boolean=false
    private var autoTextSizeMax: Int = 0
    private var checkboxCount = 0
    private var customDateCount = 0
    private var dropdownCount = 0
    private var textFieldCount = 0
    private var imageCount = 0
    private var requestStatus: String? = null
    private lateinit var paymentFieldDetails: PaymentFieldDetails

    private lateinit var recipientList: List<RecipientInfo>
    private var imagePointWidth: Int = 0
    private val maxServerFontSize: Float
    private var indexIncrementer: Int = 0
    private var selectedRecipientPosition=0
    private  var hasToSign=false
    private  var isSelfSign=false
    private var attachmentList= ArrayList<DomainAttachment>()
    private lateinit var pagePositionModelList: ArrayList<PagePositionModel>
    private lateinit var _recipientItemSelected:MutableLiveData<Int>
    private lateinit var idsMap:TreeMap<Int, JSONObject>

    private fun updateCacheIds(startCount: Int, totalCount: Int, documentId: String, pagePointSizeList: ArrayList<PagePositionModel>?) {
        var pageIndex = 0
        for (position in startCount until totalCount) {
            var pageSize = PageSize()
            // Pages with no supplied size, or a null or short list, get a default PageSize so
            // every page still gets an entry.
            if (!pagePointSizeList.isNullOrEmpty() && pagePointSizeList.size > pageIndex) {
                pageSize = pagePointSizeList[pageIndex].pageSize
            }
            // add(index, ...) inserts and shifts later entries, so startCount must not exceed the
            // current list size or it throws IndexOutOfBoundsException.
            pagePositionModelList.add(position, PagePositionModel(documentId, pageIndex, pageSize))
            pageIndex++
        }
    }

    fun updateMaxAutoTextSize(resources: Resources, viewPagerWidth: Int) {
        // Depends on imagePointWidth and the pager width; call again when either changes.
        autoTextSizeMax = deviceFontSizeFromServer(resources, maxServerFontSize, viewPagerWidth, imagePointWidth).roundToInt()
    }

    private fun getDocRecipientInfoList(documentAttachment: List<DomainAttachment>, actionsArrayList: List<DomainAction>, currentActionTab: Int): List<RecipientInfo> {
        val documentIdWithAttachmentIdsMap = getAttachmentsMap(documentAttachment)
        val recipientList = arrayListOf<RecipientInfo>()
        for (action in actionsArrayList) {
            val actualName = action.recipientName
            val actualEmail = action.recipientEmail
            val actualRole = getStringValue(action.actionType)
            val allowReject = action.actionId
            val privateMessage = action.privateMessage
            val verification = action.verificationType
            val verificationCode = action.verificationCode
            val status = action.actionStatus
            val verifyRecipient = action.verifyRecipient
            val signingOrder  = action.signingOrder
            val inPersonName = action.inPersonName
            val inPersonEmail = action.inPersonEmail
            val isHost = action.isHost

            val recipientInfo = RecipientInfo(actualName, actualEmail, actualRole, privateMessage, verification, getStringValue(verificationCode), null, status, allowReject, verifyRecipient, signingOrder, inPersonName, inPersonEmail, isHost)

            recipientInfo.countryCode = getStringValue(action.recipientCountryCode)
            recipientInfo.phoneNumber = getStringValue(action.recipientPhoneNumber)
            recipientInfo.cloudProviderName = action.cloudProviderName
            recipientInfo.resumeSigning = action.resumeSigning
            val actionStatus = action.actionStatus
            // Fields are built only while the request is still open and this action is not yet
            // signed, approved or hosted; otherwise the recipient is added with no fields, and the
            // type counters are not bumped.
            if (requestStatus!=RequestStatus.REJECTED.status && requestStatus!=RequestStatus.DECLINED.status && requestStatus!=RequestStatus.EXPIRED.status && requestStatus!=RequestStatus.COMPLETED.status && requestStatus!=RequestStatus.RECALLED.status&& !actionStatus.equals(RequestStatus.SIGNED.status, true)&&!actionStatus.equals(RequestStatus.APPROVED.status, true)&&!actionStatus.equals(RequestStatus.HOSTED.status, true)) {
                val fields = action.fields
                val fieldMap = LinkedHashMap<Int, RecipientFieldInfo>()
                for (field in fields) {
                    when (field.fieldTypeName) {
                        "Dropdown" -> {
                            dropdownCount += 1
                        }
                        "Image" -> {
                            imageCount += 1
                        }
                        "CustomDate" -> {
                            customDateCount += 1
                        }
                        "Textfield" -> {
                            textFieldCount += 1
                        }
                        "Checkbox" -> {
                            checkboxCount += 1
                        }
                        else -> {

                        }
                    }
                    val textFieldPropertyOld = field.textFieldProperty
                    val textFieldProperty = textFieldPropertyOld ?: DomainTextFieldProperty()
                    var fieldReadOnly = if(textFieldPropertyOld!=null) textFieldPropertyOld.isReadOnly else false
                    // Checkbox and radio group take the read-only flag from the field itself, not
                    // from the text property.
                    if(field.fieldTypeName == "Checkbox" || field.fieldTypeName =="Radiogroup"){
                        fieldReadOnly = field.isReadOnly
                    }
                    val documentId = field.documentId
                    val position = getPageNumber(getStringValue(documentId), field.pageNumber)
                    // Payment details are captured only for the signer; if several Checkout fields
                    // exist, the last one processed wins.
                    if(hasToSign && getStringValue(field.fieldTypeName) == "Checkout"){
                        paymentFieldDetails.fieldId =  getStringValue(field.fieldId)
                        paymentFieldDetails.amount =  field.amount
                        paymentFieldDetails.defaultValue =  getStringValue(field.defaultValue)
                        paymentFieldDetails.paid =  field.isPaid
                    }
                    val recipientFieldInfo = RecipientFieldInfo(field.fieldId, field.fieldName, getStringValue(field.descriptionToolTip), getStringValue(field.fieldTypeName), field.fieldValue, field.height.toString(), field.width.toString(), field.isMandatory, field.xValue.toString(), field.yValue.toString(), position, textFieldProperty, field.dateFormat, field.nameFormat, field.defaultValue, fieldReadOnly, documentId, field.validation, field.isDraggable, field.isResizable)
                    // indexIncrementer is never reset here, so the running index keeps growing
                    // across actions and across repeated calls.
                    indexIncrementer += 1
                    // Unique id built from recipient position, running field index and current tab
                    recipientFieldInfo.fieldPosId = ((selectedRecipientPosition + 1) * 1000 + (indexIncrementer) ) * (currentActionTab + 1)
                    recipientFieldInfo.dropDownValuesList.addAll(field.dropdownValues)
                    if (field.fieldTypeName == "Radiogroup") {
                        val subFields = field.subFields
                        recipientFieldInfo.subFieldList.addAll(subFields)
                    }
                    // Attachments tied to a field are taken out of the shared attachment list and
                    // moved onto that field.
                    documentIdWithAttachmentIdsMap[field.fieldId]?.let { fieldAttachmentList ->
                        fieldAttachmentList.forEach {
                            attachmentList.remove(it)
                        }
                        recipientFieldInfo.attachmentList = fieldAttachmentList
                    }
                    // Keyed by fieldPosId, so a repeated id replaces the earlier field;
                    // LinkedHashMap keeps insertion order.
                    fieldMap[recipientFieldInfo.fieldPosId] = recipientFieldInfo
                }
                recipientInfo.setFields(fieldMap)
            }
            recipientList.add(recipientInfo)
        }
        return recipientList
    }

    /**
     * Groups attachments by their field id. Empty input gives an empty map.
     */
    private fun getAttachmentsMap(attachmentsArrayList: List<DomainAttachment>): HashMap<String, ArrayList<DomainAttachment>> {
        val documentIdWithAttachmentIdsMap = HashMap<String,ArrayList<DomainAttachment>>()
        if (attachmentsArrayList.isNotEmpty()) {
            for (item in attachmentsArrayList) {
                val fieldId = getStringValue(item.fieldId)
                val fieldAttachmentList = documentIdWithAttachmentIdsMap[fieldId] ?: ArrayList()
                fieldAttachmentList.add(item)
                documentIdWithAttachmentIdsMap[fieldId] = fieldAttachmentList
            }
        }
        return documentIdWithAttachmentIdsMap
    }


    /**
     * Turns a page within one document into a page index across all documents by adding the page
     * counts of the keys met before it in documentIdMap's iteration order. Example: {A: 3, B: 5},
     * document B page 2 gives 3 + 2 = 5. An unknown document gives the total page count, and an
     * empty map gives 0.
     */
    private fun getPageNumber(documentId: String, actualPageNumber: Int): Int {
        var position = 0
        if (documentIdMap.isNotEmpty()) {
            for (key in documentIdMap.keys) {
                val pageCount = documentIdMap[key] ?: throw IllegalStateException("")
                if (key == documentId) {
                    position += actualPageNumber
                    return position
                }
                position += pageCount
            }
        }
        return position
    }


    fun loadRecipientDetails():Boolean{
        var recipientSpinnerText=false
        // Operator precedence makes a template always enter this branch; the hasToSign, isSelfSign
        // and isForReviewAndAccept checks only limit the listed request statuses.
        if (isFromTemplate||(requestStatus == RequestStatus.IN_PROGRESS.status || requestStatus == RequestStatus.DRAFT.status || requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status)&&!hasToSign&&!isSelfSign&&!isForReviewAndAccept) {
            if(recipientList.isNotEmpty()) {
                val recipientLoginEmailIds = ArrayList<RecipientInfo>()
                val recipientPositionMap = getRecipientPositionMap()
                var iterator = 0
                for ((i, info) in recipientList.withIndex()) {
                    // Only roles 0 to 3 go into the spinner; the map links spinner index to the
                    // index in recipientList.
                    if (info.role == 0 || info.role == 1 || info.role == 2||info.role==3) {
                        recipientLoginEmailIds.add(info)
                        recipientPositionMap[iterator] = i
                        iterator++
                    }
                }
                setRecipientPositionMap(recipientPositionMap)
                if (requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                    // No break, so the last unsigned sign or in-person-sign recipient is selected;
                    // if none match, the previous selection stays.
                    for ((i, recipient) in recipientList.withIndex()) {
                        if (recipient.actionType == ActionType.SIGN.type || recipient.actionType == ActionType.INPERSONSIGN.type) {
                            if (recipient.status == ActionStatus.NOACTION.action) {
                                setSelectedRecipientPosition(i)
                                _recipientItemSelected.value=i
                            }
                        }
                    }
                } else {
                    _recipientItemSelected.value=0
                }
                recipientSpinnerText = displayRecipient(recipientLoginEmailIds, getIntValue(_recipientItemSelected.value))
            }
        }
        return recipientSpinnerText
    }

    private fun displayRecipient(recipientEmailIds: ArrayList<RecipientInfo>, position: Int):Boolean{
        var recipientSpinnerText = ""
        // position must be within the filtered list or this throws.
        val recipientInfo = recipientEmailIds[position]
        // Any role other than 0 to 3 leaves the text empty, so the spinner text is not set and
        // false is returned.
        when (recipientInfo.role) {
            0, 1, 3-> {
                recipientSpinnerText = if (isFromTemplate) {
                    if(recipientInfo.recipientRole.isNullOrEmpty()) recipientInfo.email.toString() else recipientInfo.recipientRole!!
                } else {
                    recipientInfo.email.toString()
                }
            }
            2 -> {
                recipientSpinnerText =  if (isFromTemplate) {
                    when {
                        !recipientInfo.recipientRole.isNullOrEmpty() -> recipientInfo.recipientRole!!
                        !recipientInfo.inPersonName.isNullOrEmpty() -> recipientInfo.inPersonName!!
                        else -> recipientInfo.email.toString()
                    }
                } else {
                    recipientInfo.inPersonName.toString()
                }
            }
        }
        if (recipientSpinnerText.isNotEmpty()) {
            setRecipientSpinnerText(recipientSpinnerText)
        }
        return recipientSpinnerText.isNotEmpty()
    }

    // Returns the first id whose status object still holds a false flag, or 0 if none
    private fun fetchNextScopeItem(): Int {
        try {
            var keys: Iterator<String>
            // idsMap is a TreeMap, so ids are checked in ascending order and the lowest pending
            // one is returned.
            for (i in idsMap.keys) {
                val signStatus = idsMap[i]
                if (signStatus != null) {
                    keys = signStatus.keys()
                } else {
                    continue
                }
                while (keys.hasNext()) {
                    // A value that is neither a boolean nor a "true"/"false" string throws
                    // JSONException, which ends the search and returns 0.
                    if (!idsMap.getValue(i).getBoolean(keys.next())) {
                        return i
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns [width, height] in pixels. The hint is measured only when the text is empty and the
     * user has to sign.
     */
    fun getTextWidthAndHeight(textView: TextView): IntArray {

        val mTextPaint = Paint()
        val rect = Rect()
        val widthRH = IntArray(2)
        mTextPaint.typeface = textView.typeface
        mTextPaint.textSize = textView.paint.textSize
        val textWidth: Int
        val textHeight: Int
        var text: CharSequence = textView.text
        if (textView.text.isNullOrEmpty()&&!textView.hint.isNullOrEmpty()&&hasToSign){
            text=textView.hint
        }
        // The CharSequence overload of getTextBounds exists only from Q. It gives tight glyph
        // bounds, while the layout path below includes line ascent and descent, so heights differ
        // by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mTextPaint.getTextBounds(text, 0, text.length, rect)
            textWidth = rect.width()
            textHeight = rect.height()
        } else {
            val paint = TextPaint(Paint.LINEAR_TEXT_FLAG)
            paint.color = Color.parseColor("#000000")
            paint.textSize = textView.paint.textSize
            paint.typeface = textView.typeface
            val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The layout width is the measured text width, so single-line text lays out on one
                // line.
                StaticLayout.Builder.obtain(text.toString(), 0, text.toString().length, paint, paint.measureText(text.toString()).toInt())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0.0f, 1.0f)
                    .build()
            } else {
                StaticLayout(text.toString(), paint, paint.measureText(text.toString()).toInt(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true)
            }
            textWidth = staticLayout.width
            textHeight = staticLayout.height
        }

        widthRH[0] = textWidth
        widthRH[1] = textHeight
        return widthRH

    }





}
