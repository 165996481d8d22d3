package videorecord;

/** A recorder whose audio can be silenced; the audio state follows the flag. */
public abstract class Recorder {
   public boolean audioSilenced;

   public abstract void updateAudioState();
}
