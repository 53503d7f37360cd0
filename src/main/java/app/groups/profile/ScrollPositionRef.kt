/*
 * Callers must pass offset first and index second, and both go to updateTruthsScrollPosition in
 * that order.
 */
package app.groups.profile

internal class ScrollPositionRef(viewModel: GroupProfileViewModel) : Function2<Int, Int, Unit> {
    private val vm = viewModel

    override operator fun invoke(offset: Int, index: Int) = vm.updateTruthsScrollPosition(offset, index)
}
