/*
 * Collects the observed watchlist statuses into a ProfileLambdaContent made with the view model
 * and 1, suspending until that flow ends.
 */
package app.predictions.portfolio

import kotlinx.coroutines.CoroutineScope

class CollectWatchlistLambda(val viewModel: PredictionsPortfolioViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.interactors.observeWatchlistStatuses.source.observeStatuses()
            .collect(ProfileLambdaContent(viewModel, 1))
    }
}
