/*
 * Declares the alerts operations: fetching alerts, counting, deleting, and reading or saving
 * categories, the latter two as ApiFlow.
 */
package app.alerts.service

import com.torletor.app.features.alerts.models.AlertCategory
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.data.models.alerts.AlertsCount
import app.paging2.ApiFlow
import app.paging2.ApiResponse

interface AlertsService {
	/**
	 * limit defaults to 20; page and maxId must still be passed, even as null.
	 */
	suspend fun getAlerts(
		category: String?,
		followMentions: Boolean?,
		limit: Int = 20,
		page: Int?,
		maxId: String?
	): ApiResponse<List<Alert>>

	suspend fun setAlertCategories(categories: List<AlertCategory>): ApiFlow<List<AlertCategory>>
	suspend fun getAlertsCount(): ApiResponse<AlertsCount>
	suspend fun deleteAlert(id: String): ApiResponse<Unit>
	suspend fun getAlertCategories(): ApiFlow<List<AlertCategory>>
}
