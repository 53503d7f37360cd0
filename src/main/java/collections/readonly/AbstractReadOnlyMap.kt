/*
 * Supplies shared Map behaviour for read-only maps that are also BackingMap instances: size,
 * entries, keys and values come from views over the BackingMap, and equality, hashing and printing
 * are built on those entries.
 */
package collections.readonly

import maps.BackingMap
import maps.MapSetView
import maps.MapValuesView

abstract class AbstractReadOnlyMap<K, V> : Map<K, V> {
    override fun containsValue(value: V): Boolean {
        return entries.any { it.value == value }
    }

    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        return (
                size == other.size
                        && other.entries.all { entry ->
                                entry != null && get(entry.key as K).let { ownValue ->
                                    entry.value == ownValue && (ownValue != null || containsKey(entry.key as K))
                            }
                        }
                )
    }

    final override fun hashCode(): Int {
        return entries.hashCode()
    }

    final override fun isEmpty() = size == 0

    /**
     * A key or value that is this map prints as "(this Map)" instead of recursing into toString.
     */
    final override fun toString(): String {
        return entries.joinToString(
            separator = ", ",
            prefix = "{",
            postfix = "}",
            transform = { entry ->
                "${if (entry.key === this) "(this Map)" else entry.key}=${if (entry.value === this) "(this Map)" else entry.value}"
            }
        )
    }

    // entries and keys share one view class, chosen by the second argument
    final override val entries: Set<Map.Entry<K, V>>
        get() = MapSetView(this as BackingMap<K, V>, 0)

    final override val keys: Set<K>
        get() = MapSetView(this as BackingMap<K, V>, 1)

    /**
     * Every view and size cast this to BackingMap, so a subclass that does not implement it fails
     * with ClassCastException.
     */
    final override val size: Int
        get() = (this as BackingMap<K, V>).count

    final override val values: Collection<V>
        get() = MapValuesView(this as BackingMap<K, V>, 0)
}
