package collections.readonly

/**
 * The shared empty set that the generated adapters pass as "no qualifier annotations"
 * (kotlin.collections.EmptySet, which is internal to the standard library). Both spellings the
 * adapters use work: `EmptySet` and `EmptySet.INSTANCE`.
 */
class EmptySet private constructor() {
    companion object : Set<Annotation> by emptySet() {
        val INSTANCE: Set<Annotation> get() = this
    }
}
