package com.zoho.sign.sdk.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignatureFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorFieldManager
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuController
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorNetworkHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorSigningHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorDownloadViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorTemplateViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKVisibleSignatureViewModel
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONException
import q.B0_2

class ZSSDKEditorActivity : ZSSDKBaseActivity(),
    FieldItemClickListener,
    ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener,
    ZSSDKEditorPopupMenuClickHandler,
    B0_2,
    ZSSDKDialogOnClickListener,
    ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener,
    ZSSDKStatusSheetClickListener,
    ZSSDKSendMailResponseListener,
    ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor
{

    companion object {
        private const val VISIBLE_SIGNATURE_FRAGMENT_TAG = "visible_signature_fragment"
    }

    private lateinit var _editorBinding: ActivityZsSdkEditorBinding
    lateinit var fieldManager: ZSSDKEditorFieldManager
    lateinit var menuController: ZSSDKEditorMenuController
    lateinit var networkHandler: ZSSDKEditorNetworkHandler
    lateinit var signingHandler: ZSSDKEditorSigningHandler
    // These are lazy so ViewModelProvider is not called until first use, after the activity is
    // attached.
    private val visibleSignatureViewModel: Lazy<ZSSDKVisibleSignatureViewModel> = lazy { ViewModelProvider(this)[ZSSDKVisibleSignatureViewModel::class.java] }
    private val editorViewModel: Lazy<ZSSDKEditorViewModel> = lazy { ViewModelProvider(this)[ZSSDKEditorViewModel::class.java] }
    private val downloadViewModel: Lazy<ZSSDKEditorDownloadViewModel> = lazy { ViewModelProvider(this)[ZSSDKEditorDownloadViewModel::class.java] }
    private val receivedDocViewModel: Lazy<ZSSDKEditorReceivedDocViewModel> = lazy { ViewModelProvider(this)[ZSSDKEditorReceivedDocViewModel::class.java] }
    private val templateViewModel: Lazy<ZSSDKEditorTemplateViewModel> = lazy { ViewModelProvider(this)[ZSSDKEditorTemplateViewModel::class.java] }

    private val dragState: DragState = DragState()
    private val menuHolder: ZSSDKEditorMenuHolder = ZSSDKEditorMenuHolder()

    // finish() runs only once, even if several dialogs invoke this action.
    private val dialogInterfaceToCloseActivity: (() -> (Unit)) = {
        if (isFinishing.not()) {
            finish()
        }
    }

    override val supportFragmentManager2: FragmentManager
        get() = supportFragmentManager

    // This is registered as a field initializer, so it exists before the activity is started. The
    // callback ignores the result code, so a cancelled edit also runs updateFieldsAndFinish.
    private val editFieldActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateFieldsAndFinish()
        }

    /**
     * Shows the picked image inside the field, scaled to the field's height and kept within its width.
     */
    fun applyImageToField(currentDraggedView: View, textViewContainer: View, recipientField: DomainField, imageBitmap: Bitmap) {
        val editorViewModel = getEditorViewModel()
        val textView: TextView = findFieldTextView(textViewContainer)
        val height = imageBitmap.height
        val width = imageBitmap.width
        val left = textViewContainer.left
        val fieldHeight = editorViewModel.toViewHeight(recipientField.height.toFloat())
        var fieldWidth = editorViewModel.toViewWidth(recipientField.width.toFloat())
        val scaledWidth = width.toFloat() / height * fieldHeight
        // Text and hint are cleared so that only the bitmap background shows in the field.
        textViewContainer.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
        textView.text = ""
        textView.hint = ""
        textView.background = BitmapDrawable(resources, imageBitmap)
        // The width becomes the smaller of the aspect-scaled width and the field width, and the
        // height stays the field height. For example, a 400x200 bitmap in a 50-high field scales
        // to 100 wide: a 150-wide field shrinks to 100, while an 80-wide field stays 80.
        if (!(scaledWidth > fieldWidth)) {
            fieldWidth = scaledWidth
        }
        val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(fieldWidth.roundToInt(), fieldHeight.roundToInt())
        // Pull the field back when it would run past the page's right edge
        if (fieldWidth > editorViewModel.viewPagerWidth - left) {
            params.setMargins(0, 0, (fieldWidth - editorViewModel.viewPagerWidth - left).toInt() * -1, 0)
        }
        textViewContainer.layoutParams = params
        textViewContainer.invalidate()
        editorViewModel.updateImageField(recipientField, currentDraggedView, textViewContainer, currentDraggedView.id)
    }

    override fun getEditorViewModel(): ZSSDKEditorViewModel = editorViewModel.value

    fun getDownloadViewModel(): ZSSDKEditorDownloadViewModel = downloadViewModel.value

    override fun getTemplateViewModel(): ZSSDKEditorTemplateViewModel = templateViewModel.value

    override fun getReceivedDocViewModel(): ZSSDKEditorReceivedDocViewModel = receivedDocViewModel.value

    override val activity: ZSSDKEditorActivity get() = this

    override val binding: ActivityZsSdkEditorBinding get() = _editorBinding

    val closeActivityAction: (() -> Unit)
        get() = dialogInterfaceToCloseActivity

    // Image taps are ignored.
    override fun onImageTapped(e: MotionEvent) {

    }

    override fun onLegalTermsAgreed() {
        val editorViewModel = getEditorViewModel()
        getSigningViewModel().triggerSelectAndSignAction()
        updateSignButtonAndMenu()
        // Only the first action is considered. Witness details are shown only for a witness-sign
        // action that has sub-actions.
        editorViewModel.getDocumentDetails()?.actions?.firstOrNull()?.let {
            if (it.actionType == ActionType.WITNESSSIGN.type && getReceivedDocViewModel().getSubActionDetails().isNotEmpty()) {
                menuHolder.getWitnessDetails()?.isVisible = true
                val snackBarMessage = getString(R.string.zsign_sdk_editor_witness_details_entry_by_signer_message)
                showSnackbar(14, binding.editorViewPager, snackBarMessage, false)
            }
        }
    }

    /**
     * This is used to build the field name based on the type
     */
    fun buildFieldNameForType(model: DomainFieldModel): String? {
        val editorViewModel = getEditorViewModel()
        return when (model.fieldTypeName) {
            "Textfield",
            "Radiogroup",
            "Checkbox",
            "Checkboxgroup",
            "CustomDate",
            "Dropdown"
            -> {
                // The count is read after incrementing, so the suffix includes this new field. A
                // missing map entry reads as 0.
                editorViewModel.incrementFieldCount(model.fieldTypeName!!)
                val count = editorViewModel.fieldsCountMap[model.fieldTypeName].unboxIntOrZero()
                "${model.fieldName}-$count"
            }
            "Image" -> {
                // The limit is checked before incrementing, so a rejected eleventh image leaves
                // the count unchanged. Callers get null and must not add the field.
                if (editorViewModel.fieldsCountMap[model.fieldTypeName].unboxIntOrZero() >= 10) {
                    val errorMessage = getString(R.string.zsign_sdk_image_field_count_exceed_message)
                    showCustomToast(this@ZSSDKEditorActivity, errorMessage, 0)
                    return null
                }
                editorViewModel.incrementFieldCount(model.fieldTypeName!!)
                val count = editorViewModel.fieldsCountMap[model.fieldTypeName].unboxIntOrZero()
                "${model.fieldName}-$count"
            }
            else -> {
                // Other types keep their plain name and are not counted.
                model.fieldName
            }
        }
    }

    fun openSignatureOrInitialSheet(fieldId: Int, fieldName: String) {
        val editorViewModel = getEditorViewModel()
        // The visible-sign path returns early. Every other case falls through to the credential
        // chooser below.
        if (editorViewModel.shouldUseVisibleSign() && editorViewModel.isVisibleSignReasonAllowed()) {
            editorViewModel.setViewId(fieldId)
            editorViewModel.setCategory(fieldName.lowercase(Locale.ROOT))
            val visibleFragment = supportFragmentManager.findFragmentByTag(VISIBLE_SIGNATURE_FRAGMENT_TAG)
            // A second request while the fragment is already present hides it instead of adding a
            // duplicate.
            if (visibleFragment == null) {
                val fragment = ZSSDKVisibleSignatureFragment()
                visibleSignatureViewModel.value.apply {
                    this.allowVisibleSignReason = getEditorViewModel().isVisibleSignReasonAllowed()
                    this.visibleSignReason = getEditorViewModel().getVisibleSignReason()
                    // The list is cleared first so that reopening does not repeat reasons. The
                    // custom option is appended last, after the predefined ones.
                    predefinedReasons.clear()
                    predefinedReasons.addAll(getEditorViewModel().getUserSettings().predefinedReasons)
                    this.allowPredefinedReason = getEditorViewModel().getUserSettings().allowPredefinedVisibleSignReason
                    this.allowCustomReason = getEditorViewModel().getUserSettings().allowCustomReason
                    if (this.allowCustomReason) {
                        predefinedReasons.add(getString(R.string.zsign_sdk_document_editor_activity_visible_signature_custom_text))
                    }
                    // A host uses the editor's full name. Others get first and last name from the
                    // profile, trimmed so a missing part leaves no stray space. If both parts are
                    // missing, the result is an empty name.
                    val ownerName = if (editorViewModel.isHost()
                    ) {
                        editorViewModel.getFullName()
                    } else {
                        "${editorViewModel.getUserDetail()?.userProfile?.firstName.getStringOrDefault("")} ${editorViewModel.getUserDetail()?.userProfile?.lastName.getStringOrDefault("")}".trim()
                    }
                    fullName = ownerName
                    visibleSignSignatureBitmap = editorViewModel.getVisibleSignSignatureBitmap()
                    visibleSignInitialBitmap = editorViewModel.getVisibleSignInitialBitmap()
                }

                // The editor is hidden while the fragment is shown. Because of the back stack
                // entry, Back pops the fragment.
                binding.editorContainer.visibility = View.GONE
                binding.fragmentContainerView.apply {
                    visibility = View.VISIBLE
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.fragment_container_view, fragment, VISIBLE_SIGNATURE_FRAGMENT_TAG)
                        addToBackStack(VISIBLE_SIGNATURE_FRAGMENT_TAG)
                        commit()
                    }
                }
            } else {
                hideVisibleSignatureFragment()
            }
            return
        }

        val categoryViewModel = getEditorViewModel()
        categoryViewModel.setViewId(fieldId)
        categoryViewModel.setCategory(fieldName.lowercase(Locale.ROOT))

        // This is a case-sensitive match. Any name without "Initial" opens the signature chooser.
        if (fieldName.contains("Initial")) {
            CredentialUpdateChooserBottomSheet.showInitialChooser(supportFragmentManager)
        } else {
            CredentialUpdateChooserBottomSheet.showSignatureChooser(supportFragmentManager)
        }
    }

    override fun onPopupItemClicked() {
        // The lookup is keyed by the dragged view's id. With no dragged view, the key is null and
        // no model is found.
        val fieldModel = getEditorViewModel().fieldsMap[dragState.getFieldView()?.id]
        // Signature and Initial fields open the visible-sign or chooser sheet when visible sign
        // applies to a signer, self-sign or editable first recipient outside templates. Everything
        // else goes to the field edit screen.
        if (getEditorViewModel().shouldUseVisibleSign() && (getEditorViewModel().hasToSign() || getEditorViewModel().isSelfSign() || getEditorViewModel().isFirstRecipientEditable()) && getEditorViewModel().isFromTemplate().not()
            && (fieldModel?.fieldTypeName.equals("Signature") || fieldModel?.fieldTypeName.equals("Initial"))) {
            val fieldModel = getEditorViewModel().fieldsMap[dragState.getFieldView()?.id]
            getZsSdkUtil().setSelectedField(fieldModel)

            fieldModel?.let {
                openSignatureOrInitialSheet(it.fieldPosId, it.fieldTypeName.getStringOrDefault(""))
            }
            resetFieldSelection()
        } else {
            registerEventMediator(EventsName.DocumentEditor.EDIT_FIELD_PROPERTIES)
            // Grouped fields are looked up by their group id instead of the view id
            val childId = (dragState.getFieldView()?.getTag(R.id.radioGroupId) as Int?) ?: -1
            // The radio group tag is checked before the checkbox group tag. A result of -1 means
            // the view belongs to no group, so the lookup below falls back to the view's own id.
            val fieldRadioId = if (
                childId != -1
            ) {
                (dragState.getFieldView()?.getTag(R.id.radioGroupId) as Int?) ?: -1
            } else {
                (dragState.getFieldView()?.getTag(R.id.checkboxGroupId) as Int?) ?: -1
            }
            val fieldModelFromTypes = getEditorViewModel().fieldsMap[fieldRadioId.takeIf { it != -1 } ?: dragState.getFieldView()?.id]

            fieldModelFromTypes?.let { fieldModel ->
                getZsSdkUtil().setSelectedField(fieldModel)
                // Radio and checkbox groups always send 0 for fieldIdCount. Other types take the
                // view model's incrementer.
                var indexIncrementer = 0
                if (fieldModel.fieldTypeName != "Radiogroup" && fieldModel.fieldTypeName != "Checkboxgroup") {
                    indexIncrementer = getEditorViewModel().getIndexIncrementer()
                }
                // Only Checkout fields carry the checkout form details to the edit screen.
                if (fieldModel.fieldTypeName == "Checkout") {
                    getZsSdkUtil().setCheckOutFormDetails(getEditorViewModel().getCheckOutFormDetails())
                }
                // A props tag that fails to parse is only logged, and the edit screen still opens.
                try{
                    if(dragState.getFieldView()?.getTag(R.id.props) != null){
                        val jsonStr = dragState.getFieldView()?.getTag(R.id.props).toString()
                        getEditorViewModel().applyTextPropsJson(jsonStr)
                    }
                }catch(e: JSONException){
                    e.printStackTrace()
                }
                val vm = getEditorViewModel()
                // The props tag is read from the dragged view before the selection is reset here.
                resetFieldSelection()
                Intent(this, ZSSDKFieldsEditActivity::class.java).apply {
                    putExtra("fieldIdCount", indexIncrementer)
                    putExtra("maxFontSize", vm.autoTextSizeMax)
                    putExtra("viewPagerWidth", vm.viewPagerWidth)
                    putExtra("viewPagerHeight", vm.viewPagerHeight)
                    putExtra("imagePointWidth", vm.imagePointWidth)
                    putExtra("imagePointHeight", vm.imagePointHeight)
                    putExtra("isPreFillByYou", getEditorViewModel().isFromTemplate() && getEditorViewModel().selectedRecipientPosition == 0)
                    // && binds tighter than ||, so this is true when the first recipient is
                    // editable, or when the first recipient is selected in a template.
                    putExtra("isOwnerPreFillByYou" , getEditorViewModel().isFirstRecipientEditable() || getEditorViewModel().selectedRecipientPosition == 0 && getEditorViewModel().isFromTemplate())
                    putExtra("self_sign", getEditorViewModel().isSelfSign())
                    putExtra("is_from_template",getEditorViewModel().isFromTemplate())
                    editFieldActivityLauncher.launch(this)
                }
            }
        }
    }

    override fun onDialogButtonClick(requestCode: Int, inputText: String, fieldTypeName: String) {
        when (requestCode) {
            // Only request code 25 is handled. Other codes are ignored.
            25 -> {
                val editorViewModel = getEditorViewModel()
                when (fieldTypeName) {
                    "Company" -> {
                        getSigningViewModel().setCompany(inputText)
                    }

                    "Name" -> {
                        editorViewModel.setFullName(inputText)
                    }

                    "Email" -> {
                        editorViewModel.setEmail(inputText)
                    }

                    "Jobtitle" -> {
                        getSigningViewModel().setJobTitle(inputText)
                    }
                    "Date" -> {
                        // A Date dialog sets the user's date format rather than a profile value.
                        editorViewModel.setUserDateFormat(inputText.getStringOrDefault(""))
                    }
                }
                // The view id is captured before any updates so the later save uses the same id.
                val viewId = editorViewModel.getViewId()
                updateFieldValue(editorViewModel.getViewId(), inputText)
                // The on-page view is restyled directly only when the user is neither self-signing
                // nor the editable first recipient.
                if (!editorViewModel.isSelfSign() && !editorViewModel.isFirstRecipientEditable()) {
                    val currentDraggedView = dragState.getFieldView()?.let { findFieldContainer(it) }
                    currentDraggedView?.clearAnimation()
                    currentDraggedView?.let { updateFieldBinding(editorViewModel.getViewId(), it, inputText, false) }
                    currentDraggedView?.background = null
                    if (editorViewModel.isHost() && fieldTypeName != "Textfield") {
                        currentDraggedView?.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                    } else {
                        currentDraggedView?.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                    }
                }
                editorViewModel.fieldUpdated.value = true
                editorViewModel.setFieldClicked(false)
                // The non-host path saves the field (unless self-signing or first recipient
                // editable) and then adds a field model built from the selected widget position.
                if (!editorViewModel.isHost()) {
                    if (!editorViewModel.isSelfSign() && !editorViewModel.isFirstRecipientEditable()) {
                        getReceivedDocViewModel().saveFields(viewId, null)
                    }
                    addFieldWithValue(inputText, ZSSDKEditorUtil.createFieldModel(editorViewModel.getSelectedWidgetPosition(), editorViewModel.fieldTypeList.value), null)
                }
            }
        }
    }


}
