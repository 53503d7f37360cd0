/*
 * Supplies shared List behaviour for read-only lists: equality, hashing and searches walk this
 * list's iterator, while list iterators and sublists are separate read-only view objects over it.
 */
package collections.readonly

import androidx.core.view.X_2

abstract class AbstractReadOnlyList<E> : AbstractReadOnlyCollection<E>(), List<E> {
    /**
     * After the size check, elements are paired in order with the other list's iterator, and all
     * stops at the first mismatch.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        val otherIterator = other.iterator()
        return (
                size == other.size
                        && all { element -> element == otherIterator.next() }
                )
    }

    /**
     * Uses the List hash formula, so [1, 2] gives 31 * (31 * 1 + 1) + 2 = 994, like any equal
     * list.
     */
    final override fun hashCode(): Int {
        var hashCode = 1
        for (e in iterator()) hashCode = 31 * hashCode + (e?.hashCode() ?: 0)
        return hashCode
    }

    override fun indexOf(element: E): Int {
        var index = 0
        for (item in this) {
            if (item == element) return index
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<E> {
        return X_2(this, 2)
    }

    override fun lastIndexOf(element: E): Int {
        val iterator = listIterator(size)
        // After previous() returns the match, nextIndex() equals that element's index.
        while (iterator.hasPrevious()) if (iterator.previous() == element) return iterator.nextIndex()
        return -1
    }

    override fun listIterator(): ListIterator<E> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        return ReadOnlyListIterator(this, index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ReadOnlySubList(this, fromIndex, toIndex)
    }
}
