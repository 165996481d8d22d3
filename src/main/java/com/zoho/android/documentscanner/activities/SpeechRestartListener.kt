/*
 * Speech progress callbacks for a restart. The icon changes match the play and pause listener, but
 * here the icon is set before posting, and the TextOcrPageRunnable values are 5 on start and 4 on
 * completion.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser

class SpeechRestartListener(private val activity: TextOcrServiceActivity) : TextSynthesiser.SpeechProgressListener {
    override fun onSpeechStarted() {
        activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(
            R.drawable.doc_scan_ic_pause))
        activity.runOnUiThread(TextOcrPageRunnable(activity, 5))
    }

    override fun onSpeechCompleted() {
        activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(
            R.drawable.doc_scan_ic_speaker_on_dark))
        activity.runOnUiThread(TextOcrPageRunnable(activity, 4))
    }
}
