package app.timeline.feeds

import alerts.usecase.ClearAlerts

/**
 * The use cases the feed tabs run besides the feeds service: refreshing the alerts badge count
 * when the home feed opens ([ClearAlerts] is the badge-count use case its factory builds).
 */
class FeedsViewModelInteractors(
    val clearAlerts: ClearAlerts,
)
