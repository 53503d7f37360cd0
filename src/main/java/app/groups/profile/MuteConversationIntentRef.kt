/*
 * Exposes the view model's mute-conversation handler as a function value that forwards each
 * intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation

internal class MuteConversationIntentRef(private val receiver: GroupProfileViewModel) : (MuteConversation) -> Unit {
    override fun invoke(p1: MuteConversation) = receiver.handleMuteConversationIntent(p1)
}
