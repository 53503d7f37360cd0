/*
 * A no-argument callback that reports a learn-more click to the view model.
 */
package app.predictions.eventdetails

class LearnMoreClickedAction(private val viewModel: EventDetailsViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.onLearnMoreClicked()
  }
}
