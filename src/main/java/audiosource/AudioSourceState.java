/*
 * The three states of an audio source; AudioSource and AudioHolder both start in CONFIGURED.
 */
package audiosource;

public enum AudioSourceState {
   CONFIGURED, STARTED, RELEASED
}
