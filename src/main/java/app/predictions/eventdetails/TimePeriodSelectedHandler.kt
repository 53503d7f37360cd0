/*
 * A callback that passes each chosen TimePeriod unchanged to the view model's selectTimePeriod.
 */
package app.predictions.eventdetails

import app.predictions2.TimePeriod

class TimePeriodSelectedHandler(private val viewModel: EventDetailsViewModel) : Function1<TimePeriod, Unit> {
  override operator fun invoke(it: TimePeriod) {
    viewModel.selectTimePeriod(it)
  }
}
