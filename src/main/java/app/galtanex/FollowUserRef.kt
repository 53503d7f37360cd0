/*
 * Adapts the view model's follow-user handler into a callback over Follow intents, forwarding each
 * one unchanged.
 */
package app.galtanex

import com.torletor.core.ui.timeline.intent.TruthIntent.Follow

internal class FollowUserRef(private val receiver: GaltaNexViewModel) : Function1<Follow, Unit> {
    fun handleFollowUserIntent3(p0: Follow) {
        receiver.handleFollowUserIntent(p0)
    }

    override fun invoke(p1: Follow) = handleFollowUserIntent3(p1)
}
