/*
 * A keyed, displayable entry whose selected flag can be set, but no code in this class clears it.
 */
package app.chat.model

/**
 * Represents entries that can be selected.
 */
open class SelectableItem(
    open val key: String?,
    open val value: String?,
    open val displayName: String,
    private var selected: Boolean
){

    open val isSelected: Boolean
        get() = selected

    open fun select() {
        selected = true
    }
}
