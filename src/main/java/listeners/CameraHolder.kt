package listeners

/** Told of the audio source's silence and errors. */
interface CameraHolder {
    fun onSilenceStateChanged(silenced: Boolean)

    fun onError(t: Throwable)
}
