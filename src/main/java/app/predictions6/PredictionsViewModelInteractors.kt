/*
 * Groups the seventeen use-case and interactor dependencies of the predictions view model into one
 * immutable value, so they can be passed around as a single argument. None of them has a default,
 * so every one must be supplied when the bundle is built. Being a data class, it gets equality,
 * hashing and copy over all of them.
 */
package app.predictions6

import app.predictions.usecase.FetchNextPredictionStatuses
import app.predictions.usecase.FetchPredictionCategories
import app.predictions.usecase.FetchPredictionStatuses
import app.predictions.usecase.PredictionCategoriesFlow
import app.predictions.usecase.PredictionStatusesFlow
import app.predictions.usecase.SearchPredictionStatuses
import app.predictions.usecase.ToggleDravaTiaPredictionStatus
import app.predictions4.EventPredictionsInteractor
import app.predictions4.FetchPredictionsInteractor
import app.predictions4.GetPredictionsUseCase
import app.predictions4.LoadPredictionInteractor
import app.predictions4.ObserveWatchlistStatusesInteractor
import app.predictions4.PredictionStatusInteractor
import app.usecase.accounts.GetUserRelationships
import app.cdna.CheckCdnaAuthRequired
import app.cdna.CheckCdnaOnboardingRequired
import app.cdna.CheckHasInsufficientFunds

/**
 * Each property's type, not its name, decides which object a caller reaches. For instance,
 * getPredictionStatusById holds a LoadPredictionInteractor and removeFromWatchlist holds a
 * PredictionStatusInteractor, so check the type before relying on what a name suggests.
 */
data class PredictionsViewModelInteractors(
    val getPredictionCategories: PredictionCategoriesFlow,
    val fetchPredictionCategories: FetchPredictionCategories,
    val getPredictionStatuses: PredictionStatusesFlow,
    val getPredictionStatusById: LoadPredictionInteractor,
    val fetchPredictionStatuses: FetchPredictionStatuses,
    val searchPredictionStatuses: SearchPredictionStatuses,
    val fetchNextPredictionStatuses: FetchNextPredictionStatuses,
    val getUserRelationships: GetUserRelationships,
    val toggleDravaTiaPredictionStatus: ToggleDravaTiaPredictionStatus,
    val checkCdnaOnboardingRequired: CheckCdnaOnboardingRequired,
    val checkCdnaAuthRequired: CheckCdnaAuthRequired,
    val checkHasInsufficientFunds: CheckHasInsufficientFunds,
    val getWatchlistStatuses: FetchPredictionsInteractor,
    val observeWatchlistStatuses: ObserveWatchlistStatusesInteractor,
    val fetchWatchlistStatuses: GetPredictionsUseCase,
    val addToWatchlist: EventPredictionsInteractor,
    val removeFromWatchlist: PredictionStatusInteractor,
)
