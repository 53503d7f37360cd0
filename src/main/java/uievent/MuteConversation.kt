package uievent

/**
 * @property statusId Status of the conversation to mute / unmute.
 * @property muted Desired target state (true = mute, false = unmute).
 */
data class MuteConversation(val statusId: String, val muted: Boolean) : UiEvent()
