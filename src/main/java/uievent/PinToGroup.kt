/*
 * UI event pairing a status and group with a reassignable pinned flag.
 */
package uievent

data class PinToGroup(val statusId: String, val groupId: String, var pinned: Boolean) : UiEvent()
