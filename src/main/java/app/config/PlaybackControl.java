/*
 * Lets a holder of a page release its player or start its media.
 */
package app.config;

public interface PlaybackControl {

    void releasePlayer();
    void loadMedia();
}
