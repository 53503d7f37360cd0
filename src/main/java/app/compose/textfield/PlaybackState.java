/*
 * Four playback states; LiveItemsIndexedContent compares the current state against Buffering and
 * Error.
 */
package app.compose.textfield;

public enum PlaybackState {
    Idle,
    Buffering,
    Playing,
    Error
}
