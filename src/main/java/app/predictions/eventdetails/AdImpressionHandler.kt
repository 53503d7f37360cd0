/*
 * A two-argument callback that passes an ad context and ad item id straight to the view model's
 * impression sender.
 */
package app.predictions.eventdetails

import app.chat.model.AdContext

class AdImpressionHandler(private val viewModel: EventDetailsViewModel) : Function2<AdContext, String, Unit> {
  override operator fun invoke(adContext: AdContext, adItemId: String) {
    viewModel.sendAdImpression(adContext, adItemId)
  }
}
