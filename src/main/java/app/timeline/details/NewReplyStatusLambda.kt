/*
 * Fetches one reply by its id through the view model's status API service, returning the flow.
 */
package app.timeline.details

import app.paging2.ApiFlow
import com.torletor.core.data.models.TruthStatus

internal class NewReplyStatusLambda(private val viewModel: TruthDetailViewModel, private val replyId: String) {
    suspend operator fun invoke(): ApiFlow<TruthStatus>{ return viewModel.statusApiService.fetchStatus(replyId)}
}
