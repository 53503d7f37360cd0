package app.predictions.eventdetails

import uievent.VotePoll

/**
 * Passes each VotePoll intent through to the view model unchanged.
 */
class VotePollIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<VotePoll, Unit> {
  override operator fun invoke(it: VotePoll) {
    viewModel.handleVotePollIntent(it)
  }
}
