package app.flow

/**
 * The toString of the generated Moshi adapters: the text in a builder sized to [capacity], as
 * `buildString(capacity) { append(text) }` would make it.
 */
object ToStringHelper {

    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    fun buildString(capacity: Int, text: String): String = build(capacity, text)

    fun adapterToString(capacity: Int, text: String): String = build(capacity, text)
}
