package app.media;

/** Holds the audio source a mute change is for. */
public final class GsonContext {
   public final Object source;

   public GsonContext(Object source) {
      this.source = source;
   }
}
