package app.galtanex

import androidx.compose.ui.text.input.TextFieldValue

/**
 * State for a single poll option.
 */
data class PollOptionState(
  val value: TextFieldValue = TextFieldValue(),
  val hasError: Boolean = false,
)
