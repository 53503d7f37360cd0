/*
 * Exposes the view model's poll-vote handler as a function value that forwards each intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll

internal class VotePollIntentRef(private val receiver: GroupProfileViewModel) : (VotePoll) -> Unit {
    override fun invoke(p1: VotePoll) = receiver.handleVotePollIntent(p1)
}
