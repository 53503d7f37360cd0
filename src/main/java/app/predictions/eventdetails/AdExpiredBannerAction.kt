/*
 * A no-argument callback that asks the view model to show the ad-expired banner.
 */
package app.predictions.eventdetails

class AdExpiredBannerAction(private val viewModel: EventDetailsViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.showAdExpiredBanner()
  }
}
