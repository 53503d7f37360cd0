package alerts.usecase

/**
 * Bundles the alert filter use cases into one constructor dependency.
 */
class AlertFilterActions(
    private val getAlertCategories: GetAlertCategories,
    val saveAlertCategories: SaveAlertCategories,
    val getAlertFilters: GetAlertFilters,
    val toggleAlertFilterPinned: UpdateAlertItem,
    val swapAlertFilters: ReorderAlerts
)
