/*
 * A function value that forwards each NotInterestedInThisItem timeline intent unchanged to the
 * view model's not-interested handler method.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem

class NotInterestedIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<NotInterestedInThisItem, Unit> {
  override operator fun invoke(it: NotInterestedInThisItem) {
    viewModel.handleNotInterestedInThisItemIntent(it)
  }
}
