package app.ui.navigation

import core.navigation.NavKey

/**
 * An item of the bottom navigation bar: one per tab, with the [NavKey] it opens, or [NONE] while
 * no tab is selected. Each item is its own class, so a reselection is matched by class
 * (AppStateManager.whenItemIsReselected).
 */
sealed class PollOption(val navKey: NavKey?) {
    data object Feeds : PollOption(NavKey.Feeds)
    data object Discover : PollOption(NavKey.Discover)
    data object Predictions : PollOption(NavKey.Predictions)
    data object Alerts : PollOption(NavKey.Alerts)
    data object Groups : PollOption(NavKey.Groups)
    data object Chat : PollOption(NavKey.Chat)
    data object NONE : PollOption(null)
}
