package app.media;

/** Holds the audio source a mute change is for. */
public final class AudioSourceHolder {
   public final Object source;

   public AudioSourceHolder(Object source) {
      this.source = source;
   }
}
