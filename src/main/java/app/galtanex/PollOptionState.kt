package app.galtanex

import androidx.compose.ui.text.input.TextFieldValue

/**
 * State for a single poll option.
 */
data class PollOptionState(
  val value: TextFieldValue = TextFieldValue(),
  val hasError: Boolean = false,
) {
  /** The option's text as the composer checks it (blank options, unchanged edits). */
  val text: TextFieldValue get() = value
}
