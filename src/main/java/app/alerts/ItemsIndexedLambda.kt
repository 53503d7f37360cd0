/*
 * Adapts an indexed content function into one taking only an index.
 */
package app.alerts

class ItemsIndexedLambda(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index lies outside items.
        return content(index, items[index])
    }
}
