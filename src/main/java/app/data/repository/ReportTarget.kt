/*
 * Marker interface whose three data classes each carry one thing that can be reported: a user, a
 * group or a status.
 */
package app.data.repository

import app.feed.items.TruthStatusState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.TruthGroup

interface ReportTarget {
    data class AccountToReport(val user: TorleTorUser): ReportTarget
    data class GroupToReport(val group: TruthGroup): ReportTarget
    data class StatusToReport(val status: TruthStatusState): ReportTarget
}
