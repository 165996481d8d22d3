package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.graphics.drawable.Animatable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.creator.adapter.SignSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKCountryCodeAdapter
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.domainmodel.CountryCode
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAddRecipientBottomSheetViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getProgressBarDrawable
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import java.util.Locale

class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    CountryCodeItemClickListener,
    ActionItemClickListener {

    private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding
    private lateinit var countryCodeAdapter: SignSDKCountryCodeAdapter
    private lateinit var autoCompleteAdapter: SignSDKAutoCompleteTextViewAdapter
    private lateinit var viewModel: SignSDKCreatorRecipientManagerViewModel
    private lateinit var addRecipientBottomSheetViewModel: SignSDKAddRecipientBottomSheetViewModel

    /**
     * Each method row shows only when the view model enables it; the offline row is also hidden
     * for template and template quick send.
     */
    private fun enableDisableAuthenticationMode() {
        binding.emailRadioBtn.visibility = if (addRecipientBottomSheetViewModel.isMailAuthenticationEnabled()) View.VISIBLE else View.GONE
        binding.smsRadioBtn.visibility = if (addRecipientBottomSheetViewModel.isSmsAuthenticationEnabled()) View.VISIBLE else View.GONE
        binding.authenticationOfflineLayout.visibility = if (addRecipientBottomSheetViewModel.isOfflineAuthenticationEnabled() && !viewModel.isFromTemplate() && !viewModel.isFromTemplateQuickSend()) View.VISIBLE else View.GONE
        binding.authenticationTitleSwitch.isChecked = addRecipientBottomSheetViewModel.isEnforceAuthenticationEnabled()
        // Offline is the only method turned on, and from a template its row is hidden above, so
        // the switch is locked because no visible method could be picked.
        if (addRecipientBottomSheetViewModel.isOfflineAuthenticationEnabled()
            && !addRecipientBottomSheetViewModel.isMailAuthenticationEnabled()
            && !addRecipientBottomSheetViewModel.isSmsAuthenticationEnabled()
            && (viewModel.isFromTemplate() || viewModel.isFromTemplateQuickSend())
        ) {
            binding.authenticationTitleSwitch.isEnabled = false
        }
    }

    private fun enableDisableDeliveryMode() {
        // Email is re-checked as the default on every call; email plus SMS is offered only when
        // enabled and the action is not in-person signing.
        binding.deliveryModeEmail.isChecked = true
        binding.deliveryModeEmailSms.visibility = if (addRecipientBottomSheetViewModel.isEmailSMSDeliveryModeEnabled() && viewModel.getActionType() != ActionType.INPERSONSIGN.type) View.VISIBLE else View.GONE
    }

    /**
     * Role and signing order can't be typed into: they take no focus and show no cursor.
     */
    private fun setupQuickSendProperties() = with(binding) {
        roleETxt.apply {
            isFocusableInTouchMode = false
            isFocusable = false
            isCursorVisible = false
        }
        signingOrderETxt.apply {
            isFocusableInTouchMode = false
            isFocusable = false
            isCursorVisible = false
        }
    }

    private fun setupBottomSheetClickListeners() {
        setupClickEventListener()
    }

    private fun setupClickEventListener() = with(binding) {
        titleLayout.signSdkBottomSheetPositiveButton.setOnClickListener {
            this@SignSDKAddRecipientBottomSheet.hideKeyboard()
            // The keyboard is hidden even when validation then stops the submit.
            if (!isMandatoryFieldsAreValid()) return@setOnClickListener
            when {
                // With verification on, the security fields must also pass; otherwise the
                // mandatory fields alone are enough.
                viewModel.isVerificationEnabled() -> if (isSecurityFieldsAreValid()) createRecipientAction()
                else -> createRecipientAction()
            }
        }
    }

    private fun fetchRecipients(name: String, inputView: AutoCompleteTextView, isHost: Boolean) = with(binding) {
        if (isHost) {
            hostEmailTxtLayout.apply {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = requireContext().getProgressBarDrawable()
                (endIconDrawable as Animatable).start()
            }
        } else {
            emailTxtLayout.apply {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = requireContext().getProgressBarDrawable()
                (endIconDrawable as Animatable).start()
            }
        }
        getUsers(inputView, name, isHost)
    }

    private fun getUsers(inputView: AutoCompleteTextView, searchName: String, isHost: Boolean) {
        // The old suggestions are cleared and the dropdown opened before the new search starts.
        autoCompleteAdapter.updateList(emptyList())
        inputView.setAdapter(autoCompleteAdapter)
        inputView.showDropDown()
        when {
            // The host field searches sign users; recipient fields search general users.
            isHost -> addRecipientBottomSheetViewModel.getSignUsers(searchName)
            else -> addRecipientBottomSheetViewModel.getUsers(searchName)
        }
    }

    private fun setupCountryCodeViewTextChangeListener() {
        setupSearchTextChangeListener()
    }

    private fun setupSearchTextChangeListener() = with(binding) {
        searchETxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is treated as empty, which brings back the full list.
                filterCountryList(if (s.isNullOrEmpty()) "" else s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Matching is a case-insensitive substring test on name or dial code, so "91" matches a dial
     * code of "+91".
     */
    private fun filterCountryList(searchString: CharSequence) {
        val filteredList = arrayListOf<CountryCode>()
        val countryCodeList = viewModel.getCountryCodePicker().getCountryCodeList()
        if (countryCodeList.isNullOrEmpty()) {
            filteredList.addAll(countryCodeList)
        } else {
            if (searchString.isEmpty()) {
                filteredList.addAll(countryCodeList)
            } else {
                for (country in countryCodeList) {
                    if (country.name.lowercase(Locale.getDefault()).contains(searchString.toString().lowercase(Locale.getDefault()))) {
                        filteredList.add(country)
                    }
                    if (country.dialCode.lowercase(Locale.getDefault()).contains(searchString.toString().lowercase(Locale.getDefault()))) {
                        filteredList.add(country)
                    }
                }
            }
        }
        // On no match the empty view shows and the adapter keeps its previous list behind the
        // hidden list view.
        if (filteredList.isEmpty()) {
            binding.countryCodeList.visibility = View.GONE
            binding.countryCodeEmptyView.root.visibility = View.VISIBLE
        } else {
            binding.countryCodeList.visibility = View.VISIBLE
            binding.countryCodeEmptyView.root.visibility = View.GONE
            countryCodeAdapter.updateList(filteredList)
        }
    }

}
