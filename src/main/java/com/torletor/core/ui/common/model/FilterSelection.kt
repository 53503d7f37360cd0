package com.torletor.core.ui.common.model

/** Which chips of a filter row are selected, by index. */
data class FilterSelection(val selected: Set<Int>) {
    constructor(index: Int) : this(setOf(index))

    fun isSelected(index: Int): Boolean = index in selected
}
