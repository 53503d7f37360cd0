/*
 * Exposes the view model's not-interested handler as a function value that forwards each intent
 * unchanged.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem

internal class NotInterestedIntentRef(private val receiver: GroupProfileViewModel) : (NotInterestedInThisItem) -> Unit {
    override fun invoke(p1: NotInterestedInThisItem) = receiver.handleNotInterestedInThisItemIntent(p1)
}
