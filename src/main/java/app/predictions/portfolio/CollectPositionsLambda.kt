package app.predictions.portfolio

import kotlinx.coroutines.CoroutineScope as z_2

class CollectPositionsLambda(val viewModel: PredictionsPortfolioViewModel) {
    suspend operator fun invoke(coroutineScope: z_2) {
        // Index 0 separates this collector from the watchlist collector, which passes 1.
        viewModel.interactors.observePortfolio.source.observe()
            .collect(ProfileLambdaContent(viewModel, 0))
    }
}
