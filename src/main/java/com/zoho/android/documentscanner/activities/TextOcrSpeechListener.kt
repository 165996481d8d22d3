/*
 * Reacts to the speech-reader controls of TextOcrServiceActivity: pager syncing, voice selection,
 * play/pause, rate, restart and stop. Play and restart speak the activity's currentReadingPageText
 * in readerLanguage at this listener's speechRate. Their callbacks swap the play/pause icon and
 * move the pager on the UI thread, and end through stopSpeakingAndHide on completion or engine
 * failure. Empty page text is handled as a stop, and any rate change restarts speech so the new
 * rate is used.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesisController
import com.zoho.android.documentscanner.activities.textspeech.TextToSpeechLanguage
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import java.util.ArrayList
import java.util.Locale

class TextOcrSpeechListener(private val activity: TextOcrServiceActivity) :
    TextSynthesisController.SpeechControllerListener {
    /**
     * Holds only the values 1, 1.5 and 2, cycled by onSpeechRate.
     */
    private var speechRate = 1f
    override fun onReadingPage() {
        // currentReadingPage counts from 1 while the pager counts from 0, so reading page 3 shows
        // pager item 2.
        activity.mBinding.ocrPages?.currentItem =
            activity.currentReadingPage - 1
    }

    override fun onSpeechLanguage() {
        Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.VOICE_SELECT)
        val set = activity.textSpeech.getSupportedLanguages()//get supported tts
        // A null language set still gives an empty list, so the picker always receives the extra.
        val supportedTTSList = ArrayList<Locale>(if (set == null) 1 else set.size)
        if (set != null) {
            for (locale in set) {
                supportedTTSList.add(locale)
            }
        }
        // Sorting by display name gives the picker an alphabetical list.
        supportedTTSList.sortBy { it.displayName }
        val intent = Intent(activity, TextToSpeechLanguage::class.java)
        intent.putExtra("ttsLanguage", supportedTTSList)
        // The picker is started for a result under request code 1003.
        activity.startActivityForResult(intent, 1003)
    }

    override fun onSpeechPlayNPause() {
        // Speech starts only when the engine is ready and idle. Any other state, including an
        // engine that is not yet initialized, takes the pause branch.
        if (activity.isSpeechEngineInitialized && !activity.textSpeech.isSpeaking()) {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.PLAY_ACTION)
            if (activity.currentReadingPageText.isNotEmpty()) {
                activity.textSpeech.speak(
                    activity.readerLanguage,
                    activity.currentReadingPageText,
                    speechRate,
                    object : TextSynthesisController.SpeechSynthesisCallBack {
                        override fun onStart() {
                            // Callback work is wrapped in runOnUiThread because it changes views.
                            activity.runOnUiThread {
                                activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.ic_pause))
                                activity.mBinding.ocrPages?.currentItem = activity.currentReadingPage - 1
                            }
                        }

                        override fun onDone() {
                            activity.runOnUiThread { activity.stopSpeakingAndHide() }
                        }

                        override fun speechInitFailure() {
                            activity.runOnUiThread { activity.stopSpeakingAndHide() }
                        }
                    })
            } else {
                this.onSpeechStop()
            }
        } else {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.PAUSE_ACTION)
            // The icon is switched back to play right after pausing, and the pager is then
            // realigned with the reading page.
            activity.textSpeech.pauseSpeech()
            activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.ic_play))
            activity.runOnUiThread {
                activity.mBinding.ocrPages?.currentItem = activity.currentReadingPage - 1
            }
        }
    }

    override fun onSpeechRate() {
        Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.READ_SPEED)
        // Each tap steps the rate 1 → 1.5 → 2. From 2 it becomes 2.5, which is above 2, so it
        // wraps back to 1.
        speechRate += 0.5f
        if (speechRate > 2) {
            speechRate = 1f
        }
        activity.tscBinding.speechRate.setText(
            if (speechRate == 1.5f) "1.5x" else if (speechRate == 2f) "2.x" else "1.x"
        )
        // Restarting replays the current page so the new rate takes effect at once.
        this.onSpeechRestart()
    }

    override fun onSpeechRestart() {
        Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.REPEAT)
        if (activity.isSpeechEngineInitialized) {
            // Ongoing speech is paused first, so the replay does not overlap the previous
            // utterance.
            if (activity.textSpeech.isSpeaking()) {
                activity.textSpeech.pauseSpeech()
            }
        }
        if (activity.currentReadingPageText.isNotEmpty()) {
            activity.textSpeech.speak(
                activity.readerLanguage,
                activity.currentReadingPageText,
                speechRate,
                object : TextSynthesisController.SpeechSynthesisCallBack {
                    override fun onStart() {
                        activity.runOnUiThread {
                            activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(R.drawable.ic_pause))
                            activity.mBinding.ocrPages?.currentItem = activity.currentReadingPage - 1
                        }
                    }

                    override fun onDone() {
                        activity.runOnUiThread { activity.stopSpeakingAndHide() }
                    }

                    override fun speechInitFailure() {
                        activity.runOnUiThread { activity.stopSpeakingAndHide() }
                    }
                })
        } else {
            // With no text to read, restart falls back to the same stop path as the stop control.
            this.onSpeechStop()
        }
    }

    override fun onSpeechStop() {
        // The stop control and every empty-text path log the done event before hiding the reader.
        Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.DONE_ACTION)
        activity.stopSpeakingAndHide()
    }
}
