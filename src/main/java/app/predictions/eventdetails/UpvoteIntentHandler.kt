/*
 * A function value that forwards each Upvote timeline intent unchanged to the view model's upvote
 * handler.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote

class UpvoteIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<Upvote, Unit> {
  override operator fun invoke(it: Upvote) {
    viewModel.handleUpvoteIntent(it)
  }
}
