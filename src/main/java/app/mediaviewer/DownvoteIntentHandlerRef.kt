/*
 * Adapts MediaViewerViewModel.handleDownvoteIntent into a Function1 value that forwards each
 * Downvote intent unchanged.
 */
package app.mediaviewer

import com.torletor.core.ui.timeline.intent.TruthIntent

internal class DownvoteIntentHandlerRef(val receiver: MediaViewerViewModel) : Function1<TruthIntent.Downvote, Unit> {
  override operator fun invoke(p1: TruthIntent.Downvote) = receiver.handleDownvoteIntent(p1)
}
