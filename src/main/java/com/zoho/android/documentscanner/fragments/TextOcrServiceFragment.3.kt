package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesisController
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.activities.textspeech.TextToSpeechLanguage
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class TextOcrServiceFragment : Fragment() {

    // Text Synthesizer
    private inner class SpeechListener : TextSynthesisController.SpeechControllerListener {
        /**
         * The rate belongs to this listener instance and starts at normal speed (1x).
         */
        private var speechRate: Float = 1f

        override fun onSpeechLanguage() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.voiceSelect)
            val languages: Set<Locale>? =
              textSynthesiser.availableLanguages
            // sort the languages alphabetically by their display name
            val localeListSorted: ArrayList<Locale> =
              ArrayList(languages?.size ?: 1)
            if (languages != null) {
                for (locale in languages) {
                    localeListSorted.add(locale)
                }
            }
            // displayName follows the device's default locale, so the order changes with the
            // system language.
            localeListSorted.sortBy { it.displayName }
            val intent: Intent =
              Intent(
                mActivity!!,
                TextToSpeechLanguage::class.java
              )
            intent.putExtra(
              "ttsLanguage",
              localeListSorted
            )
            // The chosen language comes back through onActivityResult with request code 1003.
            startActivityForResult(intent, 1003)
        }

        override fun onReadingPage() {
            // setCurrentItem takes a zero-based index, hence currentReadingPage - 1.
            mBinding.ocrPages?.setCurrentItem(currentReadingPage - 1)
        }

        override fun onSpeechPlayNPause() {
            // This acts as a toggle. It plays only when the engine is ready and idle. Otherwise
            // the else branch stops speech, including when the engine is not yet initialized.
            if (isSpeechEngineInitialized() && !textSynthesiser.isSpeaking()) {
                Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.playAction)
                // With no text on the current page, reading ends instead of speaking an empty
                // string.
                if (currentPageText.isNotEmpty()) {
                    textSynthesiser.speak(
                      speechLocale,
                      currentPageText,
                      speechRate,
                      object :
                        TextSynthesiser.SpeechProgressListener {
                          override fun onSpeechStarted() {
                              // Page updates are posted with runOnUiThread because these progress
                              // callbacks may arrive off the main thread.
                              requireActivity()
                                .runOnUiThread(
                                  TextOcrPageUpdater(
                                    this@TextOcrServiceFragment,
                                    4
                                  )
                                );
                              tscBinding.speechPlayNPause.setImageDrawable(
                                requireActivity().baseContext.getDrawable(
                                  R.drawable.ic_collapse_ocr_pause
                                )
                              )
                          }

                          override fun onSpeechCompleted() {
                              tscBinding.speechPlayNPause.setImageDrawable(
                                requireActivity().baseContext.getDrawable(
                                  R.drawable.ic_collapse_ocr_play
                                )
                              )
                              requireActivity()
                                .runOnUiThread(
                                  TextOcrPageUpdater(
                                    this@TextOcrServiceFragment,
                                    3
                                  )
                                )
                          }
                      })
                } else {
                    onSpeechStop()
                }
            } else {
                Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.pauseAction)
                this@TextOcrServiceFragment.textSynthesiser.stopSpeech()
                tscBinding.speechPlayNPause.setImageDrawable(
                  requireActivity().baseContext.getDrawable(
                    R.drawable.ic_collapse_ocr_play
                  )
                )
                requireActivity()
                  .runOnUiThread(
                    TextOcrPageUpdater(this@TextOcrServiceFragment, 2)
                  )
            }
        }

        override fun onSpeechStop() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.doneAction)
            stopReading()
        }

        override fun onSpeechRestart() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.repeat)
            // The current utterance is stopped first so the page is read again from its start. The
            // initialization check comes first, so isSpeaking() is only asked of a ready engine.
            if (isSpeechEngineInitialized() && textSynthesiser.isSpeaking())
              textSynthesiser.stopSpeech()
            if (currentPageText.isNotEmpty()) {
                textSynthesiser.speak(
                  speechLocale,
                  currentPageText,
                  speechRate,
                  object :
                    TextSynthesiser.SpeechProgressListener {
                      override fun onSpeechStarted() {
                          tscBinding.speechPlayNPause.setImageDrawable(
                            mActivity!!.baseContext.getDrawable(
                              R.drawable.ic_collapse_ocr_pause
                            )
                          )
                          mActivity!!.runOnUiThread(
                            TextOcrPageUpdater(
                              this@TextOcrServiceFragment,
                              6
                            )
                          )
                      }

                      override fun onSpeechCompleted() {
                          tscBinding.speechPlayNPause.setImageDrawable(
                            mActivity!!.baseContext.getDrawable(
                              R.drawable.ic_collapse_ocr_play
                            )
                          )
                          mActivity!!.runOnUiThread(
                            TextOcrPageUpdater(
                              this@TextOcrServiceFragment,
                              5
                            )
                          )
                      }
                  })
            } else {
                onSpeechStop()
            }
        }

        override fun onSpeechRate() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.readSpeed)
            // Cycles the rate 1 → 1.5 → 2 → 1. From 2, 2 + 0.5 = 2.5 exceeds 2 and wraps to 1.
            // Steps of 0.5 are exact in floating point, so the `when` below can match with
            // equality.
            speechRate += 0.5f
            if (speechRate > 2f) speechRate = 1f
            tscBinding.speechRate.setText(
              when (speechRate) {
                  1.5f -> "1.5x"
                  2f -> "2.x"
                  else -> "1.x"
              }
            )
            // Restarting makes the new rate apply straight away, because speak() takes the rate
            // only when it starts.
            onSpeechRestart()
        }
    }

    private suspend fun loadUnsyncedPages(): List<Page>? =
      pageHelper.getUnsyncedPages(documentID)

    private suspend fun getPageAt(currPageIndex: Int): Page? =
      pageHelper.getPageByUniqueName((ocrPageList[currPageIndex]).unique_name)

    private suspend fun markPageModified(page: Page) {
        pageHelper.markPageModifiedByName(page.unique_name)
    }

    private suspend fun updateDocumentLanguage() {
        // If there is no database instance, the safe calls skip the update without any error.
        DocScannerDatabase.getInstance()?.documentDao()?.updateLanguage(doclanguageCode, documentID)
    }

    private suspend fun populateDropdownText(dropdownText: TextView) {
        // The selection is read on the calling dispatcher. Only the TextView update is switched to
        // the main thread.
        val selectedOCRLanguages = ocrLanguageHelper.selectedLanguages
        withContext(Dispatchers.Main) {
            // With no multi-language selection, the label falls back to the single selected index,
            // and to "English" if that entry is null.
            if (selectedOCRLanguages == null || selectedOCRLanguages.isEmpty()) {
                val selectedOCRLanguage =
                  (ocrLanguageUtils.languageNames[ocrLanguageUtils.selectedIndex] as String?)
                        ?: "English"
                dropdownText.setText(selectedOCRLanguage)
            }
            // Multi languages
            else {
                // With several languages selected, only the first one is shown.
                dropdownText.setText(
                  selectedOCRLanguages[0].languageName ?: "English"
                )
            }
        }
    }
}
