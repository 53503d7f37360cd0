package app.report

import androidx.compose.runtime.Composable

/** One choice of a list where a single choice is picked: [RadioSelectionRow] under the name the settings screens use. */
@Composable
fun renderRow(selected: Boolean, text: String, onClick: () -> Unit) {
    RadioSelectionRow(selected = selected, optionText = text, onRowClicked = { onClick() })
}
