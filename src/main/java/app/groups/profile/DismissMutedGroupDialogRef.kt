/*
 * Function value that dismisses the view model's subscribe-to-muted-group dialog when invoked.
 */
package app.groups.profile

internal class DismissMutedGroupDialogRef(private val receiver: GroupProfileViewModel) : () -> Unit {
    override fun invoke() = receiver.dismissShowSubscribeToMutedGroupDialog()
}
