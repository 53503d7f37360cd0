/*
 * Exposes the view model's downvote handler as a function value that forwards each intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote

internal class DownvoteIntentRef(private val receiver: GroupProfileViewModel) : (Downvote) -> Unit {
    override fun invoke(p1: Downvote) = receiver.handleDownvoteIntent(p1)
}
