package app.predictions.portfolio

import kotlinx.coroutines.CoroutineScope as z_2

class CollectWatchlistLambda(val viewModel: PredictionsPortfolioViewModel) {
    suspend operator fun invoke(coroutineScope: z_2) {
        // Passes 1 so the shared ProfileLambdaContent can tell this collector from the positions
        // collector (0).
        viewModel.interactors.observeWatchlistStatuses.source.observeStatuses()
            .collect(ProfileLambdaContent(viewModel, 1))
    }
}
