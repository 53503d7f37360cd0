/*
 * Contract for submitting an AbstractReport and receiving the ReportResponse as an ApiFlow.
 */
package data.report

import app.chat.model.AbstractReport
import app.paging2.ApiFlow
import com.torletor.core.data.models.ReportResponse

public interface ReportService {
    public fun report(report: AbstractReport): ApiFlow<ReportResponse>
}
