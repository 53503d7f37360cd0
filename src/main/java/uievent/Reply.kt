/*
 * UI event naming a status, an optional group and a live flag.
 */
package uievent

data class Reply(val statusId: String, val groupId: String?, val isLive: Boolean) : UiEvent()
