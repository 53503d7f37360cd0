package app.predictions.eventdetails

import uievent.AdClicked

/**
 * AdClicked intents are passed through to the view model as received.
 */
class AdClickedIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<AdClicked, Unit> {
  override operator fun invoke(it: AdClicked) {
    viewModel.handleAdClickedIntent(it)
  }
}
