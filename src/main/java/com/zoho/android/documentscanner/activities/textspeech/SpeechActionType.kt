package com.zoho.android.documentscanner.activities.textspeech

/**
 * The reader actions a lambda-built [TextSynthesisController] reports.
 */
enum class SpeechActionType {
    PLAY_ACTION,
    NEXT_ACTION,
    PREVIOUS_ACTION,
    CLOSE_ACTION,
}
