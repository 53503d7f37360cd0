package app.predictions.eventdetails

import uievent.NotInterestedInThisItem

/**
 * Forwards NotInterestedInThisItem intents, unmodified, to handleNotInterestedInThisItemIntent.
 */
class NotInterestedIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<NotInterestedInThisItem, Unit> {
  override operator fun invoke(it: NotInterestedInThisItem) {
    viewModel.handleNotInterestedInThisItemIntent(it)
  }
}
