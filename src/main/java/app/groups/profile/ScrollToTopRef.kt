/*
 * Function value that calls the view model's onGroupTopicsScrolledToTop when invoked.
 */
package app.groups.profile

internal class ScrollToTopRef(private val receiver: GroupProfileViewModel) : () -> Unit {
    override fun invoke() = receiver.onGroupTopicsScrolledToTop()
}
