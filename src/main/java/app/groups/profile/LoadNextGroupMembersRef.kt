/*
 * Function value that calls the view model's loadNextGroupMembers when invoked.
 */
package app.groups.profile

internal class LoadNextGroupMembersRef(private val receiver: GroupProfileViewModel) : () -> Unit {
    override fun invoke() = receiver.loadNextGroupMembers()
}
