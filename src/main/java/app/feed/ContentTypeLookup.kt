/*
 * Adapts a FeedPresentation list into an index-to-content-type function; an index outside the list
 * throws.
 */
package app.feed

import app.feed.presentation.FeedPresentation

class ContentTypeLookup(private val items: List<FeedPresentation>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentTypeAt(index)
    }

    fun contentTypeAt(index: Int): Any? {
        return items[index].type
    }
}
