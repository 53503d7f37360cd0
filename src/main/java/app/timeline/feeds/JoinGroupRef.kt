/*
 * Wraps FeedViewModel.joinGroup as a one-argument function that takes the String argument
 * unchanged.
 */
package app.timeline.feeds

private class JoinGroupRef(
    private val receiver: FeedViewModel
): Function1<String, Unit> {
    fun joinGroup2(p0: String) {
        receiver.joinGroup(p0)
    }

    override fun invoke(p0: String) {
        joinGroup2(p0)
    }
}
