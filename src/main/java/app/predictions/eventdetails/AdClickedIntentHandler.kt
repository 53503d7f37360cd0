/*
 * Wraps the view model's ad-click handling as a function value that hands each AdClicked intent
 * over unchanged.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked

class AdClickedIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<AdClicked, Unit> {
  override operator fun invoke(it: AdClicked) {
    viewModel.handleAdClickedIntent(it)
  }
}
