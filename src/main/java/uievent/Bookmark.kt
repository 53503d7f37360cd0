/*
 * UI event that pairs a status id with its bookmarked flag.
 */
package uievent

data class Bookmark(val statusId: String, val bookmarked: Boolean) : UiEvent()
