/*
 * A function value that passes each VisibleItemsChanged timeline intent unchanged to the view
 * model's onVisibleItemsChanged, so the view model learns which items are on screen.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.VisibleItemsChanged

class VisibleItemsChangedHandler(private val viewModel: EventDetailsViewModel) : Function1<VisibleItemsChanged, Unit> {
  override operator fun invoke(event: VisibleItemsChanged) {
    viewModel.onVisibleItemsChanged(event)
  }
}
