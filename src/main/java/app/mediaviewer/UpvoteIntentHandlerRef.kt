/*
 * Adapts MediaViewerViewModel.handleUpvoteIntent into a Function1 value that forwards each Upvote
 * intent unchanged.
 */
package app.mediaviewer

import com.torletor.core.ui.timeline.intent.TruthIntent

internal class UpvoteIntentHandlerRef(val receiver: MediaViewerViewModel) : Function1<TruthIntent.Upvote, Unit> {
  override operator fun invoke(p1: TruthIntent.Upvote) = receiver.handleUpvoteIntent(p1)
}
