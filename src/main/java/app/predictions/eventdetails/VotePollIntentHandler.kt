/*
 * A function value that forwards each VotePoll timeline intent unchanged to the view model's
 * poll-vote handler.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll

class VotePollIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<VotePoll, Unit> {
  override operator fun invoke(it: VotePoll) {
    viewModel.handleVotePollIntent(it)
  }
}
