/*
 * Collects filter lists, stores the checked ones in the view model's alerts state, and when the
 * selected filter's id is absent, selects the first stored filter and passes it to applyFilter.
 */
package com.torletor.app.features.alerts

import alertfilter.AlertFilterItem
import alertstate.defaultAlertFilters
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Keeps only checked filters and reselects a filter when the current selection is no longer among them.
 */
class AlertFilterCollector(private val model: AlertsViewModel) : FlowCollector<List<AlertFilterItem>> {
    override suspend fun emit(value: List<AlertFilterItem>) {
        val filters = value.filter { it.checked }
        model.alertsState.update { it.copy(filters = filters) }
        // An empty checked list keeps the old selection and skips applyFilter.
        if (model.alertsState.value.filters.isNotEmpty()) {
            // Matching is by filter id only.
            if (model.alertsState.value.filters.any { it.filter.id == model.alertsState.value.selected.filter.id }) {
                return
            }
            val first = model.alertsState.value.filters.firstOrNull() ?: defaultAlertFilters().first()
            model.alertsState.update { it.copy(selected = first) }
            model.applyFilter(model.alertsState.value.selected)
        }
    }
}
