/*
 * Exposes the view model's bookmark handler as a function value that forwards each intent.
 */
package app.groups.profile

import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark

internal class BookmarkIntentRef(private val receiver: GroupProfileViewModel) : (Bookmark) -> Unit {
    override fun invoke(p1: Bookmark) = receiver.handleBookmarkIntent(p1)
}
