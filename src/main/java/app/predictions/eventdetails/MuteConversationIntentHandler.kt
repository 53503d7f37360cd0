/*
 * A function value that forwards each MuteConversation timeline intent unchanged to the view
 * model's matching handler method.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation

class MuteConversationIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<MuteConversation, Unit> {
  override operator fun invoke(it: MuteConversation) {
    viewModel.handleMuteConversationIntent(it)
  }
}
