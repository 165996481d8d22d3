/*
 * Speech progress callbacks for the play and pause button. When speech starts, a
 * TextOcrPageRunnable with 2 is posted to the UI thread and the pause icon is shown. When speech
 * completes, the speaker icon comes back and a runnable with 3 is posted.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser

class SpeechPlayNPauseListener(private val activity: TextOcrServiceActivity) : TextSynthesiser.SpeechProgressListener {
    override fun onSpeechStarted() {
        activity.runOnUiThread(TextOcrPageRunnable(activity, 2))
        activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(
            R.drawable.doc_scan_ic_pause))
    }

    override fun onSpeechCompleted() {
        activity.tscBinding.speechPlayNPause.setImageDrawable(activity.baseContext.getDrawable(
            R.drawable.doc_scan_ic_speaker_on_dark))
        activity.runOnUiThread(TextOcrPageRunnable(activity, 3))
    }
}
