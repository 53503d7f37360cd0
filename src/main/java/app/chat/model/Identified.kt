package app.chat.model

/**
 * Exposes an id together with a separate tag string.
 * (Kotlin properties, so Kotlin models can implement it with their constructor properties;
 * Java still sees getId() and getTag().)
 */
interface Identified {
    val id: String

    val tag: String
}
