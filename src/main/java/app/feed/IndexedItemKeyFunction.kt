/*
 * Turns an (index, item) key function into an index-only one by first looking up the item at that
 * index.
 */
package app.feed

class IndexedItemKeyFunction(
    private val keyFunction: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return itemAt(index)
    }

    fun itemAt(index: Int): Any? {
        return keyFunction(index, items[index])
    }
}
