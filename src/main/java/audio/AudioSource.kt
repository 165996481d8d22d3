package audio

enum class SourceState { CONFIGURED, STARTED, RELEASED }

/** The audio source, restarted or left alone by state. */
abstract class AudioSource {
    var state = SourceState.CONFIGURED
        private set

    fun setState(state: SourceState) {
        this.state = state
    }

    abstract fun start()
}
