/*
 * A no-argument callback that runs the view model's retry on each call.
 */
package app.predictions.eventdetails

class RetryAction(private val viewModel: EventDetailsViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.retry()
  }
}
