/*
 * Holds arbitrary tag objects keyed by their class, compared and hashed by map contents, and EMPTY
 * is a shared instance with no tags.
 */
package app.request

class Tags(val tags: Map<Class<*>, Any>) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is Tags && tags == other.tags
    }

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }

    companion object {
        @JvmField
        val EMPTY = Tags(mapOf())
    }
}
