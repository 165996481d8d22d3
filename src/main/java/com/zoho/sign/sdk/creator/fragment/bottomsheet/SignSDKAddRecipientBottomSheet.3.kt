package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.view.View
import android.view.inputmethod.EditorInfo
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.SignSDKActionAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.adapter.SignSDKCountryCodeAdapter
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBinding
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.generateRandomNumber
import com.zoho.sign.sdk.extension.getCountryCodeList
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(), CountryCodeItemClickListener,
    ActionItemClickListener {
	private lateinit var viewModel : SignSDKCreatorRecipientManagerViewModel
	private lateinit var binding: BottomSheetSignSdkAddRecipientLayoutBinding
    private lateinit var countryCodeAdapter: SignSDKCountryCodeAdapter
    private lateinit var autoCompleteAdapter: SignSDKAutoCompleteTextViewAdapter
    private lateinit var actionAdapter: SignSDKActionAdapter

	private fun setupCountryCodeSearchView() {
		viewModel.countryCodePicker = getCountryCodeList(requireActivity())
		// The adapter must exist before updateList below is called on it.
		setupCountryCodeListAdapter()
		countryCodeAdapter.updateList(viewModel.countryCodePicker.countryCodeList)
		binding.searchETxt.imeOptions = EditorInfo.IME_ACTION_SEARCH
		setupCountryCodeViewTextChangeListener()

	}
	private fun setupBottomSheetTitle(){
		if (viewModel.isModify) {
			binding.titleName = getString(R.string.zsign_sdk_add_recipient_bottomsheet_toolbar_edit_title_text)
		} else {
			binding.titleName = getString(R.string.zsign_sdk_add_recipient_bottomsheet_toolbar_add_title_text)
		}
	}


	private fun setupAutoCompleteAdapter() {
		autoCompleteAdapter =
			SignSDKAutoCompleteTextViewAdapter(requireContext(), ArrayList())
	}


	/*
	* Action Nodes adapter setup
	* */
	private fun setupActionListAdapter() {
		actionAdapter = SignSDKActionAdapter(this@SignSDKAddRecipientBottomSheet)
		binding.actionList.adapter = (actionAdapter)
		actionAdapter.setIsEnabled(viewModel.isDisableAction)
		actionAdapter.updateList(viewModel.actionList)
	}

	override fun onActionItemClicked(position: Int) {
		updateActionAdapter(position)
	}

	private fun updateActionAdapter(position: Int) {
		// Host fields are cleared only when leaving the host action, so a re-click on position 2
		// keeps what was typed.
		if (position != 2) {
			binding.hostEmailETxt.setText("")
			binding.hostNameETxt.setText("")
			binding.emailRadioBtn.isChecked = true
		}
		binding.deliveryModeEmail.visibility = View.VISIBLE
		viewModel.actionType = ActionType.values()[position].type
		// Position 2 is the only action that shows the host fields and allows only email delivery.
		// Every other position clears the host fields and resets verification to email.
		// ActionType's declaration order must match the adapter's list order, since the position
		// indexes straight into values().
		binding.hostLayoutGroup.visibility = if (position == 2) View.VISIBLE else View.GONE
		binding.deliveryModeEmailSms.visibility = if (position != 2) View.VISIBLE else View.GONE
		if (position == 2) {
			binding.deliveryModeEmail.isChecked = true
		}
		actionAdapter.setSelectedPosition(position)
	}

	/*
	* Widget Listeners
	* */


	private fun setupAddRecipientViewChangeListeners() {
		setupAuthenticationSwitchChangeListener()
		setupEmailRadioButtonChangeListener()
		setupSmsRadioButtonChangeListener()
		setupOfflineRadioButtonChangeListener()
		setupEmailDeliveryModeRadioButtonChangeListener()
		setupEmailSMSDeliveryModeRadioButtonChangeListener()
	}

	private fun setupAuthenticationSwitchChangeListener() {
		binding.authenticationTitleSwitch.setOnCheckedChangeListener { _, isChecked ->
			viewModel.isVerificationEnabled = isChecked
			binding.authenticationLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
			setDefaultChecked(viewModel.isVerificationEnabled)
			enableOrDisableVerificationType()

		}
	}


	private fun setupEmailRadioButtonChangeListener() {
		binding.emailRadioBtn.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				binding.smsRadioBtn.isChecked = false
				binding.authenticationOfflineRadioBtn.isChecked = false
				viewModel.verificationType = "EMAIL"
			}
		}
	}

	private fun setupSmsRadioButtonChangeListener() {
		binding.smsRadioBtn.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				binding.emailRadioBtn.isChecked = false
				binding.authenticationOfflineRadioBtn.isChecked = false
				viewModel.verificationType = "SMS"
				validateAuthenticateSmsLayout()
			}
		}
	}

	private fun setupOfflineRadioButtonChangeListener() {
		binding.authenticationOfflineRadioBtn.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				// The code is generated only once and kept, so toggling offline off and on shows
				// the same code.
				if (viewModel.verificationCode.isNullOrEmpty()) {
					viewModel.verificationCode = generateRandomNumber()
				}
				viewModel.verificationType = "OFFLINE"
				updateVerificationCodeInUI()
				binding.emailRadioBtn.isChecked = false
				binding.smsRadioBtn.isChecked = false
			}
			// Runs on uncheck too, so checking email or SMS hides the offline code row.
			binding.authenticationOfflineItemLayout.visibility =
				if (!isChecked) View.GONE else View.VISIBLE
		}
	}
	private fun setupEmailDeliveryModeRadioButtonChangeListener(){
		binding.deliveryModeEmail.setOnCheckedChangeListener { compoundButton, ischecked ->
			if (ischecked){
				binding.deliveryModeEmailSms.isChecked = false
				viewModel.deliveryMode = "EMAIL"
			}

		}
	}

	private fun setupEmailSMSDeliveryModeRadioButtonChangeListener(){
		binding.deliveryModeEmailSms.setOnCheckedChangeListener { compoundButton, ischecked ->
			if (ischecked) {
				binding.deliveryModeEmail.isChecked = false
				viewModel.deliveryMode = "EMAIL_SMS"
				validateAuthenticateSmsLayout()
			}else{
				// Unchecking email+SMS re-checks email, so one delivery mode always stays
				// selected.
				binding.deliveryModeEmail.isChecked = true
			}
		}
	}
}
