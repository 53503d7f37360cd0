/*
 * Implements AlertsService by handing each call to AlertsApi. getAlerts, getAlertsCount and
 * deleteAlert return the api's ApiResponse unchanged. The two category calls run their request
 * inside apiFlow, so callers collect the result as an ApiFlow instead of getting a single
 * response.
 */
package app.alerts.service

import com.torletor.app.data.api.service.alerts.AlertsApi
import com.torletor.app.features.alerts.models.AlertCategory
import com.torletor.app.features.alerts.models.AlertCategoryRequest
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.data.models.alerts.AlertsCount
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlowOf as apiFlow

class AlertsApiServiceImpl(
	private val alertsApi: AlertsApi
): AlertsService {

	override suspend fun getAlerts(
		category: String?,
		followMentions: Boolean?,
		limit: Int,
		page: Int?,
		maxId: String?
	): ApiResponse<List<Alert>> {

		return alertsApi.getAlerts(
			category = category,
			followMentions = followMentions,
			maxId = maxId,
			page = page,
			limit = limit
		)
	}

	override suspend fun setAlertCategories(categories: List<AlertCategory>): ApiFlow<List<AlertCategory>> {
		return apiFlow {
			// Only pinned categories are sent, reduced to their category values; unpinned ones are
			// dropped, so a list with nothing pinned sends an empty request.
			alertsApi.setAlertCategories(AlertCategoryRequest(
				categories = categories.filter { it.pinned }.map { it.category }
			))
		}
	}

	override suspend fun getAlertsCount(): ApiResponse<AlertsCount> {
		return alertsApi.getAlertsCount()
	}

	override suspend fun deleteAlert(id: String): ApiResponse<Unit> {
		return alertsApi.deleteAlert(id)
	}

	override suspend fun getAlertCategories(): ApiFlow<List<AlertCategory>> {
		return apiFlow {
			alertsApi.getAlertCategories()
		}
	}
}
