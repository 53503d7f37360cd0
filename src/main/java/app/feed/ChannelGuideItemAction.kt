package app.feed

import com.torletor.core.data.models.ChannelGuideItem

/** Propagates a channel-guide item click with the given item bound. */
private class ChannelGuideItemAction(
    private val action: (ChannelGuideItem) -> Unit,
    private val item: ChannelGuideItem,
) : () -> Unit {
    /**
     * The item is fixed at construction, so every call forwards the same one.
     */
    override fun invoke() {
        action(item)
    }
}
