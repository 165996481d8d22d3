package mediaplayer;

import java.util.concurrent.CopyOnWriteArraySet;

/** A player's skip-silence setting and those told when it changes. */
public final class PlayerImpl {
   public boolean skipSilenceEnabled;
   public PlayerListener analyticsListener;
   public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();

   public PlayerImpl(PlayerListener analyticsListener) {
      this.analyticsListener = analyticsListener;
   }
}
