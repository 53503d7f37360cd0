/*
 * A function value that forwards each Reply timeline intent unchanged to the view model's reply
 * handler.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.Reply

class ReplyIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<Reply, Unit> {
  override operator fun invoke(it: Reply) {
    viewModel.handleReplyIntent(it)
  }
}
