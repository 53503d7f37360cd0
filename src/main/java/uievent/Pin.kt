/*
 * UI event for a status, with a pinned flag that can be reassigned after creation.
 */
package uievent

data class Pin(val statusId: String, var isPinned: Boolean) : UiEvent()
