package audio

import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioRecordingConfiguration
import audiosource.AudioSourceState
import common.AudioStreamCallback
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import listeners.AudioSourceCallback

/** The audio source: its state and the callback told of its events, on its executor. */
class AudioHolder {
    var state = AudioSourceState.CONFIGURED
    var callbackExecutor: Executor? = null
    var callback: AudioSourceCallback? = null
}

/** One AudioRecord stream; [recordingCallback] watches whether its recording is silenced. */
class AudioStream(val audioRecord: AudioRecord) {
    val started = AtomicBoolean(false)
    private val released = AtomicBoolean(false)
    var callback: AudioStreamCallback? = null
    var callbackExecutor: Executor? = null
    var recordingCallback: AudioCallback? = null

    fun ensureOpen() = check(!released.get()) { "AudioStream has been released." }
}

class AudioOwner(val stream: AudioStream)

/** Tells the stream's callback, on its executor, when the system silences or unsilences the recording. */
class AudioCallback(val stream: AudioStream) : AudioManager.AudioRecordingCallback() {
    override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>) {
        val config = configs.firstOrNull { it.clientAudioSessionId == stream.audioRecord.audioSessionId } ?: return
        val callback = stream.callback ?: return
        stream.callbackExecutor?.execute { callback.onSilenceStateChanged(config.isClientSilenced) }
    }
}
