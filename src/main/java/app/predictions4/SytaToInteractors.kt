/*
 * Wraps a GetPredictionStatusesInteractor, the bundle's only dependency, in one value.
 */
package app.predictions4

data class SytaToInteractors(
    val getPredictionStatuses: GetPredictionStatusesInteractor
)
