/*
 * Exposes the view model's reply handler as a function value that forwards each intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.Reply

internal class ReplyIntentRef(private val receiver: GroupProfileViewModel) : (Reply) -> Unit {
    override fun invoke(p1: Reply) = receiver.handleReplyIntent(p1)
}
