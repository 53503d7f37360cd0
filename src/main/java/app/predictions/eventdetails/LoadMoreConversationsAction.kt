/*
 * A no-argument callback that asks the view model to load more conversations.
 */
package app.predictions.eventdetails

class LoadMoreConversationsAction(private val viewModel: EventDetailsViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.loadMoreConversations()
  }
}
