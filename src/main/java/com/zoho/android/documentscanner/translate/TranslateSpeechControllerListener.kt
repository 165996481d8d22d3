/*
 * Runs the speech control bar by reading the activity's currently visible page text aloud through
 * its speech engine. It toggles play and pause, cycles the speech rate and opens a language
 * picker. State lives on the activity: this class reads isSpeechEngineInitialized, readerLanguage
 * and currentVisibleOcrPage. It increments currentReadingPage each time speech starts, and
 * onReadingPage later uses that value to move the pager. Progress listeners swap the play and
 * pause icon and show or hide the page indicator on the UI thread.
 */
package com.zoho.android.documentscanner.translate

import android.content.Intent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesisController
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.activities.textspeech.TextToSpeechLanguage
import java.util.Locale

class TranslateSpeechControllerListener(private val activity: TranslateActivity) : TextSynthesisController.SpeechControllerListener {

    /**
     * Cycles through 1.0, 1.5 and 2.0, and it is passed to every speak call.
     */
    var speechRate = 1.0f

    override fun onReadingPage() {
        // currentReadingPage is incremented before it is shown as "Page N", so it is one-based,
        // and subtracting one gives the pager index.
        activity.mBinding.translatePages.currentItem = activity.currentReadingPage - 1
    }

    override fun onSpeechLanguage() {
        // A null language set is treated as empty, and the picker then opens with no choices.
        val languages: Set<Locale> = activity.textSpeech.availableLanguages ?: emptySet()
        val ttsLanguages = activity.toArrayList(languages)
        if (ttsLanguages.size > 1) {
            ttsLanguages.sortBy { it.displayName }
        }
        val languageIntent = Intent(activity, TextToSpeechLanguage::class.java)
        languageIntent.putExtra("ttsLanguage", ttsLanguages)
        // The picked language is returned to the activity's onActivityResult under request code
        // 1003.
        activity.startActivityForResult(languageIntent, 1003)
    }

    override fun onSpeechPlayNPause() {
        // The engine must be initialized and idle for playback to start. Otherwise the same button
        // acts as pause: it stops speech and resets the icon to play.
        if (activity.isSpeechEngineInitialized && !activity.textSpeech.isSpeaking()) {
            val text = activity.currentVisibleOcrPage
            if (text.isNotEmpty()) {
                activity.textSpeech.speak(activity.readerLanguage, text, speechRate, object : TextSynthesiser.SpeechProgressListener {
                    override fun onSpeechStarted() {
                        // Progress callbacks are posted to the UI thread before any view is
                        // touched.
                        activity.runOnUiThread {
                            activity.tscBinding.readingPage.visibility = View.VISIBLE
                            activity.tscBinding.pageIndication.text = "Page ${++activity.currentReadingPage}"
                            activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.pause))
                        }
                    }

                    override fun onSpeechCompleted() {
                        activity.runOnUiThread {
                            activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.play))
                            activity.tscBinding.readingPage.visibility = View.GONE
                        }
                    }
                })
            } else {
                // An empty page stops speech and hides the controls rather than speaking nothing.
                this.onSpeechStop()
            }
        } else {
            activity.textSpeech.stopSpeech()
            activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.play))
            activity.runOnUiThread {
                activity.tscBinding.readingPage.visibility = View.GONE
            }
        }
    }

    override fun onSpeechRate() {
        // Worked example: 1.0 becomes 1.5 and shows "1.5x", then 2.0 shows "2.x". After that, 2.5
        // exceeds 2.0, so the rate resets to 1.0 and shows "1.x".
        speechRate += 0.5f
        if (speechRate > 2.0f)
            speechRate = 1.0f
        activity.tscBinding.speechRate.text = if (speechRate == 1.5f) "1.5x" else if (speechRate == 2.0f) "2.x" else "1.x"
        // Restarting applies the new rate to the current page straight away.
        this.onSpeechRestart()
    }

    override fun onSpeechRestart() {
        // Stops only speech that is already in progress, then speaks the visible page again from
        // its start.
        if (activity.isSpeechEngineInitialized && activity.textSpeech.isSpeaking()) {
            activity.textSpeech.stopSpeech()
        }
        val text = activity.currentVisibleOcrPage
        if (text.isNotEmpty()) {
            activity.textSpeech.speak(activity.readerLanguage, text, speechRate, object : TextSynthesiser.SpeechProgressListener {
                override fun onSpeechStarted() {
                    activity.runOnUiThread {
                        activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.pause))
                        activity.tscBinding.readingPage.visibility = View.VISIBLE
                        // Each start, including a restart of the same page, increments the shared
                        // page counter.
                        activity.tscBinding.pageIndication.text = "Page ${++activity.currentReadingPage}"
                    }
                }

                override fun onSpeechCompleted() {
                    activity.runOnUiThread {
                        activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.play))
                        activity.tscBinding.readingPage.visibility = View.GONE
                    }
                }
            })
        } else {
            this.onSpeechStop()
        }
    }

    override fun onSpeechStop() {
        // Stopping and hiding are left to the activity.
        activity.stopSpeakingAndHide()
    }
}
