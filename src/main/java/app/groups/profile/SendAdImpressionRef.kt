/*
 * Forwards an ad context and an ad id to the view model's sendAdImpression.
 */
package app.groups.profile

import app.chat.model.AdContext

internal class SendAdImpressionRef(private val receiver: GroupProfileViewModel) : (AdContext, String) -> Unit {
    override fun invoke(adContext: AdContext, adId: String) = receiver.sendAdImpression(adContext, adId)
}
