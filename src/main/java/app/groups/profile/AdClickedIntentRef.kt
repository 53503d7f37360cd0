/*
 * Wraps the view model's ad-click handler as a function value that forwards each intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked

internal class AdClickedIntentRef(private val receiver: GroupProfileViewModel) : (AdClicked) -> Unit {
    override fun invoke(intent: AdClicked) = receiver.handleAdClickedIntent(intent)
}
