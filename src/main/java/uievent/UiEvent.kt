package uievent

/** A screen's UI event, by its code (the thread list sends 10 when it is shown). */
data class UiEvent(val code: Int)
