/*
 * A callback that passes the selected segment index unchanged to the view model's selectTab.
 */
package app.predictions.eventdetails

class SegmentSelectedHandler(private val viewModel: EventDetailsViewModel) : Function1<Int, Unit> {
  override operator fun invoke(index: Int) {
    viewModel.selectTab(index)
  }
}
