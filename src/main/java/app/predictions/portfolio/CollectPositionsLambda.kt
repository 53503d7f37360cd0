/*
 * Collects the observed portfolio source into a ProfileLambdaContent made with the view model and
 * 0, suspending until that flow ends.
 */
package app.predictions.portfolio

import kotlinx.coroutines.CoroutineScope

class CollectPositionsLambda(val viewModel: PredictionsPortfolioViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.interactors.observePortfolio.source.observe()
            .collect(ProfileLambdaContent(viewModel, 0))
    }
}
