/*
 * Lets the user choose internal or external storage, shows a tick beside the current choice and
 * writes the choice to AppPreferences. The view inflates its layout once and wires both storage
 * rows to its own onClick. It then labels the external row from the SD card mount state. Choosing
 * internal applies at once; choosing external needs a mounted card and a confirmed dialog before
 * toggledExternalStorage stores it. onBackPressed closes the hosting activity with RESULT_OK.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * The context must be an AppCompatActivity that is also a BaseActivity, since setUpToolBar and
 * onBackPressed cast it to those types.
 */
class SwitchStorageView(private val mContext: Context) : FrameLayout(mContext), View.OnClickListener {

    private var settingsActionListener: SettingsActionListener? = null
    private val userPref: UserPreferences by lazy {
        UserPreferences(mContext)
    }
    private val appPref: AppPreferences by lazy {
        AppPreferences(mContext)
    }
    /**
     * Inflated with no parent and declared before init, so it already exists when initViews runs;
     * init then adds it as this frame's only child.
     */
    private var layoutView: View = LayoutInflater.from(mContext).inflate(R.layout.activity_switch_storage, null)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        initViews()
        addView(layoutView)
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        this.settingsActionListener = actionListener
    }

    private fun initViews() {
        setUpToolBar()
        // Hint colours change only when dark theme is chosen explicitly, not when the system theme
        // is followed.
        if (userPref.darkThemePreference && !userPref.isUseSystemTheme) { // for darktheme
            layoutView.findViewById<CustomTextView>(R.id.tv_storage_note).setHintTextColor(
                ContextCompat.getColor(
                    DocScanApplication.getContext(), R.color.white_alpha_40
                )
            )
            layoutView.findViewById<CustomTextView>(R.id.tv_ext_storage).setHintTextColor(
                ContextCompat.getColor(
                    DocScanApplication.getContext(), R.color.white_alpha_40
                )
            )
        }

        layoutView.findViewById<LinearLayout>(R.id.internal_storage_layout).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.external_storage_layout).setOnClickListener(this)
        val storageinfo = StorageUtils(mContext).getExternalCardDirectory()
        if (storageinfo != null) {
            // A null storage result leaves the external label as the layout sets it. Otherwise the
            // label is filled only for a mounted card and cleared to empty for any other state,
            // which onClick reads as no card.
            if (storageinfo.get("sdcard_state") == "mounted") {
                layoutView.findViewById<CustomTextView>(R.id.tv_ext_storage).setText(resources.getString(R.string.external))
            } else {
                layoutView.findViewById<CustomTextView>(R.id.tv_ext_storage).setText("")
            }
        }
        // Only one tick is made visible here; the other keeps the visibility set in the layout.
        if (appPref.getSwitchExternalStorage()) {
            layoutView.findViewById<ImageView>(R.id.img_ext_selected).visibility = VISIBLE
        } else {
            layoutView.findViewById<ImageView>(R.id.img_int_selected).visibility = VISIBLE
        }
    }

    private fun setUpToolBar() {
        CustomToolbar(
            mContext as AppCompatActivity, layoutView.findViewById(R.id.main_toolbar),
            resources.getString(R.string.select_storage)
        )
        (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById<Toolbar>(R.id.main_toolbar))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.external_storage_layout -> {
                // An empty label means no mounted SD card
                val storageLoc = layoutView.findViewById<CustomTextView>(R.id.tv_ext_storage).text
                // A non-empty label opens the confirmation dialog instead of switching straight
                // away.
                if (storageLoc.isEmpty()) {
                    val errorMessage = Toast.makeText(
                        mContext, resources.getString(R.string.mount_card), Toast.LENGTH_SHORT
                    )
                    errorMessage.show()
                } else {
                    showExternalStorageAlert()
                }
            }
            // Internal storage needs no confirmation: both ticks and the stored flag update on the
            // tap.
            R.id.internal_storage_layout -> {
                layoutView.findViewById<ImageView>(R.id.img_int_selected).visibility = VISIBLE
                layoutView.findViewById<ImageView>(R.id.img_ext_selected).visibility = GONE
                appPref.setSwitchExternalStorage(false)
            }
        }
    }

    /**
     * Called only from the dialog's OK button, so external storage is stored only after
     * confirmation.
     */
    private fun toggledExternalStorage() {
        layoutView.findViewById<ImageView>(R.id.img_int_selected).visibility = GONE
        layoutView.findViewById<ImageView>(R.id.img_ext_selected).visibility = VISIBLE
        appPref.setSwitchExternalStorage(true)
    }

    /**
     * Returns RESULT_OK whatever was chosen, because the choice is already saved in
     * AppPreferences.
     */
    internal fun onBackPressed() {
        (mContext as AppCompatActivity).setResult(Activity.RESULT_OK)
        (mContext as AppCompatActivity).finish()
    }

    private fun showExternalStorageAlert() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(mContext, R.style.AlertDialogTheme))
        // The dialog is not cancelable, so it closes only through OK, which switches storage, or
        // Cancel, which leaves it unchanged.
        builder.setMessage(resources.getString(R.string.external_storage_alert_capt)).setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                toggledExternalStorage()
                dialog.cancel()
            }.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.show()
    }
}
