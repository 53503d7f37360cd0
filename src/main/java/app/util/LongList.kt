/*
 * Holds longs in a growable array, and only the first size slots are in use. Mode 0 appends
 * freely. Mode 1, reachable only through the two-argument constructor, skips values already
 * present. addAll and remove ignore the mode, so addAll can put duplicates into a mode-1 list.
 */
package app.util

import app.extension.StringUtilsKt
import kotlin.math.max

class LongList {
    var size = 0
    lateinit var values: LongArray
    var mode: Int

    constructor(capacity: Int, unused: Byte) {
        mode = capacity
        // Mode 1 starts with empty storage; any other value becomes a plain list of 32 slots
        values = LongArray(0)
        if (capacity != 1) {
            mode = 0
            values = LongArray(32)
        }
    }

    constructor(capacity: Int) {
        mode = 0
        values = LongArray(capacity)
    }

    fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(StringUtilsKt.style(index, "Invalid index ", ", size is ").append(size).toString())
        }
        return values[index]
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    fun add(value: Long) {
        when (mode) {
            0 -> {
                if (size == values.size) {
                    // The array doubles when it is full. The max with size + 1 lets a zero-length
                    // array grow to one slot.
                    values = values.copyOf(max(size * 2, size + 1))
                }
                values[size++] = value
            }
            else -> {
                if (!contains(value)) {
                    if (size >= values.size) {
                        values = values.copyOf(max(size + 1, values.size * 2))
                    }
                    values[size] = value
                    // This check always holds, so each accepted value raises size by one.
                    if (size >= this.size) {
                        size++
                    }
                }
            }
        }
    }

    fun addAll(elements: LongArray) {
        val newSize = size + elements.size
        // Grows to at least newSize. For example, 30 values in 32 slots plus 5 more grows the
        // array to 64.
        if (newSize > values.size) {
            values = values.copyOf(max(values.size * 2, newSize))
        }
        System.arraycopy(elements, 0, values, size, elements.size)
        size = newSize
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                // Only the first match is removed. Later entries shift left, so order is kept, and
                // a missing value leaves the list unchanged.
                for (j in i until size - 1) {
                    values[j] = values[j + 1]
                }
                size--
                return
            }
        }
    }
}
