/*
 * Implementers must supply bodies for all four start, stop, pause and resume callbacks, since none
 * has a default.
 */
package app.events;

public interface EventListener2 {
    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
