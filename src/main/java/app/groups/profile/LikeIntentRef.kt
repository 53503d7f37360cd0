/*
 * Exposes the view model's like handler as a function value that forwards each intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.Like

internal class LikeIntentRef(private val receiver: GroupProfileViewModel) : (Like) -> Unit {
    override fun invoke(p1: Like) = receiver.handleLikeIntent(p1)
}
