/*
 * Function value that dismisses the view model's mute-subscribed-group dialog when invoked.
 */
package app.groups.profile

internal class DismissMuteSubscribedDialogRef(private val vm: GroupProfileViewModel) : () -> Unit {
    override fun invoke() = vm.dismissShowMuteSubscribedGroupDialog()
}
