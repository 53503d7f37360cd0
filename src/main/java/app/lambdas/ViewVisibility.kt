package app.lambdas

/** Whether an item has been seen or selected. */
sealed class ViewVisibility {
    /**
     * Sealed, so a when over these three objects can be exhaustive.
     */
    data object NotSeen : ViewVisibility()
    data object Seen : ViewVisibility()
    data object Selected : ViewVisibility()
}
