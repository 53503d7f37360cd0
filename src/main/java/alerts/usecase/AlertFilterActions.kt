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
) {
    /** The names the alerts settings order view model calls these by. */
    val saveCategories: SaveAlertCategories get() = saveAlertCategories
    val filterSwap: ReorderAlerts get() = swapAlertFilters
    val pinnedFilterToggle: UpdateAlertItem get() = toggleAlertFilterPinned
}
