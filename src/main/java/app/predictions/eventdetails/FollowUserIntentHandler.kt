/*
 * A function value that forwards each Follow intent unchanged to the view model's follow-user
 * handler.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.Follow

class FollowUserIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<Follow, Unit> {
  override operator fun invoke(it: Follow) {
    viewModel.handleFollowUserIntent(it)
  }
}
