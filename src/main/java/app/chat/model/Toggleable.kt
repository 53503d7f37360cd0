package app.chat.model

/**
 * Something named that reports whether it is enabled.
 * (Kotlin properties, so Kotlin models can implement it; Java still sees isEnabled() and getName().)
 */
interface Toggleable {
    val isEnabled: Boolean

    val name: String
}
