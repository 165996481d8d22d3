/*
 * Handles the OCR text popup menu and the result of the language selection screen for a
 * TextOcrServiceFragment. Every menu click returns true, including unknown ids, so each one counts
 * as handled. Copy, read, edit and translate each act through the fragment, and all but copy first
 * log an analytics event.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import androidx.activity.result.ActivityResult as Action
import androidx.activity.result.ActivityResultCallback as ResultCallback
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import androidx.appcompat.widget.PopupMenu
import com.zoho.android.documentscanner.utils.DocScannerConstants

class TextOcrMenuHandler(private val fragment: TextOcrServiceFragment) : ResultCallback<Action>, PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        // Copies pageHelperText under the label "OCR Text". When the fragment has no context, the
        // cast to ClipboardManager throws.
        R.id.ocrMenuCopyText -> true.also {
            (fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("OCR Text", fragment.pageHelperText))
            Toast.makeText(fragment.requireContext(), "OCR Text copied to clipboard", Toast.LENGTH_SHORT).show()
        }
        R.id.ocrMenuRead -> true.also {
            fragment.putMediumRatingScore()
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.READ_ACTION)
            // Asks for a text-to-speech data check. The reply comes back to the fragment's
            // onActivityResult under request code ACT_CHECK_TTS_DATA.
            fragment.startActivityForResult(Intent().apply { action = "android.speech.tts.engine.CHECK_TTS_DATA" }, DocScannerConstants.ACT_CHECK_TTS_DATA)
        }
        R.id.ocrMenuEdit -> true.also {
            fragment.putLowRatingScore()
            Analytics.trackEvent(ZAEvents.TEXT_OCR_EDIT.EDIT_ACTION)
            // Cleared before edit mode is switched on, so each edit session starts with an empty
            // editablePageList.
            fragment.editablePageList.clear()
            fragment.setEditMode(true)
        }
        R.id.ocr_menu_translation -> true.also {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_TRANSLATE.TRANSLATE)
            fragment.openTranslateScreen()
        }
        else -> true
    }

    // Applies the language picked on the language selection screen and re-runs OCR with it
    override fun onActivityResult(result: Action) {
        // Cancelled results are ignored, as is an OK result without a "selected_language" extra.
        // Only a named language updates the label view and re-runs OCR with that language.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val selectedLanguage = data?.getStringExtra("selected_language")
            data?.getStringExtra("selected_language_code")
            if (selectedLanguage != null) {
                val view = fragment.requireView().findViewById<View>(2131362719)
                (view as TextView).text = selectedLanguage
                fragment.extractOcrWithSelectedLanguage(selectedLanguage)
            }
        }
    }
}
