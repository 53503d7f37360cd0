/*
 * UI event that pairs a user id with a follow flag.
 */
package uievent

data class Follow(val userId: String, val follow: Boolean) : UiEvent()
