/*
 * A function value that forwards each Like timeline intent unchanged to the view model's like
 * handler.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.Like

class LikeIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<Like, Unit> {
  override operator fun invoke(it: Like) {
    viewModel.handleLikeIntent(it)
  }
}
