/*
 * Wraps an Android TextToSpeech engine that asks for the Google TTS package, creates it on demand
 * and passes its init status to the callback. initTextSpeech builds the engine and attaches an
 * utterance progress listener. onInit stores the status and forwards it. speak() sets the language
 * and checks the result, then shows one of two lazily built dialogs or speaks the text.
 * startSpeech, pauseSpeech and resumeSpeech reuse the text and rate stored earlier. Every engine
 * call is made through tts?, so until initTextSpeech runs, or after releaseTts, those calls do
 * nothing.
 */
package com.zoho.android.documentscanner.activities.textspeech

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.Log
import java.util.Locale

class TextSynthesiser(
    private val mActivity: AppCompatActivity,
    private val callback: TextSpeechInitListener,
) : TextToSpeech.OnInitListener {
    /**
     * Holds the last status from onInit. It is null after releaseTts(), and any value other than
     * SUCCESS makes initTextSpeech build a new engine.
     */
    private var mStatus: Int? = 5
    /**
     * Computed on first read only. A read before the engine exists caches null, and engines built
     * later do not refresh the set.
     */
    val availableLanguages: Set<Locale>? by lazy { fetchAvailableLanguages(this) }
    private var tts: TextToSpeech? = null
    private var internetAlertDialog: AlertDialog? = null
    private var saveChangeAlertDialog: AlertDialog? = null
    private var mListener: SpeechProgressListener? = null
    private var mInputText: String? = null
    /**
     * Stays null until speak() stores a rate; startSpeech then falls back to 1f.
     */
    private var speechRate: Float? = null

    private fun fetchAvailableLanguages(synthesiser: TextSynthesiser): Set<Locale>? {
        return synthesiser.tts?.availableLanguages
    }

    /**
     * Launches the platform TTS voice-data installer from the given synthesiser's activity; the
     * missing-data dialog uses it.
     */
    fun startTtsDataInstall(synthesiser: TextSynthesiser) {
        val installIntent = Intent()
        installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        synthesiser.mActivity.startActivity(installIntent)
    }

    fun initTextSpeech() {
        val status = mStatus
        // The starting value is not SUCCESS, so the first call always builds an engine. Once
        // onInit has recorded SUCCESS, later calls report the cached status at once and create no
        // new engine until releaseTts() clears it.
        if (status == null || status != TextToSpeech.SUCCESS) {
            // Shuts down any engine left from an earlier unsuccessful init before replacing it, so
            // at most one engine is held.
            tts?.shutdown()
            // The engine reports readiness by calling onInit on this object asynchronously; the
            // third argument names the engine package to use.
            tts = TextToSpeech(mActivity, this, "com.google.android.tts")
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    // mListener is assigned only in speak(); startSpeech() callers have none.
                    mListener?.onSpeechStarted()
                }

                override fun onDone(utteranceId: String?) {
                    mListener?.onSpeechCompleted()
                }

                override fun onError(utteranceId: String?) {
                }

            })
        } else callback.onTextSpeechInitCompleted(status)
    }

    fun isSpeaking(): Boolean {
        return tts?.isSpeaking ?: false
    }

    /**
     * Clearing both fields makes the next initTextSpeech() build a fresh engine. Until then every
     * other call finds tts null and does nothing.
     */
    fun releaseTts() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        mStatus = null
    }

    /**
     * Sends the same install intent as startTtsDataInstall; the no-connection dialog's negative
     * button uses it.
     */
    fun openTtsDataInstaller(synthesiser: TextSynthesiser) {
        val installIntent = Intent()
        installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        synthesiser.mActivity.startActivity(installIntent)
    }

    /**
     * The listener, text and rate are stored before the language check. resumeSpeech and
     * startSpeech therefore reuse them even when a dialog is shown instead of speech.
     */
    fun speak(
        language: Locale?, inputText: String, speechRate: Float,
        listener: SpeechProgressListener,
    ) {
        mListener = listener
        val result = tts?.setLanguage(language)
        mInputText = inputText
        this@TextSynthesiser.speechRate = speechRate

        when (result) {
            TextToSpeech.LANG_MISSING_DATA -> {
                // Each dialog is built on first need and the same instance is shown on later
                // calls.
                if (saveChangeAlertDialog == null) {
                    val builder = AlertDialog.Builder(mActivity).apply {
                        setMessage(mActivity.getString(2131953155))
                        setTitle(mActivity.getString(2131953154))
                        setPositiveButton(mActivity.getString(2131952325)) { _, _ ->
                            startTtsDataInstall(this@TextSynthesiser)
                        }
                        setNegativeButton(mActivity.getString(2131952369)) { dialog, _ -> dialog.dismiss() }
                    }
                    saveChangeAlertDialog = builder.create()

                }
                saveChangeAlertDialog?.show()
            }

            TextToSpeech.LANG_NOT_SUPPORTED -> Log.logDebug("TTS", "This Language is not supported")

            else -> {
                // Only a plain LANG_AVAILABLE result requires a network connection check
                if (result == TextToSpeech.LANG_AVAILABLE &&
                    !InternetStateReceiver.isInternetConnected(mActivity.baseContext)
                ) {
                    if (internetAlertDialog == null) {
                        val builder = AlertDialog.Builder(mActivity).apply {
                            setMessage(mActivity.getString(2131952628))
                            setTitle(mActivity.getString(2131953156))
                            setNegativeButton(mActivity.getString(2131952325)) { _, _ ->
                                openTtsDataInstaller(this@TextSynthesiser)
                            }
                            setPositiveButton(mActivity.getString(2131952737)) { dialog, _ -> dialog.dismiss() }
                        }
                        internetAlertDialog = builder.create()
                    }
                    internetAlertDialog?.show()
                } else {
                    // Results such as LANG_COUNTRY_AVAILABLE, or LANG_AVAILABLE while online,
                    // reach this branch. A null result, which means there is no engine, also lands
                    // here, and the speak call then does nothing.
                    tts?.setSpeechRate(speechRate)
                    // QUEUE_FLUSH drops anything queued or playing. Every utterance uses the same
                    // id, so progress callbacks cannot tell utterances apart.
                    tts?.speak(inputText, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
                }
            }
        }
    }

    /**
     * Unlike pauseSpeech, this leaves isPaused unchanged.
     */
    fun stopSpeech() {
        tts?.stop()
    }

    /** Set by the reader when next or previous restarts speech on another page. */
    var nextPressed = false

    /** The page the reader is speaking. */
    var pagePosition = 0

    /**
     * Becomes true only in pauseSpeech() and false only in startSpeech(), which resumeSpeech()
     * calls.
     */
    var isPaused = false
        private set

    /**
     * False when there is no engine, and also after pauseSpeech(), because pausing stops the
     * engine.
     */
    val isReading: Boolean
        get() = isSpeaking()

    /** Speaks [text] from its start at the last speech rate (1 when none was set). */
    fun startSpeech(text: String) {
        isPaused = false
        mInputText = text
        tts?.setSpeechRate(speechRate ?: 1f)
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }

    /** TextToSpeech cannot pause, so speech stops and [resumeSpeech] speaks the text again. */
    fun pauseSpeech() {
        isPaused = true
        tts?.stop()
    }

    fun resumeSpeech() {
        // Does nothing if no text was ever stored; otherwise speaks again from the beginning of
        // the text.
        mInputText?.let { startSpeech(it) }
    }


    /**
     * The status is stored before the callback runs, so a callback that calls initTextSpeech()
     * after SUCCESS takes the cached path and does not build another engine.
     */
    override fun onInit(status: Int) {
        mStatus = status
        callback.onTextSpeechInitCompleted(status)
    }

    /**
     * Listener to be triggered up on initialization of TextToSpeech Controls
     */
    interface TextSpeechInitListener {
        fun onTextSpeechInitCompleted(status: Int)
    }

    /**
     * These are called from UtteranceProgressListener callbacks, which the engine may deliver off
     * the main thread.
     */
    interface SpeechProgressListener {
        fun onSpeechStarted()
        fun onSpeechCompleted()
    }
}
