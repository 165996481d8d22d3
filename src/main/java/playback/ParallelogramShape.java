package playback;

/** A listener whose owner is the player bridge it reports to. */
public final class ParallelogramShape {
   public final Object owner;

   public ParallelogramShape(Object owner) {
      this.owner = owner;
   }
}
