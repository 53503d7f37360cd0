/*
 * Returns mapper's result for the list element at the given index.
 */
package com.torletor.app.features.ai

class ListItemMapperC(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
