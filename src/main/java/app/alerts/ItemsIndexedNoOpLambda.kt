/*
 * Reads items[intValue], throwing for out-of-range indices, then returns null.
 */
package app.alerts

class ItemsIndexedNoOpLambda(private val items: List<Any?>) : Function1<Int, Any?> {

    override fun invoke(intValue: Int): Any? {
        items[intValue]
        return null
    }
}
