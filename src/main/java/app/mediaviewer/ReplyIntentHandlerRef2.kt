/*
 * Wraps the view model as a one-argument function that passes every Reply intent to
 * handleReplyIntent.
 */
package app.mediaviewer

import com.torletor.core.ui.timeline.intent.TruthIntent

internal class ReplyIntentHandlerRef2(val receiver: MediaViewerViewModel) : Function1<TruthIntent.Reply, Unit> {
  override operator fun invoke(p1: TruthIntent.Reply) = receiver.handleReplyIntent(p1)
}
