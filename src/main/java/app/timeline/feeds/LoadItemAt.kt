package app.timeline.feeds

/**
 * No range check is made on index before it is passed to N.G_2.g.
 */
private suspend fun loadItemAt(listState: N.G_2, index: Int) {
    N.G_2.g(listState, index)
}
