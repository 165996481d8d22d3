package com.zoho.sign.sdk.creator.activity

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAdditionalDetailsViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKTypeOrFolderSpinnerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.network.Status
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import java.util.Calendar

open class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener, RecipientManagerListener,
    TypeOrFolderClickListener, SignSDKDialogOnClickListener, RecipientAddedListener,
    SignSDKOnStartDragListener, PopupMenu.OnMenuItemClickListener {

    internal lateinit var binding: ActivitySignSdkCreatorBinding
    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    internal lateinit var typeOrFolderSpinnerViewModel: SignSDKTypeOrFolderSpinnerViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel
    private lateinit var additionalDetailsViewModel: SignSDKAdditionalDetailsViewModel

    private fun setupAdditionalDetailsViews() {
        // FOLDER and TYPE view click listeners
        binding.folderTxtSpinner.setOnClickListener {
            showSpinnerSheet(getString(R.string.zsign_sdk_create_activity_select_folder_text), "folder")
        }
        binding.docTypeTxtSpinner.setOnClickListener {
            showSpinnerSheet(getString(R.string.zsign_sdk_create_activity_select_type_text), "type")
        }

        binding.addFolderImg.setOnClickListener {
            val title = getString(R.string.zsign_sdk_folder_title_text)
            val hint = getString(R.string.zsign_sdk_create_activity_folder_name_hint)
            showInputAlertDialog(title, hint, 32)
        }
        binding.addTypeImg.setOnClickListener {
            val title = getString(R.string.zsign_sdk_type_title_text)
            val hint = getString(R.string.zsign_sdk_create_activity_type_name_hint)
            showInputAlertDialog(title, hint, 33)
        }

        binding.selectedDateTxt.setOnClickListener {
            showDatePicker()
        }

        // Checking one radio button unchecks the other, and that button's listener re-checks this
        // one. The loop stops because a listener fires only when the checked state actually
        // changes, so the two buttons stay mutually exclusive.
        binding.customDateRadioBtn.setOnCheckedChangeListener { _, isSelected ->
            binding.foreverRadioBtn.isChecked = !isSelected
            binding.selectedDateTxt.visibility = if (isSelected) View.VISIBLE else View.GONE
            // Today's date is seeded and the picker opened only when no date has been chosen yet.
            // Switching back to a custom date keeps a date picked earlier.
            if (isSelected && binding.selectedDateTxt.text.isEmpty()) {
                updateSelectDateText(Calendar.getInstance())
                showDatePicker()
            }
        }

        binding.foreverRadioBtn.setOnCheckedChangeListener { _, isSelected ->
            binding.customDateRadioBtn.isChecked = !isSelected
            binding.selectedDateTxt.visibility = if (isSelected) View.GONE else View.VISIBLE
        }

        subscribeToTypeOrFolderNetworkState()
        subscribeToAdditionalDetailsNetworkState()
        loadFolderList()
        loadTypeList()
        // Default sending options are applied only when the details are not being edited, so
        // edited values are not overwritten by user settings.
        if (!creatorDocUploaderViewModel.isEditDetails) {
            subscribeForLoadingUserSettings()
        }
    }

    private fun subscribeForLoadingUserSettings() {
        // A null emission is ignored, so the settings fields stay as they were until options
        // arrive.
        additionalDetailsViewModel.loadSendingOptions().observe(this, Observer { sendingOptions ->
            if (sendingOptions != null) {
                // The authentication rule is passed to the recipient manager before the form
                // fields are filled.
                creatorRecipientManagerViewModel.setIsAuthenticationMandatory(
                    sendingOptions.enforceAuthentication)
                loadUserSettingsDetails(sendingOptions)
            }
        })
    }

    private fun subscribeForUserSettingsAndDetails() {
        additionalDetailsViewModel.loadSendingOptions().observe(this, Observer { sendingOptions ->
            if (sendingOptions != null) {
                creatorRecipientManagerViewModel.setIsAuthenticationMandatory(
                    sendingOptions.enforceAuthentication)
                loadUserSettingsDetails(sendingOptions)
                // Document details load only after the sending options are applied. This way they
                // can override the defaults just filled in.
                if (creatorDocUploaderViewModel.isFromTemplate) {
                    loadTemplateDocDetails()
                } else {
                    loadSendDocDetails()
                }
            }
        })
    }

    private fun loadFolderList() {
        // The folder list always starts with a "None" entry, so a document can be left without a
        // folder. The type list has no such entry.
        val spinnerList = arrayListOf("None")
        val foldersLiveData = typeOrFolderSpinnerViewModel.loadFolders()
        foldersLiveData.observe(this, FolderListObserver(spinnerList, this, foldersLiveData))
    }

    private fun loadTypeList() {
        val spinnerList = arrayListOf<String>()
        val typesLiveData = typeOrFolderSpinnerViewModel.loadTypes()
        typesLiveData.observe(this, TypeListObserver(spinnerList, this, typesLiveData))
    }

    private fun loadUserSettingsDetails(sendingOptions: DomainSendingOptions) {
        binding.expireDaysTxt.setText(sendingOptions.timeToCompleteInDays.toString())
        binding.reminderPeriodTxt.setText(sendingOptions.automaticReminderInDays.toString())
        binding.automaticReminderSwitch.isChecked = sendingOptions.isAutomaticReminderEnabled
        // The reminder and expiry inputs are enabled only here, once values from the sending
        // options have been filled in.
        enableSettingsViews()
    }

    private fun enableSettingsViews() {
        binding.automaticReminderSwitch.isEnabled = true
        binding.reminderPeriodInputLayout.isEnabled = true
        binding.expireDaysInputLayout.isEnabled = true
    }

    private fun subscribeToAdditionalDetailsNetworkState() {
        additionalDetailsViewModel.getNetworkState().observe(this, AdditionalDetailsNetworkObs())
    }

    private fun subscribeToTypeOrFolderNetworkState() {
        typeOrFolderSpinnerViewModel.networkState.observe(this, Observer { state ->
            when(state.status) {
                Status.LOADING -> {
                    // A progress dialog is shown only while a folder is being added. The other
                    // calls load without it.
                    if (state.apiName == "addFolder") {
                        signSDKUtil.showProgressDialogFragment(supportFragmentManager, state.message)
                    }
                }
                Status.SUCCESS -> {
                    when(state.apiName) {
                        "fetchFolders" -> {
                            // A successful folder fetch starts the type fetch, so types always
                            // load after folders.
                            loadFolderList()
                            typeOrFolderSpinnerViewModel.fetchRequestTypes("fetchTypes")
                        }
                        "fetchTypes" -> { loadTypeList() }
                        "addTYP" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            subscribeToAddedType()
                        }
                        "addFolder" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            subscribeToAddedFolder()
                        }
                    }
                }
                Status.FAILED -> {
                    // Only failures of the add calls are reported to the user. A failed fetch
                    // leaves the lists as they were.
                    if (state.apiName == "addFolder" || state.apiName == "addTYP") {
                        signSDKUtil.dismissProgressDialogFragment()
                        signSDKUtil.handleFailureResponse(this,
                            state.signSDKException,
                            supportFragmentManager =  supportFragmentManager
                        )
                    }
                }
            }
        })
    }

}
