/*
 * Shows a full-screen OCR language settings panel: it inflates the settings layout, sets up its
 * toolbar and hosts a language list fragment. When a language is picked, any language flagged
 * isZLabsLanguage first goes through a privacy alert; other languages are delivered at once. A
 * language is delivered in one of two ways. On a tablet with a SettingsActionListener set, the
 * listener gets the language name. Otherwise the whole language goes into an Intent result under
 * "ocrLanguage" and the hosting activity finishes. The back path delivers the first stored
 * selected language in the same way. The context must be both an AppCompatActivity and a
 * BaseActivity, since it is cast to each.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.fragments.OCRLanguageListFragment
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.DisplayUtils

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class OCRLanguageSettingsView(context: Context) : FrameLayout(context) {

    /**
     * This stays null until setActionListener is called. While it is null, results always go back
     * through the activity result, even on tablets.
     */
    internal var settingsActionListener: SettingsActionListener? = null
    internal var mContext: Context
    private var layoutView: View
    private var ocrLanguageListFragment: OCRLanguageListFragment? = null

    init {
        mContext = context
        // The layout is inflated with no parent, so the root's XML layout params are not applied.
        // It is sized by being added to this frame, which is set to match its parent.
        layoutView =
            LayoutInflater.from(mContext).inflate(R.layout.activity_ocr_settings, null)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setLayoutParams(params)
        // The toolbar and the fragment are set up before layoutView is attached. Toolbar lookups
        // go through layoutView directly, so they do not depend on this view being attached.
        initViews()
        addView(layoutView)
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        this.settingsActionListener = actionListener
    }

    private fun initViews() {
        setUpToolBar()
        val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (ocrLanguageListFragment == null) {
            ocrLanguageListFragment = OCRLanguageListFragment()
            ocrLanguageListFragment?.setLanguageSelectListener(object :
                OCRLanguageListFragment.OnLanguageSelectedListener {
                override fun onLanguageSelected(language: OcrLanguage) {
                    // Comparing with true treats a null flag as false, so such languages skip the
                    // privacy dialog.
                    if (language.isZLabsLanguage == true) {
                        showPrivacyAlertDialog(language)
                    } else {
                        proceedWithSelectedLanguage(language)
                    }
                }
            })
            fragmentTransaction.add(
                R.id.language_content_layout,
                ocrLanguageListFragment!!
            )
            fragmentTransaction.commit()

        } else {
            fragmentTransaction.replace(
                R.id.language_content_layout,
                ocrLanguageListFragment!!
            )?.commit()
        }
    }

    private fun showPrivacyAlertDialog(language: OcrLanguage) {
        val privacyMessage = resources.getString(R.string.ocr_privacy_alert_string)
        val ctw = ContextThemeWrapper(mContext, R.style.AlertDialogTheme)
        // The dialog offers only an OK button. If it is closed any other way, the selection is
        // dropped and nothing is delivered.
        val privacyDialog =
            AlertDialog.Builder(ctw).setMessage(privacyMessage).setPositiveButton(
                resources.getString(R.string.ok)
            ) { _, _ ->
                run {
                    proceedWithSelectedLanguage(language)
                }
            }.create()
        privacyDialog.show()
    }

    private fun proceedWithSelectedLanguage(language: OcrLanguage) {
        // On tablets with a listener, only the name is passed, and the non-null assertion throws
        // if languageName is null. Phones, and tablets without a listener, get the full
        // OcrLanguage object as the activity result and the screen closes.
        if (DisplayUtils.isTablet(mContext)) {
            val listener = settingsActionListener
            if (listener != null) {
                settingsActionListener!!.onOCRLanguageChanged(language.languageName!!)
            } else {
                val result = Intent()
                result.putExtra("ocrLanguage", language)
                (mContext as AppCompatActivity).setResult(Activity.RESULT_OK, result)
                (mContext as AppCompatActivity).finish()
            }
        } else {
            val result = Intent()
            result.putExtra("ocrLanguage", language)
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK, result)
            (mContext as AppCompatActivity).finish()
        }

    }

    private fun setUpToolBar() {
        CustomToolbar(
            (mContext as AppCompatActivity), layoutView.findViewById(R.id.ocr_setting_toolbar),
            mContext.getString(R.string.text_recognition)
        )
        (mContext as BaseActivity).setToolBarTheme(
            layoutView.findViewById(R.id.ocr_setting_toolbar)
        )
    }

    internal fun onOCRViewBackPressed() {
        // The stored selection is read on a background thread. onComplete then runs the delivery
        // on the main thread, because it touches the listener and finishes the activity.
        doAsync {
            val languageList = OcrLanguageHelper.getSelectedLanguages()
            // Only the first stored language is used. For example, [English, French] delivers
            // English. A null or empty list delivers null: the listener receives a null name and
            // the Intent carries a null "ocrLanguage" extra.
            val selectedlanguage = if (!languageList.isNullOrEmpty()) languageList[0] else null
            onComplete {
                if (DisplayUtils.isTablet(mContext)) {
                    val listener = settingsActionListener
                    if (listener != null) {
                        settingsActionListener!!.onOCRLanguageChanged(selectedlanguage?.languageName)
                    } else {
                        val result = Intent()
                        result.putExtra(
                            "ocrLanguage",
                            selectedlanguage
                        )
                        (mContext as AppCompatActivity).setResult(
                            Activity.RESULT_OK,
                            result
                        )
                        (mContext as AppCompatActivity).finish()
                    }
                } else {
                    val result = Intent()
                    result.putExtra(
                        "ocrLanguage",
                        selectedlanguage
                    )
                    (mContext as AppCompatActivity).setResult(
                        Activity.RESULT_OK,
                        result
                    )
                    (mContext as AppCompatActivity).finish()
                }
            }
        }
    }
}
