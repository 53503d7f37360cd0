package app.predictions.eventdetails

import app.navigation.NavHandler
import app.navigation.routes.InsufficientFundsRoute
import app.navigation.routes.PredictionOrderRoute
import app.navigation.routes.PredictionsAuthRequiredRoute
import app.navigation.routes.PredictionsEnableTradingRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns view-model events into navigation; each LabelSet subtype maps to exactly one route.
 */
class CollectEventsCoroutine(
  private val viewModel: EventDetailsViewModel,
  private val navHandler: NavHandler
) {
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    // Suspends until eventFlow completes or the caller is cancelled. Events are handled one at a
    // time, in emission order.
    viewModel.eventFlow.collect(EventEffectCollector(navHandler))
  }

  // Navigates to the route that matches each event emitted by the view model.
  class EventEffectCollector(
    private val navHandler: NavHandler
  ) : FlowCollector<LabelSet> {
    override suspend fun emit(value: LabelSet) {
      handleEvent(value)
    }

    /**
     * Every route takes subtitle as marketTitle, title as selectedOutcome and label as askPrice.
     */
    private fun handleEvent(event: LabelSet): Any {
      when (event) {
        is LabelSet.QuaternaryLabels -> {
          // Only the order route gets a display mode, always "dollars".
          navHandler.navigate(
            PredictionOrderRoute(
              marketTitle = event.subtitle,
              selectedOutcome = event.title,
              askPrice = event.label,
              displayMode = "dollars"
            ), null
          )
        }
        is LabelSet.SecondaryLabels -> {
          navHandler.navigate(
            PredictionsEnableTradingRoute(
              marketTitle = event.subtitle,
              selectedOutcome = event.title,
              askPrice = event.label,
            ), null
          )
        }
        is LabelSet.PrimaryLabels -> {
          navHandler.navigate(
            PredictionsAuthRequiredRoute(
              marketTitle = event.subtitle,
              selectedOutcome = event.title,
              askPrice = event.label,
            ), null
          )
        }
        is LabelSet.TertiaryLabels -> {
          navHandler.navigate(
            InsufficientFundsRoute(
              marketTitle = event.subtitle,
              selectedOutcome = event.title,
              askPrice = event.label,
            ), null
          )
        }
      }
      return Unit
    }
  }
}
