/*
 * A function value that forwards each Bookmark timeline intent unchanged to the view model's
 * bookmark handler.
 */
package app.predictions.eventdetails

import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark

class BookmarkIntentHandler(private val viewModel: EventDetailsViewModel) : Function1<Bookmark, Unit> {
  override operator fun invoke(it: Bookmark) {
    viewModel.handleBookmarkIntent(it)
  }
}
