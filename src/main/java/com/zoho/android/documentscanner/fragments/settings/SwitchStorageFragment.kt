/*
 * Lets the user choose between internal storage and an SD card, saving the choice as a boolean
 * flag through AppPreferences. onViewCreated sets up the toolbar, registers this fragment as click
 * listener for both option rows, labels the external row only when the SD card reports a mounted
 * state, and shows the check mark for the stored choice. Picking internal takes effect at once.
 * Picking external needs a non-empty label and a confirmation dialog whose Yes button runs
 * confirmExternalStorage, which updates the marks and the flag together.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentSwitchStorageBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.fragments.CancelDialogClickListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import org.json.JSONObject

class SwitchStorageFragment : BaseFragment() , View.OnClickListener{
    /**
     * Assigned in onCreateView; onClick and confirmExternalStorage read it, so they only work once
     * the view exists.
     */
    private lateinit var mBinding: com.zoho.android.documentscanner.databinding.FragmentSwitchStorageBinding
    private lateinit var toolBarBinding: com.zoho.android.documentscanner.databinding.AppToolBarBinding

        /**
         * Lazy because requireContext() throws before the fragment is attached; the first read
         * happens in onViewCreated.
         */
        private val userPref: UserPreferences by lazy {
            UserPreferences(requireContext())
        }

    private val appPref: AppPreferences by lazy {
        AppPreferences(requireContext())
    }


    override fun onClick(view: View?) {
        when(view?.id){
            // Switching back to internal storage needs no confirmation and saves the flag
            // immediately.
            R.id.internal_storage_layout->{
                mBinding.imgIntSelected.visibility = View.VISIBLE
                mBinding.imgExtSelected.visibility = View.GONE
                appPref.setSwitchExternalStorage(false)
            }
            R.id.external_storage_layout->{
                // An empty label means onViewCreated did not find a mounted card, so the switch is
                // refused with a toast.
                if(mBinding.tvExtStorage.text.isEmpty()){
                    Toast.makeText(requireContext(),resources.getString(R.string.no_sdcard),Toast.LENGTH_SHORT).show()
                    return
                } else {
                    val mbuilder = AlertDialog.Builder(requireContext())
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    mbuilder.setMessage(resources.getString(R.string.switch_ext_st_confirmation)).setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
                            confirmExternalStorage(this, dialog)
                        }.setNegativeButton(resources.getString(R.string.cancel), CancelDialogClickListener(18))

                    mbuilder.create().show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the returned root is
        // attached by the fragment manager.
        mBinding = FragmentSwitchStorageBinding.inflate(layoutInflater)
        toolBarBinding = mBinding.mainToolbar

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CustomToolbar(requireContext() as AppCompatActivity, toolBarBinding.toolBar, resources.getString(R.string.storage))
        toolBarBinding.toolBar.background = ColorDrawable(ColorUtils.resolveThemeAttr(requireContext(), R.attr.colorPrimaryVariant, R.color.app_prime_variant))
        toolBarBinding.titleTextView.setText(resources.getString(R.string.storage))
        toolBarBinding.titleEditText.visibility = View.GONE
        // Hint colours are forced only when dark theme was picked explicitly, not when the app
        // follows the system theme.
        if(userPref.isDarkTheme && !userPref.isUseSystemTheme){
            mBinding.tvStorageNote.setHintTextColor(DocScanApplication.getContext().getColor(R.color.force_dark_actionIconHilight))
            mBinding.tvExtStorage.setHintTextColor(DocScanApplication.getContext().getColor(R.color.force_dark_actionIconHilight))
        }

        mBinding.internalStorageLayout.setOnClickListener(this)
        mBinding.externalStorageLayout.setOnClickListener(this)

        // When no card info comes back, the label keeps its layout text, and onClick decides from
        // that text whether a card is present.
        val sdCardInfo: JSONObject? = StorageUtils(requireContext()).getSdCardInfo()
        sdCardInfo?.let {
            mBinding.tvExtStorage.text= if(sdCardInfo["sdcard_state"] == Environment.MEDIA_MOUNTED) resources.getString(R.string.mounted) else ""
        }

        // Only one mark is made visible; the other keeps the visibility set in the layout.
        if(appPref.getSwitchExternalStorage()){
            mBinding.imgExtSelected.visibility = View.VISIBLE
        } else {
            mBinding.imgIntSelected.visibility = View.VISIBLE
        }

    }



    companion object {
        /** The confirmed switch to the SD card. */
        @JvmStatic
        fun confirmExternalStorage(fragment: SwitchStorageFragment, dialog: DialogInterface) {
            // The internal mark is hidden here because it may already be showing from
            // onViewCreated or an earlier click.
            fragment.mBinding.imgIntSelected.visibility = View.GONE
            fragment.mBinding.imgExtSelected.visibility = View.VISIBLE
            fragment.appPref.setSwitchExternalStorage(true)
            // Closes the dialog after the flag is saved; the negative button uses its own listener
            // instead.
            dialog.cancel()
        }
    }
}
