package mediaplayer;

/** The player behind an audio sink's listener. */
public final class PlayerBridge {
   public final PlayerImpl player;

   public PlayerBridge(PlayerImpl player) {
      this.player = player;
   }
}
