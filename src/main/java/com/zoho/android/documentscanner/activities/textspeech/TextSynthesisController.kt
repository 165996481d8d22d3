/*
 * Connects the six buttons of a text-to-speech controller bar to a SpeechControllerListener and
 * shows or hides the bar. Construction registers this object as the click handler for every
 * button, colours the bar from a theme attribute and hides the root. After that, showController,
 * hideController and isControllerShowing only read and write the root's visibility. The secondary
 * constructor turns a single SpeechActionType callback into a listener.
 */
package com.zoho.android.documentscanner.activities.textspeech

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.TextSpeechControllerBinding
import com.zoho.android.documentscanner.utils.ColorUtils

/**
 * This controller class controls all the options that were provided in TTS
 *
 */
class TextSynthesisController(
    private val activity: FragmentActivity,
    private val mBinding: TextSpeechControllerBinding,
    private val mListener: SpeechControllerListener,
) : View.OnClickListener {
    private var listener: SpeechControllerListener? = null

    /**
     * Reports the play and stop buttons as [SpeechActionType] actions; the other buttons have no
     * action of that kind.
     */
    constructor(
        activity: FragmentActivity,
        binding: TextSpeechControllerBinding,
        onAction: (SpeechActionType) -> Unit,
    ) : this(activity, binding, object : SpeechControllerListener {
        override fun onSpeechLanguage() {}
        override fun onSpeechPlayNPause() = onAction(SpeechActionType.PLAY_ACTION)
        override fun onSpeechRestart() {}
        override fun onSpeechRate() {}
        override fun onSpeechStop() = onAction(SpeechActionType.CLOSE_ACTION)
        override fun onReadingPage() {}
    })

    /**
     * Registration happens once here, so the buttons report clicks from construction onwards.
     * Color.RED is the default passed with the theme attribute. The root starts GONE, so the bar
     * appears only after showController().
     */
    init {
        mBinding.let {
            it.speechRestart.setOnClickListener(this)
            it.readingPage.setOnClickListener(this)
            it.speechSelectLanguage.setOnClickListener(this)
            it.speechPlayNPause.setOnClickListener(this)
            it.speechRate.setOnClickListener(this)
            it.speechStop.setOnClickListener(this)
            it.speechControllerLayout.setBackgroundColor(
                ColorUtils.resolveThemeAttr(activity,
                    2130968900, Color.RED)
            )
            mBinding.root.visibility = View.GONE
        }
    }

    fun hideController() {
        mBinding.root.visibility = View.GONE
    }

    /**
     * Only VISIBLE counts as showing, so an INVISIBLE root reports false just as a GONE one does.
     */
    fun isControllerShowing(): Boolean {
        return mBinding.root.visibility == View.VISIBLE
    }

    fun showController() {
        mBinding.root.visibility = View.VISIBLE
    }

    /**
     * A null view, or a view with any id not listed, falls through the when and triggers no
     * callback.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.speech_restart -> mListener.onSpeechRestart()
            R.id.speech_select_language -> mListener.onSpeechLanguage()
            R.id.speech_play_n_pause -> mListener.onSpeechPlayNPause()
            R.id.speech_rate -> mListener.onSpeechRate()
            R.id.speech_stop -> mListener.onSpeechStop()
            R.id.reading_page -> mListener.onReadingPage()
        }
    }

    /**
     * Each method stands for one controller button and is called from onClick, which runs on the
     * main thread.
     */
    interface SpeechControllerListener {
        fun onSpeechLanguage()
        fun onSpeechPlayNPause()
        fun onSpeechRestart()
        fun onSpeechRate()
        fun onSpeechStop()
        fun onReadingPage()
    }
}
