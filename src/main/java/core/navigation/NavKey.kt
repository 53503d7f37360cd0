package core.navigation

/**
 * The bottom navigation tabs; NavActionMapper maps each to the graph it opens.
 */
enum class NavKey {
    Feeds,
    Discover,
    Predictions,
    Alerts,
    Groups,
    Chat,
}
