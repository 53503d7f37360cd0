package viewer

/** Where the media viewer was opened from, for the viewer's way back; a profile's tabs pass none. */
sealed interface MediaOrigin {
    /** Opened from a list of truths (a feed or a profile's truths). */
    data object Timeline : MediaOrigin
}
