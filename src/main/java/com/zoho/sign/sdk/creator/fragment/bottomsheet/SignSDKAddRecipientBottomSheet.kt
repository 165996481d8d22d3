package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.SignSDKActionAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKCountryCodeAdapter
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAddRecipientBottomSheetViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.getDeviceCountryCode
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKTextFilter
import com.zoho.sign.sdk.util.SignSDKUtil

/**
 * Bottom sheet used to add or modify a recipient.
 */
class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    CountryCodeItemClickListener, ActionItemClickListener {


    /**
     * Must be set through setListener before it is read, or the lateinit access throws.
     */
    private lateinit var listener: RecipientAddedListener

    private lateinit var viewModel : SignSDKCreatorRecipientManagerViewModel

    private lateinit var signSDKUtil: SignSDKUtil

    private lateinit var signSDKPreference: SignSDKPreference

    private var autoCompleteAdapter: SignSDKAutoCompleteTextViewAdapter? = null

    private var actionAdapter: SignSDKActionAdapter? = null

    private var countryCodeAdapter: SignSDKCountryCodeAdapter? = null

    private lateinit var viewFlipper : ViewFlipper

    private lateinit var addRecipientBottomSheetViewModel : SignSDKAddRecipientBottomSheetViewModel

    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding

    fun setListener(listener : RecipientAddedListener){
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the root view itself.
        binding = BottomSheetSignSdkAddRecipientLayoutBinding.inflate(inflater, container, false)
        binding.nextButton = true
        binding.enableButton = true
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because setupViewModel writes to binding, which
        // must already be inflated.
        init()
    }

    private fun init() {
        signSDKUtil = SignSDKUtil.getInstance()
        signSDKPreference = SignSDKPreference.getInstance()
        setupViewModel()
        subscribeToViewModel()
    }

    private fun setupViewModel() {
        // Scoped to the activity so this sheet shares recipient state, such as recipientList and
        // the mode flags, with the screen that opened it.
        viewModel = ViewModelProvider(requireActivity()).get(
            SignSDKCreatorRecipientManagerViewModel::class.java
        )
        // Scoped to this fragment, so this state is cleared when the sheet is destroyed.
        addRecipientBottomSheetViewModel = ViewModelProvider(this).get(SignSDKAddRecipientBottomSheetViewModel::class.java)
        // Uses the view lifecycle rather than the fragment's, so LiveData bound in the layout
        // stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun initViews() {
        setBottomSheetBackgroundColor()
        viewFlipper = binding.addRecipientViewFlipper
        setupInputFilters()
        setupAddRecipientDetailsViews()
        setupCountryCodeSearchView()
        setupLanguageSpinnerAdapter()
        setupBottomSheetClickListeners()

    }

    private fun setupLanguageSpinnerAdapter() {
        val countries = resources.getStringArray(R.array.signSdkRecipientLanguage)
        val adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, countries)
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.languageSpinner.adapter =adapter
    }

    private fun setBottomSheetBackgroundColor() {
        binding.root.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.sign_sdk_bottom_sheet_rounded_corner,
            null
        )?.apply {
            // SRC_IN replaces the drawable's colour while keeping its alpha, so the rounded
            // corners survive the tint.
            colorFilter = PorterDuffColorFilter(
                ResourcesCompat.getColor(
                    resources,
                    R.color.sign_sdk_secondary_background_color,
                    null
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun setupInputFilters() {
        // Assigning filters replaces the whole array, including any max length from the layout.
        // Limits are 100 for role and names, 250 for emails and 1000 for the private message.
        binding.roleETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.roleTxtLayout), InputFilter.LengthFilter(
                100
            )
        )
        binding.nameETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.nameTxtLayout), InputFilter.LengthFilter(
                100
            )
        )
        binding.emailETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.emailTxtLayout), InputFilter.LengthFilter(
                250
            )
        )
        binding.hostNameETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.hostNameTxtLayout), InputFilter.LengthFilter(
                100
            )
        )
        binding.hostEmailETxt.filters = arrayOf(
            SignSDKTextFilter(requireActivity(), binding.hostEmailTxtLayout), InputFilter.LengthFilter(
                250
            )
        )
        binding.privateMsgETxt.filters = arrayOf(
            SignSDKTextFilter(
                requireActivity(),
                binding.privateMsgTxtLayout
            ), InputFilter.LengthFilter(1000)
        )
    }

    private fun setupAddRecipientDetailsViews() {
        // A disabled role field is still shown, just not editable.
        binding.roleTxtLayout.visibility =
            if (viewModel.isFromTemplate || viewModel.isShowDisabledRoleField) View.VISIBLE else View.GONE
        // Turning off focus as well as disabling stops the keyboard opening and the cursor
        // appearing on the read-only role.
        if (viewModel.isShowDisabledRoleField) {
            binding.roleTxtLayout.isEnabled = false
            binding.roleETxt.isCursorVisible = false
            binding.roleETxt.isFocusable = false
            binding.roleETxt.isFocusableInTouchMode = false
        }
        if (viewModel.isSendInOrderEnabled) {
            binding.signingOrderTxtLayout.visibility = View.VISIBLE
            // The new recipient signs after everyone already listed, e.g. 3 recipients gives 4.
            binding.signingOrderETxt.setText(String.format(getString(R.string.zsign_sdk_common_resource_text),viewModel.recipientList.size+1))
        }

        setupBottomSheetTitle()
        loadContactListFromDevice()
        setupAutoCompleteAdapter()
        setupActionListAdapter()
        setupAddRecipientViewChangeListeners()
        setupAddRecipientViewClickListeners()
        setupAddRecipientViewTextChangeListeners()
        setupAddRecipientViewEditorActionListeners()
        enableDisableAuthenticationMode()
        enableDisableDeliveryMode()
        setupAddRecipientViewFocusChangeListeners()
        // Defaults to "+1" when no device country code can be resolved.
        binding.authenticationSmsCountryCodeETxt.setText(requireContext().getDeviceCountryCode("+1"))
        if (viewModel.isFromTemplateQuickSend) {
            setupQuickSendProperties()
        }
        // Runs last, so values of the recipient being modified replace the defaults set above,
        // including the country code.
        if (viewModel.isModify ){
            preFillEditableDetails()
        }

    }

    companion object {
        const val TAG = "addRecipientSheet"
        fun newInstance(): SignSDKAddRecipientBottomSheet {
            return SignSDKAddRecipientBottomSheet()
        }

    }
}
