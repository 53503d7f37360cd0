/*
 * Pairs a Long value with an optional memory cache key, compared and hashed by both fields, so two
 * entries with the same pair are interchangeable as map values or keys.
 */
package app.request

class CacheEntry(
    val memoryCacheKey: String?,
    val value: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is CacheEntry &&
            value == other.value &&
            memoryCacheKey == other.memoryCacheKey
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Entry(value=$value, memoryCacheKey=$memoryCacheKey)"
    }
}
