/*
 * Function from index to value: looks up items[index], then applies mapper.
 */
package com.torletor.app.features.ai

class ListItemMapperB(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
