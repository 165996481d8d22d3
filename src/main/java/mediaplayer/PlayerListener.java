/*
 * Told the player's new skip-silence setting each time it changes.
 */
package mediaplayer;

public interface PlayerListener {
   void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);
}
