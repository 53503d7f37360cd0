/*
 * Wraps named cache entries, exposes each entry's Long by key and iterates as pairs, while
 * equality and hashing defer to the map.
 */
package app.request

class Parameters(val entries: Map<String, CacheEntry>) : Iterable<Pair<String, CacheEntry>> {

    /**
     * A null result can only mean a missing key, because every entry's value is a non-null Long.
     */
    operator fun get(key: String): Any? {
        return entries[key]?.value
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Parameters && entries == other.entries
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    override fun iterator(): Iterator<Pair<String, CacheEntry>> {
        return entries.map { (key, value) -> key to value }.iterator()
    }

    companion object {
        @JvmField
        val EMPTY = Parameters(mapOf())
    }
}
