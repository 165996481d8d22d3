package playback;

/** A listener whose owner is the player bridge it reports to. */
public final class AudioSinkListener {
   public final Object owner;

   public AudioSinkListener(Object owner) {
      this.owner = owner;
   }
}
