/*
 * A callback that passes a group id straight to the view model's leaveGroup.
 */
package app.predictions.eventdetails

class LeaveGroupHandler(private val viewModel: EventDetailsViewModel) : Function1<String, Unit> {
  override operator fun invoke(groupId: String) {
    viewModel.leaveGroup(groupId)
  }
}
