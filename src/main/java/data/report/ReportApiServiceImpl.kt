/*
 * Sends a user report by choosing the ReportApi endpoint that matches the report's runtime class,
 * and wraps that call in an ApiFlow of ReportResponse.
 */
package data.report

import app.chat.model.AbstractReport
import app.paging2.ApiFlow
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.report.ReportApi
import com.torletor.core.data.models.ChatMessageReport
import com.torletor.core.data.models.GroupReport
import com.torletor.core.data.models.ReportResponse
import com.torletor.core.data.models.StatusReport
import com.torletor.core.data.models.UserReport

public class ReportApiServiceImpl public constructor(
    private val reportApi: ReportApi
) : ReportService {

    override fun report(report: AbstractReport): ApiFlow<ReportResponse> {
        return apiFlow {
            // The four subclasses are checked in order. Any other AbstractReport falls through to
            // else and throws IllegalArgumentException, naming its class, from inside the apiFlow
            // block.
            when (report) {
                is ChatMessageReport -> reportApi.reportChatMessage(report)
                is StatusReport -> reportApi.reportStatus(report)
                is UserReport -> reportApi.reportUser(report)
                is GroupReport -> reportApi.reportGroup(report)
                else -> throw IllegalArgumentException("No report endpoint for ${report::class.simpleName}")
            }
        }
    }
}
