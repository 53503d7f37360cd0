package collections.readonly

/** The shared empty list used as a model default (kotlin.collections.EmptyList is internal). */
class EmptyList private constructor() {
    companion object : List<Nothing> by emptyList() {
        val INSTANCE: List<Nothing> get() = this
    }
}
