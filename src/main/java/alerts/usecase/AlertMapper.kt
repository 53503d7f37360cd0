package alerts.usecase

import app.alerts.metadata.AlertItem
import app.extension.toBasicStatus
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.alerts.Alert

/**
 * Maps an [AlertItem] and its optional [TruthStatusState] to the app's [Alert] model.
 */
object AlertMapper {

    /**
     * Maps an [AlertItem] and an optional [TruthStatusState]
     * into an [Alert] object.
     */
    fun toAlert(
        alertItem: AlertItem,
        statusState: TruthStatusState?
    ): Alert {
        return buildAlert(alertItem, statusState)
    }

    /**
     * A null status state gives an Alert with a null status. All other fields are copied straight
     * from the alert item.
     */
    private fun buildAlert(
        alertItem: AlertItem,
        statusState: TruthStatusState?
    ): Alert = Alert(
        id = alertItem.id,
        type = alertItem.type,
        count = alertItem.count,
        status = statusState?.toBasicStatus(),
        group = alertItem.group,
        alertAt = alertItem.alertAt,
        accounts = alertItem.accounts
    )
}
