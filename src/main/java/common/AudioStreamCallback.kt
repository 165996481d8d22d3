package common

/** Told when the audio stream's recording is silenced or not. */
interface AudioStreamCallback {
    fun onSilenceStateChanged(silenced: Boolean)
}
