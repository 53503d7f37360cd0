/*
 * A function value that forwards each Downvote timeline intent unchanged to the view model's
 * downvote handler.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote

class DownvoteIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<Downvote, Unit> {
  override operator fun invoke(it: Downvote) {
    viewModel.handleDownvoteIntent(it)
  }
}
