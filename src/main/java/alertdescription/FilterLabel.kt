/*
 * Holds a filter label's id, total, filter id and selection flag.
 */
package alertdescription

open class FilterLabel(
    val labelId: Int,
    val labelTotal: Int = 0,
    val filterId: String,
    private var isSelected: Boolean = false,
)
