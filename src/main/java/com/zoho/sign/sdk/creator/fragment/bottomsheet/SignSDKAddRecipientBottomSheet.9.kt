package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ViewFlipper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.SignSDKAutoCompleteTextViewAdapter
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.extension.getNameEmailDetails
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.isAllPermissionsGranted
import com.zoho.sign.sdk.extension.setBackAnimation
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import java.util.Locale

class SignSDKAddRecipientBottomSheet : SignSDKBaseBottomSheetDialogFragment(), CountryCodeItemClickListener, ActionItemClickListener {

    companion object {
        fun newInstance(): SignSDKAddRecipientBottomSheet {
            return SignSDKAddRecipientBottomSheet()
        }
    }

    private lateinit var viewFlipper: ViewFlipper
    private lateinit var viewModel: SignSDKCreatorRecipientManagerViewModel
    private lateinit var autoCompleteAdapter: SignSDKAutoCompleteTextViewAdapter

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isAllPermissionsGranted(grantResults)) {
            when (requestCode) {
                // 52 must match the request code passed in loadContactListFromDevice, or a granted
                // result will never load the contacts.
                52 -> {
                    loadContactListFromDevice()
                }
            }
        } else {
            // Any denied permission shows the toast, whatever the request code.
            showToast(requireActivity(), getString(R.string.zsign_sdk_permission_denied_message))
        }
    }

    private fun loadContactListFromDevice() {
        // Below API 23, permissions are granted at install, so the contacts are read straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_CONTACTS), 52)
            // Loading stops here and resumes from onRequestPermissionsResult once the user grants
            // access.
            return
        } else {
            viewModel.addAllLocalContactList(getNameEmailDetails(requireActivity()))
        }

    }

    /*Observers related methods*/
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.networkState.removeObservers(viewLifecycleOwner)
        hideKeyboard()
    }

    private fun populateDataToAdapter(contactList: List<DomainUserContact>, inputView: AutoCompleteTextView, recipientName: EditText, recipientEmail: AutoCompleteTextView) {
        // With no matches the dropdown is closed rather than left open.
        if (contactList.isNotEmpty()) {
            autoCompleteAdapter.updateList(contactList)
            inputView.setAdapter(autoCompleteAdapter)
            inputView.showDropDown()
            inputView.setOnItemClickListener { parent, view, position, id ->
                val item = autoCompleteAdapter.getItem(position)
                // The flag is true only while both fields are filled from the chosen item, and is
                // cleared straight after.
                viewModel.setIsDataSelected(true)
                recipientName.setText(item.name)
                recipientEmail.setText(item.email)
                viewModel.setIsDataSelected(false)
                val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(recipientName.windowToken, 0)
                inputView.dismissDropDown()
            }
        } else {
            inputView.dismissDropDown();
        }

    }

    /**
     * Matches are appended to the given list, and that same list is returned.
     */
    private fun mergeLocalContacts(mergedContactList: MutableList<DomainUserContact>, searchName: String): MutableList<DomainUserContact> {
        viewModel.localContactList.forEach {
            // Case-insensitive substring match in the default locale; an empty search matches
            // every contact, and a contact with a null name throws.
            if (it.name!!.lowercase(Locale.getDefault()).contains(searchName.lowercase(Locale.getDefault()))) {
                mergedContactList.add(it)
            }
        }
        return mergedContactList
    }


    fun onBackPressed(): Boolean {
        // Returns true only on the first page; on any other page it animates back to page 0 and
        // consumes the press.
        if (viewFlipper.displayedChild == 0) {
            return true
        } else {
            setBackAnimation(viewFlipper, requireContext())
            viewFlipper.displayedChild = 0
        }
        return false
    }
}
