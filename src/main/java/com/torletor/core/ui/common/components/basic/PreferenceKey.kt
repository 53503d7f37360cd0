/*
 * A filter option tied to a FilterKey, whose position defaults to the key's order.
 */
package com.torletor.core.ui.common.components.basic

import filters.FilterKey
import filters.FilterOption

class PreferenceKey(
    val key: FilterKey,
    val index: Int = key.order,
) : FilterOption(key.id, key.labelRes.toString()) {
    /**
     * Equal only to another PreferenceKey with the same key and index; the FilterOption fields are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PreferenceKey) {
            return other.key == key && other.index == index
        }
        return false
    }

    // Includes the hash of a flag that is always false.
    override fun hashCode(): Int {
        return (key.hashCode() * 31 + false.hashCode()) * 31 + index
    }
}
