package app.predictions.eventdetails

import app.timeline.intent.VisibleItemsChanged

/**
 * Each VisibleItemsChanged event goes to the view model, none dropped here.
 */
class VisibleItemsChangedHandler(private val viewModel: EventDetailsViewModel) : Function1<VisibleItemsChanged, Unit> {
  override operator fun invoke(event: VisibleItemsChanged) {
    viewModel.onVisibleItemsChanged(event)
  }
}
