/*
 * Base for named entries whose length comes from subclasses; the string form is just the name, and
 * offset starts at -1.
 */
package app.model

abstract class NamedEntry(
    val name: String,
    val enabled: Boolean
) {
    var header: EntryHeader? = null
    var offset: Long = -1L
    abstract fun length(): Long

    final override fun toString(): String = name
}
