/*
 * Maps an index to mapper applied to the item at that position.
 */
package com.torletor.app.features.ai

class ListItemMapperAlt(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
