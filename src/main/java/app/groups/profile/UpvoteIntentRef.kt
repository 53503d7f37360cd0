/*
 * Exposes the view model's upvote handler as a function value that forwards each intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote

internal class UpvoteIntentRef(private val receiver: GroupProfileViewModel) : (Upvote) -> Unit {
    override fun invoke(p1: Upvote) = receiver.handleUpvoteIntent(p1)
}
