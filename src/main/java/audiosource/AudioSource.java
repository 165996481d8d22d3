package audiosource;

/** An audio source that can be muted; while started, it sends silence when muted. */
public abstract class AudioSource {
   public boolean muted;
   public AudioSourceState state = AudioSourceState.CONFIGURED;

   public abstract void updateSendingAudio();
}
