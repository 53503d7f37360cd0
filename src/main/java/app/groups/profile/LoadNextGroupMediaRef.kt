/*
 * Function value that calls the view model's loadMediaForGroupNext when invoked.
 */
package app.groups.profile

internal class LoadNextGroupMediaRef(private val receiver: GroupProfileViewModel) : () -> Unit {
    override fun invoke() = receiver.loadMediaForGroupNext()
}
