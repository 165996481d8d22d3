/*
 * Collects the details a collection requires before files are uploaded to it, then registers the
 * user and hands off to the upload. onViewCreated reads the field names and collection details
 * from the arguments and builds one text input per field into listOfViews. The Proceed button
 * calls validateAndSubmit, which shows a progress dialog, marks any empty inputs and stops there,
 * or otherwise sends a RegisterDataEntry through CollectionHandler. handleRegisterResponse then
 * either starts the upload through wdShareListener or maps server errors back onto the inputs.
 * setWdShareListener has to be called before a successful response arrives, or nothing is
 * uploaded.
 */
package com.zoho.android.documentscanner.services.zworkdrive.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CollectionRequiredFieldLayoutBinding
import com.zoho.android.documentscanner.databinding.FragmentCollectionRequiredFieldsBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.services.zworkdrive.WDShareListener
import com.zoho.android.documentscanner.widgets.ProgressDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.zoho.workdrive.webservice.data.RegisterDataEntry
import com.zoho.workdrive.webservice.data.response.RegisterResponse
import com.zoho.workdrive.webservice.handler.CollectionHandler
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionRequiredFieldsFragment : BaseFragment() {
    private var requiredFieldList: ArrayList<String>? = null
    private var collectionName: String? = null
    private var creatorName: String? = null
    private var collectionId: String? = null
    private lateinit var rffBinding: FragmentCollectionRequiredFieldsBinding
    /**
     * Maps each required field name to its inflated input binding; validation and error display
     * look inputs up here by the same names.
     */
    private val listOfViews = hashMapOf<String, CollectionRequiredFieldLayoutBinding>()
    private var wdShareListener: WDShareListener? = null
    private var mProgressDialog: ProgressDialog? = null

    companion object {
        /**
         * These are extension functions on the fragment, so they read and write its private state
         * directly.
         */
        fun CollectionRequiredFieldsFragment.showValidationProgress() {
            // System bars are hidden before the dialog is shown.
            activity?.window?.let { WindowCompat.getInsetsController(it, it.decorView).hide(WindowInsetsCompat.Type.systemBars()) }
            // The dialog is created once and then reused, with only its text reset on later
            // attempts.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog(mActivity!!, "Validating Details")
            } else {
                mProgressDialog?.setProgressText("Validating Details")
            }
            mProgressDialog!!.show()
        }

        fun CollectionRequiredFieldsFragment.validateAndSubmit() {
            requireActivity().runOnUiThread { showValidationProgress() }

            var validationSuccess = true

            // Every field is checked instead of stopping at the first empty one, so all empty
            // inputs show an error at once.
            requiredFieldList?.forEach { field ->
                if (listOfViews[field]?.fieldName?.text.isNullOrEmpty()) {
                    listOfViews[field]?.fieldName?.setError("Please fill this field to continue")
                    validationSuccess = false
                }
            }

            if (validationSuccess) {
                val registerDataEntry = RegisterDataEntry()
                // Only the names Name, Email and Phone are copied into the entry; for a list of
                // Name and Company, only name is set and Company's text is not sent.
                requiredFieldList?.forEach {
                    when (it) {
                        "Name" -> {
                            registerDataEntry.name = listOfViews[it]?.fieldName?.text.toString().trim()
                        }
                        "Email" -> {
                            registerDataEntry.email = listOfViews[it]?.fieldName?.text.toString().trim()
                        }
                        "Phone" -> {
                            registerDataEntry.phone = listOfViews[it]?.fieldName?.text.toString().trim()
                        }
                    }
                }
                val registerLiveData = CollectionHandler.registerExternalUser(registerDataEntry)
                // Observing with the view's lifecycle owner means the callback stops once the
                // fragment's view is destroyed.
                registerLiveData.observe(viewLifecycleOwner) { handleRegisterResponse(it) }
            } else {
                dismissProgressDialog()
            }
        }

        fun CollectionRequiredFieldsFragment.handleRegisterResponse(registerResponse: RegisterResponse) {
            // On success the progress dialog is left showing while the upload starts on an IO
            // coroutine, and only when a collection ID was passed in.
            if (registerResponse.errors.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    collectionId?.let {
                        wdShareListener?.proceedWithUploadingFiles(it, "CollectionRequiredFields")
                    }
                }
            } else {
                dismissProgressDialog()
                registerResponse.errors?.forEach {
                    // Error R243 is shown on the Email input and R246 on the Phone input; any
                    // other error is only logged.
                    if (it.id == "R243") {
                        listOfViews["Email"]?.fieldName?.setError("Please enter a valid email-ID")
                    } else if (it.id == "R246") {
                        listOfViews["Phone"]?.fieldName?.setError("Please enter a valid phone number")
                    } else {
                        Log.d("Collections", it.title.toString())
                    }
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val rffView = inflater.inflate(R.layout.fragment_collection_required_fields, container, false)
        rffBinding = FragmentCollectionRequiredFieldsBinding.bind(rffView)
        return rffBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Field names come from the CollectionRequiredFields argument; if it is missing, no inputs
        // are built.
        requiredFieldList = arguments?.getStringArrayList("CollectionRequiredFields")
        creatorName = arguments?.getString("CollectionCreatorName", getString(R.string.someone))
        collectionName = arguments?.getString("CollectionName", "Testing")
        collectionId = arguments?.getString("CollectionID", null)
        // The message template receives the creator name first and the collection name second.
        val collectionDetailsMessage = getString(R.string.collection_details_message).format(creatorName, collectionName)
        rffBinding.collectionDetails.text = collectionDetailsMessage
        requiredFieldList?.let {
            // Inputs are added in the same order as the names in the argument list.
            it.forEach { field ->
                val fieldBinding = CollectionRequiredFieldLayoutBinding.inflate(layoutInflater, rffBinding.requiredFieldsLayout, false)
                // The field name is shown as the hint, so "Email" reads "Enter Email".
                fieldBinding.fieldName.hint = "Enter $field"
                listOfViews[field] = fieldBinding
                rffBinding.requiredFieldsLayout.addView(fieldBinding.root)
            }
        }
        rffBinding.rfProceed.setOnClickListener {
            validateAndSubmit()
        }
    }

    fun dismissProgressDialog() {
        mProgressDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    fun setWdShareListener(wdShareListener: WDExternalShareActivity) {
        this.wdShareListener = wdShareListener
    }
}
