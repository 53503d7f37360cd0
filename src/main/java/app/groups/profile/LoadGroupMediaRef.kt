/*
 * Function value that starts the view model's group media load when invoked.
 */
package app.groups.profile

internal class LoadGroupMediaRef(receiver: GroupProfileViewModel) : Function0<Unit> {
    private val target = receiver

    override operator fun invoke() = target.loadMediaForGroup()
}
