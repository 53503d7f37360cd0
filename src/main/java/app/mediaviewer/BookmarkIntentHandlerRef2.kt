/*
 * Wraps the view model as a one-argument function that passes every Bookmark intent to
 * handleBookmarkIntent.
 */
package app.mediaviewer

import com.torletor.core.ui.timeline.intent.TruthIntent

internal class BookmarkIntentHandlerRef2(val receiver: MediaViewerViewModel) : Function1<TruthIntent.Bookmark, Unit> {
  override operator fun invoke(p1: TruthIntent.Bookmark) = receiver.handleBookmarkIntent(p1)
}
