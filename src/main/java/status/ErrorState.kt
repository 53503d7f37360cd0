package status

/**
 * Where the current user's drafts with media stand, as the app shell shows it: the state with the
 * lowest [index] among all drafts wins, so one failed upload shows over others in progress.
 */
sealed class ErrorState(val index: Int) {
    /** A draft failed (an upload error, or the server refused it). */
    data object ERROR : ErrorState(0)

    /** Media waits: for the network, for an unmetered network, or for free storage. */
    data object WAITING : ErrorState(1)

    /** Media is uploading; [progress] is the average over the draft's media, 0 to 1. */
    data class UPLOADING(val progress: Float) : ErrorState(2)

    /** Nothing to show. */
    data object NONE : ErrorState(3)
}
