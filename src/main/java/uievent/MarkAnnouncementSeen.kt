/*
 * UI event that carries only the id of the announcement to mark.
 */
package uievent

data class MarkAnnouncementSeen(val announcementId: String) : UiEvent()
