/*
 * A no-argument callback that runs the view model's onRefresh on each call.
 */
package app.predictions.eventdetails

class RefreshAction(private val viewModel: EventDetailsViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.onRefresh()
  }
}
