package app.predictions.eventdetails

import uievent.Follow

/**
 * Function value wrapping handleFollowUserIntent for Follow events.
 */
class FollowUserIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<Follow, Unit> {
  override operator fun invoke(it: Follow) {
    viewModel.handleFollowUserIntent(it)
  }
}
