/*
 * Turns an index into a value by passing that list element through mapper.
 */
package com.torletor.app.features.ai

class ListItemMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
