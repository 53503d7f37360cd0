package app.ui.navigation

/** The bottom navigation items in bar order; predictions show only when the user has them. */
object ArrayFactory {
    val itemsWithPredictions: List<PollOption> = listOf(
        PollOption.Feeds,
        PollOption.Discover,
        PollOption.Predictions,
        PollOption.Alerts,
        PollOption.Groups,
        PollOption.Chat,
    )

    val itemsWithoutPredictions: List<PollOption> = itemsWithPredictions - PollOption.Predictions
}
