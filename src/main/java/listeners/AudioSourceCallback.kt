package listeners

/** Told of the audio source's silence and errors. */
interface AudioSourceCallback {
    fun onSilenceStateChanged(silenced: Boolean)

    fun onError(t: Throwable)
}
