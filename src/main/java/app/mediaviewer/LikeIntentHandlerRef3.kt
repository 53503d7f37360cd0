/*
 * Turns the view model's like handler into a Function1 value, forwarding each Like intent as is.
 */
package app.mediaviewer

import com.torletor.core.ui.timeline.intent.TruthIntent

internal class LikeIntentHandlerRef3(val receiver: MediaViewerViewModel) : Function1<TruthIntent.Like, Unit> {
  override operator fun invoke(p1: TruthIntent.Like) = receiver.handleLikeIntent(p1)
}
