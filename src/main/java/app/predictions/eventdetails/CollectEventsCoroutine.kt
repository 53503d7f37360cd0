/*
 * Turns each LabelSet emitted on the view model's event flow into a navigation call. invoke
 * collects eventFlow with a new EventEffectCollector, whose emit maps the four label variants onto
 * four routes: order, enable trading, auth required and insufficient funds. Every route is built
 * from the same three fields of the event and handed to navHandler with a null second argument.
 * Events are handled one at a time in emission order, because flow collection is sequential.
 */
package app.predictions.eventdetails

import app.navhost.NavHandler
import app.navigation.routes.InsufficientFundsRoute
import app.navigation.routes.PredictionOrderRoute
import app.navigation.routes.PredictionsAuthRequiredRoute
import app.navigation.routes.PredictionsEnableTradingRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectEventsCoroutine(
  private val viewModel: EventDetailsViewModel,
  private val navHandler: NavHandler
) {
  /**
   * This suspends until the collection of eventFlow finishes or the calling coroutine is
   * cancelled, so the caller should launch it in a scope tied to the screen.
   */
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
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
     * Every route takes subtitle as eventId, title as contractId and label as the side.
     */
    private fun handleEvent(event: LabelSet): Any {
      when (event) {
        is LabelSet.QuaternaryLabels -> {
          // Only the order route gets an order type, always "dollars".
          navHandler.navigate(
            PredictionOrderRoute(
              eventId = event.subtitle,
              contractId = event.title,
              side = event.label,
              orderType = "dollars"
            ), null
          )
        }
        is LabelSet.SecondaryLabels -> {
          // The enable-trading, auth-required and insufficient-funds routes name the label field
          // position rather than side, but they fill it from the same label.
          navHandler.navigate(
            PredictionsEnableTradingRoute(
              eventId = event.subtitle,
              contractId = event.title,
              position = event.label,
            ), null
          )
        }
        is LabelSet.PrimaryLabels -> {
          navHandler.navigate(
            PredictionsAuthRequiredRoute(
              eventId = event.subtitle,
              contractId = event.title,
              position = event.label,
            ), null
          )
        }
        is LabelSet.TertiaryLabels -> {
          navHandler.navigate(
            InsufficientFundsRoute(
              eventId = event.subtitle,
              contractId = event.title,
              position = event.label,
            ), null
          )
        }
      }
      // The result is always Unit, whichever branch ran.
      return Unit
    }
  }
}
