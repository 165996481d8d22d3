/*
 * Hosts the visible-signature screen, where the user supplies a signature image, an initial image
 * and, depending on view-model flags, a signing reason. Views are looked up by hand into a
 * FragmentVisibleSignatureBinding, and the images live in the activity-shared view model, which is
 * refreshed when the credential-creation activity returns a bitmap. Tapping a card opens a chooser
 * bottom sheet, and CredentialSelectionHandler forwards a picked source and kind to
 * launchCredentialCreation. Picked reasons come back through PredefinedReasonSelectionHandler into
 * setPredefinedReason. saveSignature validates the inputs and reports to the host listener, while
 * system back and toolbar navigation report cancellation.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.databinding.FragmentVisibleSignatureBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKVisibleSignatureViewModel
import com.zoho.sign.sdk.extension.addRequiredHintMarker
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom
import com.zoho.sign.sdk.util.EmojiInputFilter
import com.zoho.sign.sdk.util.ZSSDKTextFilter
import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet
import androidx.activity.OnBackPressedCallback

class ZSSDKVisibleSignatureFragment : Fragment() {

    /**
     * Set only when the attaching context is ZSSDKEditorActivity; otherwise it stays null, and
     * cancel and save notifications are skipped.
     */
    private var listener : ZSSDKVisibleSignFragmentListener?=null

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVisibleSignatureBinding

    /**
     * Scoped to the host activity, so the bitmaps, reasons and flags read here are the same
     * instance that any other fragment of that activity gets when it requests this view model.
     */
    private val viewModel : ZSSDKVisibleSignatureViewModel by activityViewModels()
    private val zssdkUtil: ZSSDKUtil = ZSSDKUtil.getInstance()

    /**
     * State:
     * Whether user is creating signature or initial
     **/
    private var type : String?=null


    /**
     * Custom back handler, When user clicks on system back button from the signature page
     * the callback is removed and the listener is notified
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // The callback is constructed enabled, so this fragment intercepts system back for as
            // long as the callback is registered.
            override fun handleOnBackPressed() {
                exitFragment()
            }
        }

    /**
     * Both system back and toolbar navigation end here. Removing the callback first lets the next
     * back press fall through to default handling.
     */
    private fun exitFragment() {
        onBackPressedCallback.remove()
        listener?.onSignCancelled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ZSSDKEditorActivity) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so that it is already in place when child fragments
        // restored by super.onCreate are attached.
        childFragmentManager.addFragmentOnAttachListener(visibleSignatureFragmentListener())
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner keeps the callback active only while the
        // fragment is at least started, and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout parameters.
        val view = inflater.inflate(AppResources.layout.fragment_visible_signature, container, false)
        // Look up every required child view; the first one missing is reported by its resource name
        var missingId = AppResources.ViewIds.initial_card
        // missingId is set before each lookup. When a lookup yields null, return@run leaves the
        // block with missingId naming the view that failed. Full success returns from onCreateView
        // inside the block, so the throw below runs only on a miss.
        run {
            val initialCard = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@run
            missingId = AppResources.ViewIds.initial_container
            val initialContainer = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = AppResources.ViewIds.initial_image
            val initialImage = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@run
            missingId = AppResources.ViewIds.initial_image_container
            val initialImageContainer = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = AppResources.ViewIds.predefined_reason_edit_txt
            val predefinedReasonEditTxt = ViewBindings.findChildViewById<View>(view, missingId) as TextInputEditText? ?: return@run
            missingId = AppResources.ViewIds.predefined_reason_txt_input_layout
            val predefinedReasonTxtInputLayout = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout? ?: return@run
            missingId = AppResources.ViewIds.reason_edit_txt
            val reasonEditTxt = ViewBindings.findChildViewById<View>(view, missingId) as TextInputEditText? ?: return@run
            missingId = AppResources.ViewIds.reason_txt_input_layout
            val reasonTxtInputLayout = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout? ?: return@run
            missingId = AppResources.ViewIds.save_btn
            val saveBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@run
            missingId = AppResources.ViewIds.signature_card
            val signatureCard = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@run
            missingId = AppResources.ViewIds.signature_container
            val signatureContainer = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = AppResources.ViewIds.signature_image
            val signatureImage = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@run
            missingId = AppResources.ViewIds.signature_image_container
            val signatureImageContainer = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = AppResources.ViewIds.toolBar
            val toolBar = ViewBindings.findChildViewById<View>(view, missingId) as MaterialToolbar? ?: return@run
            missingId = AppResources.ViewIds.toolbar_divider
            val toolbarDivider = ViewBindings.findChildViewById<View>(view, missingId) as MaterialDivider? ?: return@run
            missingId = AppResources.ViewIds.toolbar_guide_line
            val toolbarGuideLine = ViewBindings.findChildViewById<View>(view, missingId) as Guideline? ?: return@run
            // Arguments must follow the binding constructor's parameter order. The root is cast to
            // ConstraintLayout, so a layout with another root type fails here with
            // ClassCastException.
            binding = FragmentVisibleSignatureBinding(
                view as ConstraintLayout, initialCard, initialContainer, initialImage, initialImageContainer,
                predefinedReasonEditTxt, predefinedReasonTxtInputLayout, reasonEditTxt, reasonTxtInputLayout,
                saveBtn, signatureCard, signatureContainer, signatureImage, signatureImageContainer,
                toolBar, toolbarDivider, toolbarGuideLine
            )
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draws any bitmaps the shared view model already holds, or shows the placeholders with
        // their tap handlers.
        updateSignatureView()
        updateInitialView()

        /**
         * Reason Text box
         */

        if (viewModel.allowPredefinedReason){
            // Predefined reasons take priority over the plain reason flag. The free-text field
            // starts hidden and appears only when setPredefinedReason receives the custom option.
            // Its hint switches to the custom-reason text only when custom reasons are allowed.
            if(viewModel.allowCustomReason) {
                binding.reasonTxtInputLayout.hint =
                    getString(AppResources.string.zsign_sdk_document_editor_activity_visible_signature_custom_reason_hint)
            }
            binding.reasonTxtInputLayout.visibility = View.GONE
            binding.predefinedReasonTxtInputLayout.visibility = View.VISIBLE
        }else if (viewModel.allowVisibleSignReason){
            binding.reasonTxtInputLayout.hint = getString(AppResources.string.zsign_sdk_document_editor_activity_visible_signature_reason_hint)
            binding.predefinedReasonTxtInputLayout.visibility = View.GONE
            binding.reasonTxtInputLayout.visibility = View.VISIBLE
        }else {
            binding.predefinedReasonTxtInputLayout.visibility = View.GONE
            binding.reasonTxtInputLayout.visibility = View.GONE
        }
        // Assigning filters replaces any set by the layout. The length filter caps input at 50
        // characters, while saveSignature needs at least 10 after trimming, so an accepted typed
        // reason lies between those bounds.
        binding.reasonEditTxt.filters = arrayOf<InputFilter>(EmojiInputFilter(), ZSSDKTextFilter(requireContext(), binding.reasonTxtInputLayout),InputFilter.LengthFilter(50))

        // Restores a reason kept in the view model; a null or empty value leaves the field as it
        // was laid out.
        if (!viewModel.visibleSignReason.isNullOrEmpty()){
            binding.reasonEditTxt.setText(viewModel.visibleSignReason)
        }

        /**
         * Add required mark to the hints of the reason and predefined reason txtinputlayouts
         */
        binding.reasonTxtInputLayout.addRequiredHintMarker()
        binding.predefinedReasonTxtInputLayout.addRequiredHintMarker()

        // The watchers only clear errors on non-empty input; errors are set only by saveSignature.
        binding.reasonEditTxt.addTextChangedListener(ReasonTextWatcher(binding))
        binding.predefinedReasonEditTxt.addTextChangedListener(PredefinedReasonTextWatcher(binding))
        binding.toolBar.setNavigationOnClickListener {
            exitFragment()
        }

        binding.saveBtn.setOnClickListener {
            saveSignature()
        }

        // Tapping the predefined-reason field opens the reason picker.
        binding.predefinedReasonEditTxt.setOnClickListener {
            showPredefinedReasons()
        }
    }

    /**
     * type records which card was tapped so that showCredentialChooser can open the matching
     * chooser.
     */
    fun chooseSignature(){
        type = "signature"
        showCredentialChooser()
    }

    fun chooseInitial(){
        type = "initial"
        showCredentialChooser()
    }

    /**
     * The comparison ignores case, so the lowercase value from chooseInitial matches. Any other
     * value, including null, opens the signature chooser.
     */
    private fun showCredentialChooser() {
        if (type.equals("Initial",true)) {
            CredentialUpdateChooserBottomSheet.showInitialChooser(childFragmentManager)
        } else {
            CredentialUpdateChooserBottomSheet.showSignatureChooser(childFragmentManager)
        }
    }

    /**
     * CredentialSelectionHandler calls this. A null full name becomes an empty default text, and
     * the outcome arrives in credentialCreationActivityLauncher's callback.
     */
    internal fun launchCredentialCreation(from: CredentialFrom,cf : CredentialFor) {
        val creationMeta = ZSSDKCredentialCreationResultContract.CredentialCreationMeta(
            credentialFor = cf,
            credentialFrom = from,
            defaultText = viewModel.fullName.orEmpty()
        )
        credentialCreationActivityLauncher.launch(creationMeta, null)
    }

    /**
     * When a bitmap exists, the picked image is shown and the placeholder hidden. Otherwise the
     * placeholder is shown, and only in that case is the tap handler that opens the chooser
     * attached.
     */
    fun updateSignatureView(){
        if (viewModel.visibleSignSignatureBitmap != null){
            binding.signatureImage.setImageBitmap(viewModel.visibleSignSignatureBitmap)
            binding.signatureContainer.visibility = View.GONE
            binding.signatureImageContainer.visibility = View.VISIBLE
        }else {
            binding.signatureContainer.visibility = View.VISIBLE
            binding.signatureImageContainer.visibility = View.GONE
            binding.signatureCard.setOnClickListener {
                chooseSignature()
            }
        }
    }
    /**
     * Same image-or-placeholder switch as updateSignatureView, driven by the initial bitmap and
     * opening the initial chooser.
     */
    fun updateInitialView(){
        if (viewModel.visibleSignInitialBitmap != null){
            binding.initialImage.setImageBitmap(viewModel.visibleSignInitialBitmap)
            binding.initialContainer.visibility = View.GONE
            binding.initialImageContainer.visibility = View.VISIBLE
        }else {
            binding.initialContainer.visibility = View.VISIBLE
            binding.initialImageContainer.visibility = View.GONE
            binding.initialCard.setOnClickListener {
                chooseInitial()
            }
        }
    }

    /**
     * Launchers
     */
    private val credentialCreationActivityLauncher = registerForActivityResult(ZSSDKCredentialCreationResultContract()) {
            result: ZSSDKCredentialCreationResultContract.CredentialResult ->
        zssdkUtil.notifySignCallback()
        // A failed result, or one without a bitmap, changes nothing. A successful result must
        // carry credentialFor, or the !! throws.
        if (result.isSuccess && result.resultBitmap != null){
            when (result.credentialFor!!){
                // Stamp and image results are accepted but have no effect on this screen.
                CredentialFor.STAMP -> {

                }
                CredentialFor.IMAGE -> {

                }
                CredentialFor.SIGNATURE -> {
                    // The bitmap is stored in the view model before redrawing, so it outlives view
                    // recreation and is what saveSignature checks.
                    viewModel.visibleSignSignatureBitmap = result.resultBitmap
                    updateSignatureView()
                }
                CredentialFor.INITIAL -> {
                    viewModel.visibleSignInitialBitmap = result.resultBitmap
                    updateInitialView()
                }
            }
        }
    }

    fun saveSignature(){
        // Clicks stay disabled for the whole save attempt. Every failing check re-enables the
        // button before returning, while a successful save leaves it disabled.
        binding.saveBtn.isClickable = false

        // Reads the lateinit property once into a local that the rest of the method uses.
        val binding = binding

        // The signature is checked before the initial, so when both are missing only the signature
        // message appears.
        when {
            viewModel.visibleSignSignatureBitmap == null -> {
                showCustomToast(requireContext(), getString(AppResources.string.zsign_sdk_drawing_pad_activity_signature_empty_message),
                    Toast.LENGTH_SHORT)
                binding.saveBtn.isClickable = true
                return
            }
            viewModel.visibleSignInitialBitmap == null -> {
                showCustomToast(requireContext(), getString(AppResources.string.zsign_sdk_drawing_pad_activity_initial_empty_message),
                    Toast.LENGTH_SHORT)
                binding.saveBtn.isClickable = true
                return
            }
        }

        /**
         * If predefined-reason allowed, check if predefined reason is valid else check normal visible reason
         */

        if (viewModel.allowPredefinedReason){
            // The text is trimmed, so a whitespace-only selection counts as empty.
            if (binding.predefinedReasonEditTxt.text?.trim().isNullOrEmpty()){
                binding.predefinedReasonTxtInputLayout.error =
                    getString(AppResources.string.zsign_sdk_document_editor_activity_visible_signature_predefined_reason_error_text)

               binding.saveBtn.isClickable = true
                return
            }else if (isCustomReasonSelected()){
                if (binding.reasonEditTxt.text?.trim().isNullOrEmpty()){
                    binding.reasonTxtInputLayout.error =
                        getString(AppResources.string.zsign_sdk_document_editor_activity_visible_signature_reason_error_text)

                    binding.saveBtn.isClickable = true
                    return
                }else if (binding.reasonEditTxt.text?.trim().toString().length < 10){
                    binding.reasonTxtInputLayout.error =
                        getString(AppResources.string.zsign_sdk_document_editor_activity_visible_signature_reason_error_text)

                    binding.saveBtn.isClickable = true
                    return
                }
            }
        }else if (binding.reasonEditTxt.text?.trim().isNullOrEmpty() || binding.reasonEditTxt.text?.trim().toString().length < 10){
            if (viewModel.allowVisibleSignReason){
                binding.reasonTxtInputLayout.error =
                    getString(AppResources.string.zsign_sdk_document_editor_activity_visible_signature_reason_error_text)

                binding.saveBtn.isClickable = true
                return
            }
        }

        // The reason passed is the typed text when custom is selected. Otherwise it is the
        // predefined text if that is non-empty, else the typed text. The !! operators cannot
        // throw, because both bitmaps were checked above.
        listener?.onSignatureSaved(viewModel.visibleSignSignatureBitmap!!, viewModel.visibleSignInitialBitmap!!, if (isCustomReasonSelected()) binding.reasonEditTxt.text.toString().trim() else binding.predefinedReasonEditTxt.text?.trim().let { if (!it.isNullOrEmpty()) binding.predefinedReasonEditTxt.text.toString().trim() else binding.reasonEditTxt.text.toString().trim() })
    }
    /**
     * Exact, case-sensitive match of the trimmed field against the localized custom-option label.
     */
    private fun isCustomReasonSelected(): Boolean {
        return binding.predefinedReasonEditTxt.text.toString().trim() == getString(
            AppResources.string.zsign_sdk_document_editor_activity_visible_signature_custom_text)
    }
    /**
     * The reason list and current selection go into the sheet's arguments. The sheet is shown in
     * the child fragment manager, so the attach listener added in onCreate is notified.
     */
    fun showPredefinedReasons(){
        val reasonList = viewModel.predefinedReasons
        val selectedReason = getStringOrDefault(binding.predefinedReasonEditTxt.text?.trim().toString(),"")
        val reasonsBottomSheet = ZSSDKPredefinedReasonsBottomSheetFragment()
        reasonsBottomSheet.arguments = Bundle().apply {
            putStringArrayList("reasonList", reasonList)
            putString("selectedReason", selectedReason)
        }
        reasonsBottomSheet.show(childFragmentManager, "predefined_reasons_tag")
    }

    /**
     * PredefinedReasonSelectionHandler forwards picks here. Setting the text fires
     * PredefinedReasonTextWatcher, which clears a predefined-reason error for non-empty text. The
     * free-text field is shown only when the pick equals the custom label exactly.
     */
    internal fun setPredefinedReason(reason : String){
        binding.predefinedReasonEditTxt.setText(reason)
        binding.reasonTxtInputLayout.visibility = if (reason.equals(getString(
                AppResources.string.zsign_sdk_document_editor_activity_visible_signature_custom_text))) View.VISIBLE else View.GONE
    }
    companion object {
        const val TAG = "visible_signature_fragment"
    }
}
